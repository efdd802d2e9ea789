/*
 * The three phases a countdown reports: not running, running, or finished.
 */
package com.soldevik.guestapp.core.clock.countdown

sealed class CountDownTimerState {
    data object NotStarted : CountDownTimerState()
    data object Started : CountDownTimerState()
    data object Finished : CountDownTimerState()
}
