package com.soldevik.interactor

/**
 * Wrapper class used in use cases to encapsulate a successful or unsuccessful operation.
 */
sealed class Result<T> {

    fun getOrThrow(): T {
        return when (this) {
            is Success -> data
            is Failure -> throw throwable
        }
    }

    /**
     * Failure returns null here instead of throwing; use getOrThrow to rethrow.
     */
    open fun get(): T? {
        return null
    }
}
