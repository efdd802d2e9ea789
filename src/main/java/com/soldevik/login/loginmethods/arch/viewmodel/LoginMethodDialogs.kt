/*
 * Lists the dialogs LoginMethodsState.dialog can hold; null there means none.
 */
package com.soldevik.login.loginmethods.arch.viewmodel

enum class LoginMethodDialogs {
    GOOGLE,
    FACEBOOK,
}
