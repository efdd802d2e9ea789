/*
 * Enumerates the ways creating a linked Plaid account can fail.
 */
package com.soldevik.payments.providers.plaid.models

enum class CreatePlaidAccountError {

    ALREADY_LINKED_ACCOUNT,

    UNKNOWN
}
