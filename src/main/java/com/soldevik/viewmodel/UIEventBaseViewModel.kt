/*
 * Gives view models a one-off UI event stream and a coroutine exception handler that routes
 * failures to an overridable logging hook.
 */
package com.soldevik.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldevik.logger.GALegacyLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class UIEventBaseViewModel<UIEvent : Any> : ViewModel() {

    internal val loggingExceptionHandler = CoroutineExceptionHandler { _, exception ->
        onException(exception)
    }

    /**
     * No replay or buffer: an event emitted with no collector is lost, and emit suspends until
     * current collectors take it.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: Flow<UIEvent> = _uiEvents

    open fun onException(throwable: Throwable) {
        GALegacyLogger.e(throwable)
    }

    protected fun emitUIEvent(uiEvent: UIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(uiEvent)
        }
    }
}
