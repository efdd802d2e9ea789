package com.soldevik.payments.providers.googlepay

/**
 * Contract for managing the state of Google Pay,
 * including availability checks and client initialization.
 */
interface GooglePayStateProvider {

    /**
     * Returns `true` if Google Pay is available and ready for use on this device and configuration.
     *
     * @return `true` if Google Pay is ready; `false` otherwise.
     */
    fun isReady(): Boolean

    /**
     * Initializes the connection with Google Pay and prepares the state for usage.
     */
    suspend fun init()
}
