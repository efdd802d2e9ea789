package com.soldevik.appversion

/**
 * Callers can ask about or start an update without using Play Core types.
 */
interface AppVersionManager {
    /**
     * Update to the latest version given any applicable rules.
     *
     * If an update is available, the update will be attempted. Otherwise, nothing will happen.
     */
    suspend fun update()

    /**
     * Resume a previously started but not completed update, if available.
     */
    suspend fun resumePendingUpdate()

    /**
     * Get the available version code.
     *
     * Returns the current version code if an update is not available.
     */
    suspend fun getAvailableVersion(): Int

    /**
     * Check if there is a valid update available.
     */
    suspend fun hasAvailableUpdate(): Boolean
}
