package com.soldevik.androidpermissionprovider

/**
 * Every check here runs against the activity current at call time, so a false answer or
 * PermissionDenied can mean no activity was available rather than a real refusal by the user.
 */
interface AndroidPermissionProvider {
    /**
     * Checks if a single permission is currently granted. Returns `false` if the
     * permission is not granted or if the current activity is not available.
     */
    fun isPermissionGranted(permission: String): Boolean

    /**
     * Checks if a specific permission is permanently denied. Returns `false` if the
     * permission is granted or if no activity is available to check the state.
     */
    fun isPermissionPermanentlyDenied(permission: String): Boolean

    /**
     * Checks if a specific permission should show a rationale dialog. Returns `false`
     * if the permission was not previously requested or if no activity is available
     * to check the state.
     */
    fun shouldShowPermissionRationale(permission: String): Boolean

    /**
     * Retrieves the current storage permission state based on the device's Android SDK
     * version and the permissions granted by the user.
     *
     * @return [StoragePermissionState] indicating the current storage permission state.
     */
    fun getStoragePermissionState(): StoragePermissionState

    /**
     * Determines the [StoragePermissionState] based on the provided map of permissions and their statuses.
     *
     * @param permissions Map of permissions, where the key is the permission name (String)
     * and the value indicates whether the permission was granted.
     */
    fun findStoragePermissionState(permissions: Map<String, Boolean>): StoragePermissionState

    /**
     * Returns the set of permissions required to be requested for storage access,
     * depending on the Android SDK version.
     *
     * - For `API 34+` (Android 14), includes partial photo access permission.
     * - For `API 33+` (Android 13), includes image and video read permissions.
     * - For `API < 33`, defaults to the legacy `READ_EXTERNAL_STORAGE` permission.
     *
     * @return A set of permission strings required for storage access.
     */
    fun getRequestStoragePermissions(): Set<String>

    /**
     * Whether geofencing may be used. The provided implementation answers with the background
     * location grant alone, so foreground location by itself yields false.
     */
    fun isGeofencingAllowed(): Boolean
}
