/*
 * Exception thrown when a sign-in attempt fails because the network was unreachable.
 */
package com.soldevik.login.arch

data class SignInOfflineException(
    override val message: String = "Attempted to sign in when offline"
) : Exception()
