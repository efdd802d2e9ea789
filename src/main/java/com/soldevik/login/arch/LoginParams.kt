/*
 * Models the credentials for each login route as a closed set of variants. Only the magic link
 * variant carries a property code, and that code may be null.
 */
package com.soldevik.login.arch

sealed class LoginParams {

    data class Password(val email: String, val password: String) : LoginParams()

    data class Facebook(val email: String, val token: String) : LoginParams()

    data class Google(val email: String, val token: String) : LoginParams()

    data class MagicLink(
        val email: String,
        val token: String,
        val propertyCode: String?
    ) : LoginParams()
}
