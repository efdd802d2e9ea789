/*
 * Welcome screen state: whether the content is shown, and a one-off warmup navigation flag.
 */
package com.soldevik.login.welcome.arch.viewmodel

import com.soldevik.viewmodel.OnceOffState

data class WelcomeState(
    val showScreenContent: Boolean,
    val navigateToWarmup: OnceOffState<Boolean>
)
