/*
 * Bridges the Plaid Link SDK to a flow. openPlaid builds a link-token configuration and launches
 * Plaid through a result launcher registered on the fragment. The callback maps each success or
 * exit to a PlaidLinkResult emitted on the shared flow. The launcher is registered in the
 * constructor, and AndroidX rejects late registrations, so the gateway must be built early in the
 * fragment's lifecycle.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.plaid.link.OpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.linkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import com.soldevik.payments.providers.plaid.models.PlaidLinkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.text.trimIndent

class PlaidGatewayImpl(
  private val application: Application,
  private val fragment: Fragment,
) : PlaidGateway {

  /**
   * There is no replay or buffer. A result emitted while nobody collects is lost, and with
   * collectors present emit suspends until each has received it.
   */
  internal val _linkFlow = MutableSharedFlow<PlaidLinkResult>()
  override val linkFlow: Flow<PlaidLinkResult>
    get() = _linkFlow

  private val linkAccountToPlaid = fragment.registerForActivityResult(OpenPlaidLink()) {
    // emit suspends, so it runs in the view lifecycle scope, deferred while that lifecycle is
    // below CREATED.
    fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      // Only the first linked account is reported, and first() throws if the list is empty. An
      // exit without an error counts as a user cancel.
      when (it) {
        is LinkSuccess -> _linkFlow.emit(
          PlaidLinkResult.Success(
            accountId = it.metadata.accounts.first().id,
            publicToken = it.publicToken
          )
        )
        is LinkExit -> _linkFlow.emit(
          PlaidLinkResult.Failure(
            userCancelledFlow = it.error == null,
            throwable = it.toThrowable()
          )
        )
      }
    }
  }

  override fun openPlaid(token: String) {
    val configuration = linkTokenConfiguration { this.token = token }
    Plaid.create(application, configuration)
    linkAccountToPlaid.launch(configuration)
  }
}

/**
 * Packs the exit error's code, JSON and message into one message. On a cancel with no error, each
 * of the three prints as null.
 */
fun LinkExit.toThrowable() = Throwable(
  """
        ErrorCode: ${error?.errorCode?.json}
        ErrorJson : ${error?.errorJson}
        ErrorMessage: ${error?.errorMessage}
    """.trimIndent()
)
