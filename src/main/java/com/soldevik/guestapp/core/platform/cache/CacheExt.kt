package com.soldevik.guestapp.core.platform.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.reflect.KClass

/**
 * Emits null when the key has no value and no defValue is given.
 */
fun <T : Any> Cache.asFlow(
    key: Key,
    kClass: KClass<T>,
    defValue: T? = null,
): Flow<T?> = CacheFlow(CachePlainObjectProvider(this, kClass), key, defValue).state

/**
 * The list type is non-null, so filterNotNull only narrows the emitted type.
 */
fun <T : Any> Cache.asFlowList(
    key: Key,
    kClass: KClass<T>,
): Flow<List<T>> =
    CacheFlow(CacheListProvider(this, kClass), key, emptyList<T>())
        .state.filterNotNull()
