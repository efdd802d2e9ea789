/*
 * Suspending calls that check whether an app update is needed and force it.
 */
package com.soldevik.update.arch.forceupdater

interface ForceUpdater {
    suspend fun forceUpdateIfNeeded()
    suspend fun needsUpdate(): Boolean
}
