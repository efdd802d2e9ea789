/*
 * Successful Result: get and getOrThrow both return data.
 */
package com.soldevik.interactor

data class Success<T>(val data: T): Result<T>() {
    override fun get(): T = data
}
