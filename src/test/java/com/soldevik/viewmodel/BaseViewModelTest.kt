/*
 * Drives a small BaseViewModel subclass whose intents append text after an optional delay, throw,
 * or send a plain or persisted UI event. It runs on a StandardTestDispatcher installed as
 * Dispatchers.Main, so coroutines move only when the test advances virtual time. The tests check
 * three things: intents are handled one at a time in the order sent; an exception goes to
 * onException and does not stop later intents; and a plain event reaches only a live collector,
 * while a persisted one can be read later exactly once.
 */
package com.soldevik.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BaseViewModelTest {

    private val mainDispatcher = StandardTestDispatcher()

    init {
        // Main is replaced in init, before any view model is built, and restored in tearDown so
        // later test classes see the original dispatcher.
        Dispatchers.setMain(mainDispatcher)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private sealed class Intent {
        data class Append(val text: String, val delayMillis: Long = 0) : Intent()
        data class Fail(val exception: Exception) : Intent()
        data class Notify(val event: String, val persisted: Boolean) : Intent()
    }

    private class TextViewModel : BaseViewModel<String, Intent, String>() {
        val exceptions = mutableListOf<Throwable>()

        override fun initialState() = ""

        override suspend fun handleIntent(intent: Intent) {
            when (intent) {
                is Intent.Append -> {
                    delay(intent.delayMillis)
                    emitStateSafe { it + intent.text }
                }
                is Intent.Fail -> throw intent.exception
                is Intent.Notify ->
                    if (intent.persisted) emitPersistedUIEvent(intent.event) else emitUIEvent(intent.event)
            }
        }

        override fun onException(throwable: Throwable) {
            exceptions += throwable
        }
    }

    @Test
    fun intentsAreHandledOneAtATimeInTheOrderSent() = runTest(mainDispatcher) {
        val viewModel = TextViewModel()

        // "a" waits 100 ms of virtual time and "b" waits none, so "ab" rather than "ba" shows that
        // "b" does not start until "a" has finished.
        viewModel.processIntent(Intent.Append("a", delayMillis = 100))
        viewModel.processIntent(Intent.Append("b"))
        advanceUntilIdle()

        assertEquals("ab", viewModel.currentState)
        assertEquals("ab", viewModel.state.value)
    }

    @Test
    fun aFailingIntentGoesToOnExceptionAndLaterIntentsStillRun() = runTest(mainDispatcher) {
        val viewModel = TextViewModel()
        val failure = IllegalStateException("boom")

        viewModel.processIntent(Intent.Fail(failure))
        viewModel.processIntent(Intent.Append("c"))
        advanceUntilIdle()

        // Exceptions compare by identity, so this shows onException got the very instance thrown,
        // not a wrapper.
        assertEquals(listOf<Throwable>(failure), viewModel.exceptions)
        assertEquals("c", viewModel.currentState)
    }

    @Test
    fun uiEventsReachCurrentCollectorsAndPersistedOnesWaitForALateCollectorOnce() = runTest(mainDispatcher) {
        val viewModel = TextViewModel()
        val events = mutableListOf<String>()
        // The collector runs to its suspension point before any intent is sent, so it is already
        // listening when "shown" is emitted.
        val collector = launch { viewModel.uiEvents.toList(events) }
        advanceUntilIdle()

        viewModel.processIntent(Intent.Notify("shown", persisted = false))
        viewModel.processIntent(Intent.Notify("navigate", persisted = true))
        advanceUntilIdle()
        // toList never finishes on its own; runTest would wait for this child coroutine until it
        // timed out.
        collector.cancel()

        assertEquals(listOf("shown"), events)
        // The persisted event is still there with no collector attached. contentIfNotHandled gives
        // "navigate" on the first read and null on the second.
        assertEquals("navigate", viewModel.persistedUiEvents.first().contentIfNotHandled)
        assertNull(viewModel.persistedUiEvents.first().contentIfNotHandled)
    }
}
