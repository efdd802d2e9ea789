/*
 * Defines each action the login-methods screen can send as one sealed hierarchy, so a when over it
 * can be exhaustive; actions without input are data objects, and the rest carry their input as
 * fields.
 */
package com.soldevik.login.loginmethods.arch.viewmodel

import com.soldevik.login.loginmethods.google.GoogleSignInResult

sealed class LoginMethodsIntent {
    data object LoadData : LoginMethodsIntent()
    data object NavigationIconClick : LoginMethodsIntent()
    data object GoogleSignInClick : LoginMethodsIntent()
    data object GoogleSignInContinueClick : LoginMethodsIntent()
    data class OpenWebsite(val tag: String) : LoginMethodsIntent()
    data object ShowLoginError : LoginMethodsIntent()
    data class RequestMagicLink(val email: String) : LoginMethodsIntent()
    data object RetryRequestMagicLink : LoginMethodsIntent()
    /**
     * Carries the GoogleSignInResult in, so it arrives the same way user actions do.
     */
    data class OnGoogleSignInResult(val result: GoogleSignInResult) : LoginMethodsIntent()
    data object DismissDialogClick : LoginMethodsIntent()
}
