/*
 * Lists the welcome screen choices with their analytics title strings.
 */
package com.soldevik.login.analytics

enum class WelcomeAction(val title: String) {

    MANAGE_BOOKING("manage_booking"),
    LOOKING_FOR_APARTMENT("looking_for_apartment")
}
