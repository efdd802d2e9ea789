/*
 * Outcome of a magic-link request: either success, or a failure carrying its error type.
 */
package com.soldevik.login.arch

sealed class RequestMagicLinkResult {

  data object Success : RequestMagicLinkResult()

  data class Error(val errorType: RequestMagicLinkErrorType) : RequestMagicLinkResult()
}
