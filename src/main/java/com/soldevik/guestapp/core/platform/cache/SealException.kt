/*
 * Raised when String.seal finds no Key matching a stored string.
 */
package com.soldevik.guestapp.core.platform.cache

data class SealException(
    private val key: String,
    private val kClass: Class<*>,
) : Exception("Could not convert $key to ${kClass.name}")
