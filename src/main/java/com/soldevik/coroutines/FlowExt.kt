/*
 * Extension operators over kotlinx Flow: a fallback flow when nothing is emitted, a hook on the
 * first value, a timeout that bounds only the wait for the first element, a typed six-flow
 * combine, and item-wise mapping of emitted lists. Each returns a cold flow that runs only when
 * collected.
 */
package com.soldevik.coroutines

import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeout

fun <T> Flow<T>.onEmptyUse(default: Flow<T>): Flow<T> {
    return onEmpty { emitAll(default) }
}

fun <T> Flow<T>.onFirst(action: (T) -> Unit): Flow<T> {
    return flow {
        // Declared inside the builder, so each collection runs action once, on its own first
        // value.
        var isInvoked = false
        this@onFirst.collect { value ->
            if (!isInvoked) {
                action(value)
                isInvoked = true
            }
            emit(value)
        }
    }
}

fun <T> Flow<T>.timeout(timeMillis: Long): Flow<T> = channelFlow {
    // Collecting in a producer lets withTimeout cancel just the first receive; a late first
    // element fails the flow with TimeoutCancellationException.
    val stream = produce { collect { send(it) } }
    var finished = false
    withTimeout(timeMillis) {
        // Receive 1st element
        val first = stream.receiveCatching()
        first.onSuccess { send(it) }
        // A null cause means upstream completed normally, possibly empty; a real cause is
        // rethrown.
        first.onFailure { it?.run { throw it } ?: run { finished = true } }
    }
    while (!finished && isActive) {
        // wait for other elements without timeout
        select<Unit> {
            stream.onReceiveCatching { res ->
                res.onSuccess { send(it) }
                res.onFailure { it?.run { throw it } ?: run { finished = true } }
            }
        }
    }
}

fun <T1, T2, T3, T4, T5, T6, R> enhancedCombine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6) -> R
): Flow<R> = combine(
    *arrayOf(flow, flow2, flow3, flow4, flow5, flow6)
) { array ->
    transform(
        array[0] as T1,
        array[1] as T2,
        array[2] as T3,
        array[3] as T4,
        array[4] as T5,
        array[5] as T6
    )
}

fun <T, R> Flow<List<T>>.mapListItems(transform: suspend (T) -> R): Flow<List<R>> = map { it.map { transform(it) } }

/**
 * Items mapped to null are dropped, so the output list can be shorter.
 */
fun <T, R> Flow<List<T>>.mapListItemsNotNull(transform: suspend (T) -> R?): Flow<List<R>> = map { it.mapNotNull { transform(it) }}
