/*
 * Defines the use case that submits a chosen move-in date. It returns no result and signals
 * failure by throwing SubmitMoveInDateException.
 */
package com.soldevik.movein.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.movein.models.SubmitMoveInDateError
import org.threeten.bp.ZonedDateTime

interface SubmitMoveInDateUseCase : NoResultUseCase<SubmitMoveInDateUseCase.SubmitMoveInDateParams> {

  data class SubmitMoveInDateParams(
    val selectedDate: ZonedDateTime
  )

  data class SubmitMoveInDateException(
    override val message: String,
    override val cause: Throwable? = null,
    val submitMoveInDateError: SubmitMoveInDateError
  ) : Exception()

  /**
   * The annotation only declares the exception for Java callers; Kotlin does not force it to be
   * caught.
   */
  @Throws(SubmitMoveInDateException::class)
  override suspend operator fun invoke(params: SubmitMoveInDateParams)
}
