package com.soldevik.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Provides communication between view models of the same app.
 * The `observe` method returns a flow of the values passed to `set`
 * for the same [Key]; each value is delivered only once.
 */
class InternalViewModelCommunicator {

    interface Key

    private val internalState =
        mutableMapOf<Key, MutableStateFlow<OnceOffState<Any?>?>>()

    /**
     * A new collector gets the current value only if it is still unhandled, and the first
     * collector to take it marks it handled for all. T must match the type set for this key, or
     * the unchecked cast fails in the collector.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observe(key: Key): Flow<T> =
        internalState
            .getOrPut(key) { MutableStateFlow(null) }
            .filterIsInstance<OnceOffState<*>>()
            .filter { it.isHandled().not() }
            .map { it.contentIfNotHandled }
            .filterNotNull() as Flow<T>

    operator fun <T> set(key: Key, value: T) {
        // StateFlow drops equal values, so setting a value equal to one still unhandled emits
        // nothing.
        internalState
            .getOrPut(key) { MutableStateFlow(null) }
            .tryEmit(OnceOffState(value))
    }

    /**
     * Existing collectors keep the old flow and miss values set after this.
     */
    fun remove(key: Key) {
        internalState.remove(key)
    }
}
