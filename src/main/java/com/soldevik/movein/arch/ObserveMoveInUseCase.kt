/*
 * Declares a use case that emits a flow of the nullable move-in and takes no input.
 */
package com.soldevik.movein.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.movein.models.MoveIn
import kotlin.Unit

interface ObserveMoveInUseCase : FlowUseCase<MoveIn?, Unit>
