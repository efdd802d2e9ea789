package com.soldevik.payments.providers.plaid.models

/**
 * The Link token that opens Plaid Link for the reservation's city.
 */
data class PlaidLinkToken(
    val token: String
)
