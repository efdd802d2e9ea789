/*
 * Defines the use case that registers a Plaid account as a payment method from an account id and
 * public token, reporting failures as an exception that carries a CreatePlaidAccountError.
 */
package com.soldevik.payments.providers.plaid.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.payments.providers.plaid.models.CreatePlaidAccountError

interface CreatePlaidAccountUseCase : NoResultUseCase<CreatePlaidAccountUseCase.Params> {

  /**
   * Returns nothing, so failure is reported by throwing; callers can test the category with
   * isAlreadyLinkedException.
   */
  @Throws(CreatePlaidAccountUseCaseException::class)
  override suspend fun invoke(params: Params)

  data class Params(
    val accountId: String,
    val publicToken: String
  )

  /**
   * Extends the [Exception] class to contain extra information required for the different failure
   * scenarios.
   */
  data class CreatePlaidAccountUseCaseException(
    override val message: String,
    override val cause: Throwable? = null,
    val createPlaidAccountError: CreatePlaidAccountError
  ) : Exception()
}
