/*
 * Decides which permission prompts the home screen should show and returns them in order.
 * calculateActions fills a FIFO deque, and nextAction removes the head, returning null once the
 * deque is empty. Entries are never cleared, so calling calculateActions twice before the deque is
 * drained queues duplicates.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

import android.os.Build
import com.soldevik.androidpermissionprovider.AndroidPermissionProvider
import com.soldevik.androidversionprovider.AndroidVersionProvider
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key

import kotlin.collections.ArrayDeque

class HomePermissionRequestManagerImp(
    private val androidPermissionProvider: AndroidPermissionProvider,
    private val androidVersionProvider: AndroidVersionProvider,
    private val cache: Cache,
) : HomePermissionRequestManager {

    /**
     * This queue holds the pending prompts in the order they must be shown.
     */
    private val actions: ArrayDeque<PermissionAction> = ArrayDeque()

    override fun calculateActions() {
        calculateNotificationsActions(sdk = androidVersionProvider.currentAndroidVersion())
    }

    /**
     * The notification request is queued only on API 33 (TIRAMISU) or newer, and only while the
     * permission is still not granted. On older versions, or once it is granted, nothing is added.
     */
    private fun calculateNotificationsActions(sdk: Int) {
        if (sdk < Build.VERSION_CODES.TIRAMISU) return
        if (androidPermissionProvider.isPermissionGranted(Permission.POST_NOTIFICATIONS.permissionId)) return
        actions.add(PermissionAction.Request(Permission.POST_NOTIFICATIONS))
    }

    @Suppress("UnusedPrivateProperty")
    private fun calculateLocationActions() {
        if (cache.get(Key.LocationPermissionRequested, false)) return
        if (androidPermissionProvider.isPermissionGranted(Permission.ACCESS_FINE_LOCATION.permissionId)) return

        val rationale = PermissionAction.Rationale(
            title =
                TextResource.fromStringId(R.string.home_location_permission_rationale_dialog_tile),
            message =
                TextResource.fromStringId(R.string.home_location_permission_rationale_dialog_body),
            confirm =
                TextResource.fromStringId(R.string.home_location_permission_rationale_dialog_confirm),
        )
        actions.add(rationale)
        actions.add(PermissionAction.Request(Permission.ACCESS_FINE_LOCATION))
        actions.add(PermissionAction.Request(Permission.ACCESS_BACKGROUND_LOCATION))
    }

    /**
     * Each call removes the returned action, so every queued action is handed out exactly once.
     */
    override fun nextAction(): PermissionAction? {
        actions.firstOrNull()
        return actions.removeFirstOrNull()
    }
}
