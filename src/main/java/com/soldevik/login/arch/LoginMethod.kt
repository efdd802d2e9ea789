package com.soldevik.login.arch

/**
 * Method used to log in.
 *
 * @param value String representation of the login method
 */
enum class LoginMethod(val value: String) {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    PASSWORD("password"),
    /**
     * Uses a hyphen, unlike the magic_link analytics titles.
     */
    MAGIC_LINK("magic-link")
}
