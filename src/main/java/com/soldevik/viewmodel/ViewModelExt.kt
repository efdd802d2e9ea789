/*
 * Compose helpers bind a BaseViewModel to the UI by exposing its state as Compose State,
 * collecting its UI events in composition-scoped effects, and running a bind block once after the
 * first state value.
 */
package com.soldevik.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun <S : Any, Intent : Any, UIEvent : Any> BaseViewModel<S, Intent, UIEvent>.collectAsState(): State<S> {
    return state.collectAsState()
}

@Composable
fun <State : Any, Intent : Any, UIEvent : Any> BaseViewModel<State, Intent, UIEvent>.observeUIEvent(
    onUiEvent: suspend (UIEvent) -> Unit
) {
    // Keyed on uiEvents, so collection restarts only if that flow instance changes and is
    // cancelled when this call leaves composition.
    LaunchedEffect(uiEvents) {
        uiEvents.onEach { onUiEvent(it) }.launchIn(this)
    }
}

@Composable
fun <State : Any, Intent : Any, UIEvent : Any> BaseViewModel<State, Intent, UIEvent>.observePersistedUIEvents(
    onUiEvent: suspend (UIEvent) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleOwnerState = rememberUpdatedState(lifecycleOwner)
    // Restarts when the lifecycle owner changes, and events whose contentIfNotHandled is null
    // never reach onUiEvent.
    LaunchedEffect(persistedUiEvents, lifecycleOwnerState.value) {
        persistedUiEvents.safeLaunchWhenResumed(lifecycleOwnerState.value) { it ->
            it.contentIfNotHandled?.let {
                onUiEvent(it)
            }
        }
    }
}

@Composable
fun <State : Any, Intent : Any, UIEvent : Any> BaseViewModel<State, Intent, UIEvent>.onBind(
    block: suspend () -> Unit
) {
    OnceEffect {
        // Failures in awaiting state or in block go to loggingExceptionHandler and so to
        // onException.
        launch(loggingExceptionHandler) {
            state.first() // Ensure that state is collected at least once before running the block
            block()
        }
    }
}
