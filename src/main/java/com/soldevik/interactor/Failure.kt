/*
 * Unsuccessful Result: get returns null and getOrThrow rethrows the throwable.
 */
package com.soldevik.interactor

data class Failure<T>(val throwable: Throwable): Result<T>()
