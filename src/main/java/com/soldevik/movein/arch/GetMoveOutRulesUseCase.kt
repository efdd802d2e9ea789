/*
 * Declares a use case that returns the move-out rules and takes no input.
 */
package com.soldevik.movein.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.movein.models.MoveOutRule
import kotlin.Unit

interface GetMoveOutRulesUseCase : ResultUseCase<List<MoveOutRule>, Unit>
