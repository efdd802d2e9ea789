/*
 * Lists the login screen actions, each with the lowercase title sent as analytics metadata.
 */
package com.soldevik.login.analytics

enum class LoginAction(val title: String) {

    MAGIC_LINK("magic_link"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    TERMS("terms"),
    PRIVACY("privacy")

}
