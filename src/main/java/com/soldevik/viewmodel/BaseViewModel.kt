package com.soldevik.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of one screen: intents in, one state and one-off UI events out.
 *
 * Intents are handled one at a time, in the order they are processed; a handler that throws
 * reports to onException and the next intent is still handled.
 */
abstract class BaseViewModel<State : Any, Intent : Any, UIEvent : Any> : UIEventBaseViewModel<UIEvent>() {

    /**
     * Created on first use, so initialState may read the subclass's constructor properties.
     */
    private val _state by lazy { MutableStateFlow(initialState()) }
    val state: StateFlow<State> get() = _state

    /**
     * The last event is replayed to a collector that comes later; OnceOffState lets it be handled
     * only once.
     */
    private val _persistedUiEvents =
        MutableSharedFlow<OnceOffState<UIEvent>>(replay = 1, extraBufferCapacity = Channel.UNLIMITED)
    val persistedUiEvents: Flow<OnceOffState<UIEvent>> = _persistedUiEvents

    private val intents by lazy {
        Channel<Intent>(Channel.UNLIMITED).also { channel ->
            viewModelScope.launch {
                for (intent in channel) {
                    try {
                        handleIntent(intent)
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (throwable: Throwable) {
                        onException(throwable)
                    }
                }
            }
        }
    }

    val currentState: State
        @JvmName("currentStateValue") get() = _state.value

    protected abstract fun initialState(): State

    protected abstract suspend fun handleIntent(intent: Intent)

    fun processIntent(intent: Intent) {
        intents.trySend(intent)
    }

    protected fun getCurrentState(): State = _state.value

    protected fun emitState(newState: State) {
        _state.value = newState
    }

    /**
     * Builds the new state from the latest one atomically, so concurrent updates are not lost.
     */
    fun emitStateSafe(reducer: (State) -> State) {
        _state.update(reducer)
    }

    protected fun emitPersistedUIEvent(uiEvent: UIEvent) {
        _persistedUiEvents.tryEmit(OnceOffState(uiEvent))
    }
}
