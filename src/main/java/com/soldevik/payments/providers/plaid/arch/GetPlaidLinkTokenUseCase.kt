/*
 * Declares a use case that takes no input and yields a PlaidLinkToken.
 */
package com.soldevik.payments.providers.plaid.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.payments.providers.plaid.models.PlaidLinkToken

interface GetPlaidLinkTokenUseCase : ResultUseCase<PlaidLinkToken, Unit>
