package com.soldevik.guestapp.test.shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal val UNIT_STATEFUL_MOCK = StatefulMock.WithValue(Unit)

/**
 * Returns the stored value, or throws the stored exception for Fallback.
 */
internal val <T> StatefulMock<T>.unbundled: T
    get() = when (this) {
        is StatefulMock.WithValue -> value
        is StatefulMock.Fallback -> throw exception
    }

/**
 * The same as unbundled, for callers that write it as a call.
 */
@JvmName("unbundledValue")
internal fun <T> StatefulMock<T>.getUnbundled(): T = unbundled

/**
 * The flow is cold, so a Fallback exception surfaces only on collection.
 */
internal val <T> StatefulMock<T>.unbundledAsFlow: Flow<T>
    get() = flow { emit(unbundled) }
