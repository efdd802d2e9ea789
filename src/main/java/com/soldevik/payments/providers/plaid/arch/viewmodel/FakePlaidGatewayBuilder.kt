/*
 * Builds a fake PlaidGateway for tests. Chained apply setters swap the StatefulMock held for each
 * gateway member, and build returns an object that reads those mocks on every call, so setter
 * calls made after build still change an already built gateway.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.payments.providers.plaid.models.PlaidLinkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakePlaidGatewayBuilder {

  private var openPlaid: StatefulMock<Unit> = StatefulMock.Fallback()
  /**
   * Until linkFlowSuccessfully or linkFlowFailure runs, collecting the link flow throws
   * TestException.
   */
  private var linkFlow: StatefulMock<Flow<PlaidLinkResult>> = StatefulMock.WithValue(
    flow { throw TestException() }
  )

  fun openPlaidSuccessfully() = apply {
    openPlaid = StatefulMock.WithValue(Unit)
  }
  fun openPlaidFailure(exception: Exception = TestException()) = apply {
    openPlaid = StatefulMock.Fallback(exception)
  }


  fun linkFlowSuccessfully(linkFlow: Flow<PlaidLinkResult>) = apply {
    this.linkFlow = StatefulMock.WithValue(linkFlow)
  }
  fun linkFlowFailure(exception: Exception = TestException()) = apply {
    linkFlow = StatefulMock.WithValue(flow<PlaidLinkResult> { throw exception})
  }

  fun build() = object : PlaidGateway {
    override fun openPlaid(token: String) = openPlaid.unbundled
    // This is qualified with the builder so that it reads the builder's mock. The bare name would
    // mean this property and recurse.
    override val linkFlow: Flow<PlaidLinkResult>
      get() = this@FakePlaidGatewayBuilder.linkFlow.unbundled

  }

}
