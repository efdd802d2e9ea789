/*
 * Contract for a single countdown: start or cancel it, and observe its progress as state.
 */
package com.soldevik.guestapp.core.clock.countdown

import kotlinx.coroutines.flow.StateFlow

interface CountDownTimer {

    val state: StateFlow<CountDownTimerState>

    fun start(durationMillis: Long)

    fun cancel()
}
