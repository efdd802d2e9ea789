package com.soldevik.androidpermissionprovider

/**
 * Outcome of a storage permission check. PermissionDenied is also what the implementation reports
 * when no activity is available to check against.
 */
sealed class StoragePermissionState {
    /**
     * Represents a state where the user has granted **all required storage permissions**
     * (`READ_MEDIA_IMAGES` and `READ_MEDIA_VIDEO` or `READ_EXTERNAL_STORAGE`).
     * This state indicates that the application has complete read access to all media.
     */
    data object FullPermission : StoragePermissionState()

    /**
     * Represents a state where the user has granted **partial access** to storage,
     * specifically only to the `READ_MEDIA_VISUAL_USER_SELECTED` permission.
     *
     * @note Partial permission is only relevant for API levels 34 and above.
     * For lower versions, partial access does not apply.
     */
    data object PartialPermission : StoragePermissionState()

    /**
     * Represents a state where the user has **denied the required storage permissions**.
     * This state indicates that the application cannot access any media files.
     */
    data object PermissionDenied : StoragePermissionState()
}
