/*
 * A closed set of events for a login-methods screen: because the class is sealed, a when over it
 * can be exhaustive, and only the last two cases carry data.
 */
package com.soldevik.login.loginmethods.arch.viewmodel

import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType

sealed class LoginMethodsUIEvent {
    data object NavigateToGoogleSignIn : LoginMethodsUIEvent()
    data object NavigateToErrorSlate : LoginMethodsUIEvent()
    data object NavigateToInternetConnectionError : LoginMethodsUIEvent()
    data object NavigateToWarmupReservation : LoginMethodsUIEvent()
    data object NavigationIconClicked : LoginMethodsUIEvent()
    /**
     * Holds the MagicLinkResultType value, so each result type makes a distinct event under
     * data-class equality.
     */
    data class NavigateToMagicLinkResult(val resultType: MagicLinkResultType) : LoginMethodsUIEvent()
    data class OpenWebsite(val url: String) : LoginMethodsUIEvent()
}
