package com.soldevik.login.loginmethods.google

/**
 * Wrapper for Google Sign In Results
 */
sealed class GoogleSignInResult {

    /**
     * Google Sign In Cancelled by user
     */
    data object Cancel : GoogleSignInResult()

    /**
     * Internal error
     */
    data object Error : GoogleSignInResult()

    /**
     * Successful Google Sign
     *
     * @property email Email of Google Account
     * @property token Authentication token of Google Account
     */
    data class Success(val email: String, val token: String) : GoogleSignInResult()
}
