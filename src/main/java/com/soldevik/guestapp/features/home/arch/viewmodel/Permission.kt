/*
 * Maps each prompt to the Android manifest permission string that the permission provider checks.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

enum class Permission(val permissionId: String) {
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_BACKGROUND_LOCATION("android.permission.ACCESS_BACKGROUND_LOCATION"),
}
