/*
 * Contract for a parameterless flow use case that emits an optional MoveOut.
 */
package com.soldevik.myplace.moveout.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.myplace.moveout.models.MoveOut

interface ObserveMoveOutUseCase :
    FlowUseCase<MoveOut?, Unit>
