/*
 * Decides on and starts immediate Google Play updates. Every public call goes through
 * getUpdateState, which returns NotAvailable at once for the listed build types. Otherwise it asks
 * Play for update info and sorts it into Available (an update exists and IMMEDIATE is allowed),
 * Paused (a developer-triggered update is in progress) or NotAvailable. update starts the flow
 * only for Available, and resumePendingUpdate only for Paused.
 */
package com.soldevik.appversion

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.google.android.play.core.ktx.requestUpdateFlow
import com.soldevik.currentactivity.CurrentActivityProviderImp
import com.soldevik.logger.GALegacyLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Manages app updates and installation via Google Play.
 */
internal class AppVersionManagerImpl(
    private val appUpdateManager: AppUpdateManager,
    private val currentVersionCode: Int,
    private val buildType: String
) : AppVersionManager {

    override suspend fun update() =
        when (val updateState = getUpdateState()) {
            is UpdateState.Available -> startUpdateFlow(updateState.appUpdateInfo)
            else -> {} // Do nothing
        }

    override suspend fun resumePendingUpdate() {
        if (doesNotExistOnPlayStore) return

        when (val updateState = getUpdateState()) {
            is UpdateState.Paused -> startUpdateFlow(updateState.appUpdateInfo)
            else -> {} // Do nothing
        }
    }

    private suspend fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        // Without a current activity the update is skipped without error, and no error tracking
        // starts.
        val activity = CurrentActivityProviderImp.activity ?: return
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            activity,
            REQUEST_CODE_UPDATE
        )
        // The caller stays suspended while Play's update flow is collected; exceptions from that
        // flow are logged, not rethrown.
        trackInstallationErrors()
    }

    /**
     * Example: with currentVersionCode 40 and Play offering 42 with IMMEDIATE allowed, this
     * returns 42; if Play allows only a flexible update, it returns 40.
     */
    override suspend fun getAvailableVersion(): Int =
        (getUpdateState() as? UpdateState.Available)
            ?.version
            ?: currentVersionCode

    override suspend fun hasAvailableUpdate(): Boolean =
        getUpdateState() is UpdateState.Available

    private suspend fun getUpdateState(): UpdateState {
        if (doesNotExistOnPlayStore) return UpdateState.NotAvailable

        val updateInfo = appUpdateManager.requestAppUpdateInfo()
        return when {
            updateInfo.getHasAvailableUpdate() -> UpdateState.Available(
                version = updateInfo.availableVersionCode(),
                appUpdateInfo = updateInfo
            )
            updateInfo.getHasPausedUpdate() -> UpdateState.Paused(updateInfo)
            else -> UpdateState.NotAvailable
        }
    }

    private suspend fun trackInstallationErrors() {
        appUpdateManager.requestUpdateFlow()
            .catch { throwable -> GALegacyLogger.e(throwable) }
            .collect()
    }

    private fun AppUpdateInfo.getHasAvailableUpdate(): Boolean {
        val validAvailability = updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        // An update that Play allows only as a flexible update counts as not available, so update
        // never starts it.
        val validUpdateType = isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

        return validAvailability && validUpdateType
    }

    private fun AppUpdateInfo.getHasPausedUpdate() =
        updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

    /**
     * Check if this build is not available on the play store.
     */
    private val doesNotExistOnPlayStore: Boolean
        get() = setOf("uranus", "celestial", "staging").contains(buildType)

    companion object {
        // Passed to startUpdateFlowForResult so the activity can recognise the update result it
        // receives.
        const val REQUEST_CODE_UPDATE = 1
    }
}
