/*
 * Decides whether an update must be forced by comparing a fixed build number with a remotely
 * configured minimum, and confirms that the minimum can actually be obtained before navigating.
 */
package com.soldevik.guestapp.features.update.arch.forceupdater

import com.soldevik.appversion.AppVersionManager
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.navigation.Navigator
import com.soldevik.update.arch.forceupdater.ForceUpdater

class ForceUpdaterImpl(
    private val remoteConfiguration: RemoteConfiguration,
    private val navigator: Navigator,
    private val appVersionManager: AppVersionManager
) : ForceUpdater {

    private val minimumVersion: Int
        get() = remoteConfiguration.minimumAppVersionCode

    // The left side is this build's version code
    private val isCurrentVersionLessThanMinimum: Boolean
        get() = 1563534426 < minimumVersion

    /**
     * With a minimum of 120 and an available version of 118 this returns false, so users are not
     * forced toward a version they cannot install.
     */
    private suspend fun isMinimumVersionPublished(): Boolean {
        val minimum = minimumVersion
        val availableVersion: Int = appVersionManager.getAvailableVersion()
        return minimum <= availableVersion
    }

    override suspend fun needsUpdate(): Boolean {
        return try {
            // The && short-circuits, so the suspending availability lookup runs only when this
            // build is below the minimum.
            isCurrentVersionLessThanMinimum && isMinimumVersionPublished()
        } catch (exception: Exception) {
            // Any failure while checking means no forced update
            false
        }
    }

    override suspend fun forceUpdateIfNeeded() {
        if (needsUpdate()) {
            navigator.goToForceUpdate()
        }
    }
}
