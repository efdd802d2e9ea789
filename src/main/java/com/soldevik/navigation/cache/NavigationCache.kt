/*
 * Defines a suspending key-value cache with separate plain and encrypted stores, each read by
 * default value or by class, written and cleared by key.
 */
package com.soldevik.navigation.cache

import kotlin.reflect.KClass

interface NavigationCache {
    suspend fun <T : Any> get(key: String, default: T): T
    suspend fun <T : Any> get(key: String, kClass: KClass<T>): T?

    suspend fun put(key: String, value: Any)

    suspend fun <T : Any> getEncrypted(key: String, default: T): T

    suspend fun <T : Any> getEncrypted(key: String, kClass: KClass<T>): T?

    suspend fun putEncrypted(key: String, value: Any)

    /**
     * Unlike reads and writes, clearing is not suspending.
     */
    fun clear(key: String)

    fun clearEncrypted(key: String)
}
