package com.soldevik.guestapp.core.platform.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlin.reflect.KClass

/**
 * Emits null when the key has no value and no defValue is given. Each collection registers its
 * own listener and closes it when the collection ends.
 */
fun <T : Any> Cache.asFlow(
    key: Key,
    kClass: KClass<T>,
    defValue: T? = null,
): Flow<T?> = flow {
    CacheFlow(CachePlainObjectProvider(this@asFlow, kClass), key, defValue).use { emitAll(it.state) }
}

/**
 * The list type is non-null, so filterNotNull only narrows the emitted type.
 */
fun <T : Any> Cache.asFlowList(
    key: Key,
    kClass: KClass<T>,
): Flow<List<T>> =
    flow {
        CacheFlow(CacheListProvider(this@asFlowList, kClass), key, emptyList<T>())
            .use { emitAll(it.state) }
    }.filterNotNull()
