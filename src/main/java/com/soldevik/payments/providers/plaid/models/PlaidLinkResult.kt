/*
 * Outcome of a Plaid Link flow: the account and public token, or the error and whether the user
 * cancelled.
 */
package com.soldevik.payments.providers.plaid.models

sealed class PlaidLinkResult {

    data class Success(
        val accountId: String,
        val publicToken: String
    ) : PlaidLinkResult()

    data class Failure(
        val userCancelledFlow: Boolean,
        val throwable: Throwable
    ) : PlaidLinkResult()
}
