package com.soldevik.payments.providers.plaid.arch

/**
 * Extends the [Exception] class to contain extra information required for the different failure
 * scenarios.
 */
data class GetPlaidLinkTokenException(
  override val message: String,
  override val cause: Throwable? = null,
) : Exception()
