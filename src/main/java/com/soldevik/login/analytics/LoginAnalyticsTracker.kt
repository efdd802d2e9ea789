/*
 * Turns login flow screen views and user actions into calls on the injected AnalyticsTracker. Page
 * views wrap a LoginPageViewTitle's title in an AnalyticsPageView. Each track method builds a
 * LoginEvent whose name comes from a fixed LoginEventTitle and whose metadata holds a single entry
 * keyed by a LoginProperties title. The methods share no state, so they can be called in any
 * order.
 */
package com.soldevik.login.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

class LoginAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun pageView(pageViewTitle: LoginPageViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(pageViewTitle.title))
    }

    fun trackWelcomeAction(action: WelcomeAction) {
        LoginEvent(
            loginEventTitle = LoginEventTitle.WELCOME_ACTION,
            eventMetadata = mapOf(
                LoginProperties.ACTION.title to action.title
            )
        ).also {
            analyticsTracker.track(it)
        }
    }

    fun trackLoginAction(action: LoginAction) {
        LoginEvent(
            loginEventTitle = LoginEventTitle.LOGIN_ACTION,
            eventMetadata = mapOf(
                LoginProperties.ACTION.title to action.title
            )
        ).also {
            analyticsTracker.track(it)
        }
    }

    /**
     * Takes the same LoginAction enum as trackLoginAction but logs under a separate event name, so
     * a TERMS tap here records login_legal_url_tapped with action=terms.
     */
    fun trackLoginLegalUrlTapped(action: LoginAction) {
        LoginEvent(
            loginEventTitle = LoginEventTitle.LOGIN_LEGAL_URL_TAPPED,
            eventMetadata = mapOf(
                LoginProperties.ACTION.title to action.title
            )
        ).also {
            analyticsTracker.track(it)
        }
    }

    /**
     * Keys the metadata by type instead of action, so WRONG_EMAIL gives type=wrong_email.
     */
    fun trackLoginError(type: LoginErrorType) {
        LoginEvent(
            loginEventTitle = LoginEventTitle.LOGIN_ERRORS,
            eventMetadata = mapOf(
                LoginProperties.TYPE.title to type.title
            )
        ).also {
            analyticsTracker.track(it)
        }
    }

    /**
     * Email verification actions are logged under the magic_link_action event name.
     */
    fun trackEmailVerificationAction(action: EmailVerificationAction) {
        LoginEvent(
            loginEventTitle = LoginEventTitle.MAGIC_LINK_ACTION,
            eventMetadata = mapOf(
                LoginProperties.ACTION.title to action.title
            )
        ).also {
            analyticsTracker.track(it)
        }
    }
}
