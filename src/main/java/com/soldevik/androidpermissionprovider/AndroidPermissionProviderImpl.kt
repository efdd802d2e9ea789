/*
 * Answers permission questions against the activity supplied by CurrentActivityProvider, returning
 * false wherever no activity is available. Storage access is mapped to one of three
 * StoragePermissionState values, either from live grants in getStoragePermissionState or from a
 * request result map in findStoragePermissionState. The set of permissions to request is picked by
 * the running SDK level. No state is kept between calls; the activity is read again on each check.
 */
package com.soldevik.androidpermissionprovider

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.soldevik.currentactivity.CurrentActivityProvider

class AndroidPermissionProviderImpl(
    private val currentActivityProvider: CurrentActivityProvider,
) : AndroidPermissionProvider {
    override fun isPermissionGranted(permission: String): Boolean {
        val activity = currentActivityProvider.activity ?: return false
        return ContextCompat.checkSelfPermission(
            activity,
            permission,
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun isPermissionPermanentlyDenied(permission: String): Boolean {
        // The grant check comes first so a granted permission is never reported as permanently
        // denied, whatever the rationale call returns.
        if (isPermissionGranted(permission)) return false
        val activity = currentActivityProvider.activity ?: return false
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    override fun shouldShowPermissionRationale(permission: String): Boolean {
        val activity = currentActivityProvider.activity ?: return false
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Order decides the result: full media grants win over the user-selected grant, and the legacy
     * permission is still checked on newer SDKs. For example, on API 34 with only
     * READ_MEDIA_VISUAL_USER_SELECTED granted, the first check is false and the second true,
     * giving PartialPermission; on API 30 with READ_EXTERNAL_STORAGE granted, both version-gated
     * checks are false and the third gives FullPermission.
     */
    override fun getStoragePermissionState(): StoragePermissionState {
        return when {
            isTiramisuPermissionGranted() -> StoragePermissionState.FullPermission
            isUpsideDownCakePermissionGranted() -> StoragePermissionState.PartialPermission
            isReadExternalStoragePermissionGranted() -> StoragePermissionState.FullPermission
            else -> StoragePermissionState.PermissionDenied
        }
    }

    override fun findStoragePermissionState(permissions: Map<String, Boolean>): StoragePermissionState {
        // The any check must run before the all check, because all on an empty map is true; an
        // empty map therefore yields PermissionDenied rather than FullPermission.
        val isAnyPermissionGranted = permissions.any { it.value }
        if (!isAnyPermissionGranted) return StoragePermissionState.PermissionDenied

        val isAllPermissionGranted = permissions.all { it.value }
        if (isAllPermissionGranted) return StoragePermissionState.FullPermission

        // For example, on API 34 the map {READ_MEDIA_IMAGES=false, READ_MEDIA_VIDEO=false,
        // READ_MEDIA_VISUAL_USER_SELECTED=true} passes the any check, fails the all check and
        // lands here as PartialPermission.
        return if (isAtLeastUpsideDownCake &&
            permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
        ) {
            StoragePermissionState.PartialPermission
        } else {
            StoragePermissionState.PermissionDenied
        }
    }

    override fun getRequestStoragePermissions(): Set<String> =
        when {
            // API 34 is tested before API 33 because every device at 34 or above also passes the
            // Tiramisu check and would otherwise miss the user-selected permission.
            isAtLeastUpsideDownCake -> {
                setOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                )
            }
            isAtLeastTiramisu -> {
                setOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            }
            else -> setOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }

    override fun isGeofencingAllowed(): Boolean =
        isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /**
     * Both getters read Build.VERSION.SDK_INT on each access rather than caching it.
     */
    private val isAtLeastTiramisu: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private val isAtLeastUpsideDownCake: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    private fun isTiramisuPermissionGranted(): Boolean {
        // Either the images or the video grant alone is enough to count as full access here.
        if (!isAtLeastTiramisu) return false
        return isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES) ||
            isPermissionGranted(Manifest.permission.READ_MEDIA_VIDEO)
    }

    private fun isUpsideDownCakePermissionGranted(): Boolean {
        if (!isAtLeastUpsideDownCake) return false
        return isPermissionGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    }

    private fun isReadExternalStoragePermissionGranted(): Boolean {
        return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
