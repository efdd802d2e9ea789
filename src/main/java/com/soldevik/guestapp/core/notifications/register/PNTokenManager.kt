package com.soldevik.guestapp.core.notifications.register

// Retrieves a PN Token from the PN Service and registers it in the backend on demand.
interface PNTokenManager {

    suspend fun register()

    /**
     * Not suspending, so callers never wait for removal to finish.
     */
    fun unregister()

}
