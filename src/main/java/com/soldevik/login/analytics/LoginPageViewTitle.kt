/*
 * Lists the login flow screens with the display titles sent as page views.
 */
package com.soldevik.login.analytics

enum class LoginPageViewTitle(val title: String) {

    WELCOME("Welcome"),
    LOGIN("Login"),
    EMAIL_VERIFICATION_PAGE("Email Verification")
}
