/*
 * Runs one countdown at a time on the main dispatcher. start stops any earlier run, publishes
 * Started, and launches a coroutine that waits the duration and then publishes Finished. cancel
 * puts the state back to NotStarted and stops that coroutine. close cancels the whole scope.
 */
package com.soldevik.guestapp.core.clock.countdown

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CountDownTimerImpl : CountDownTimer, Closeable, CoroutineScope {

    // Kept as a single context so that close() cancels the running countdown.
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /**
     * Holds the one writable state, and callers only see it through the read-only state view.
     */
    private val _state: MutableStateFlow<CountDownTimerState> = MutableStateFlow(CountDownTimerState.NotStarted)
    override val state: StateFlow<CountDownTimerState> = _state

    private var countDownJob: Job? = null

    override fun start(durationMillis: Long) {
        // Stopping any earlier run first leaves only one live job, so an older delay cannot
        // publish Finished over a newer start.
        cancel()

        _state.value = CountDownTimerState.Started

        countDownJob = launch(coroutineContext) {
            // A zero or negative duration does not suspend, so Finished follows Started right
            // away.
            delay(durationMillis)
            _state.value = CountDownTimerState.Finished
        }
    }

    override fun cancel() {
        _state.value = CountDownTimerState.NotStarted
        countDownJob?.cancel()
    }

    override fun close() {
        coroutineContext.cancel()
    }
}
