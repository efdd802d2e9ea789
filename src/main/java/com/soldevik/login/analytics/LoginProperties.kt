/*
 * Lists the metadata keys used in login analytics events.
 */
package com.soldevik.login.analytics

enum class LoginProperties(val title: String) {

    ACTION("action"),
    TYPE("type")
}
