/*
 * Declares a use case that takes self extension payment details in Params and yields a
 * SelfExtension through the ResultUseCase contract.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch

import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentDetails
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtension
import com.soldevik.interactor.ResultUseCase
import com.soldevik.payments.models.SessionCreationError

interface CreateSelfExtensionUseCase :
  ResultUseCase<SelfExtension, CreateSelfExtensionUseCase.Params> {

  /**
   * Overrides message and cause from Exception, so they report these fields; cause defaults to
   * null, while a SessionCreationError must always be given.
   */
  data class CreateSelfExtensionException(
    override val message: String,
    override val cause: Throwable? = null,
    val sessionCreationError: SessionCreationError
  ) : Exception()

  data class Params(
    val paymentDetails: SelfExtensionPaymentDetails
  )
}
