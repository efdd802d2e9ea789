/*
 * Contract for launching Plaid Link with a token and observing link results as a flow.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

import com.soldevik.payments.providers.plaid.models.PlaidLinkResult
import kotlinx.coroutines.flow.Flow

interface PlaidGateway {

  val linkFlow: Flow<PlaidLinkResult>
  fun openPlaid(token: String)

}
