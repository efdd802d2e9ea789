/*
 * Lists the login error kinds, each with the title reported as the error type.
 */
package com.soldevik.login.analytics

enum class LoginErrorType(val title: String) {

    MAGIC_LINK("magic_link"),
    GENERIC("generic"),
    UNCONFIRMED_BOOKING("unconfirmed_booking"),
    WRONG_EMAIL("wrong_email")
}
