/*
 * Lists the event names under which LoginAnalyticsTracker reports each kind of login interaction.
 */
package com.soldevik.login.analytics

enum class LoginEventTitle(val title: String) {

    WELCOME_ACTION("welcome_action"),
    LOGIN_ACTION("login_action"),
    LOGIN_LEGAL_URL_TAPPED("login_legal_url_tapped"),
    LOGIN_ERRORS("login_errors"),
    MAGIC_LINK_ACTION("magic_link_action")
}
