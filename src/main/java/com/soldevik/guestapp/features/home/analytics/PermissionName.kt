package com.soldevik.guestapp.features.home.analytics

/**
 * The title is the value reported under the "name" metadata key.
 */
enum class PermissionName(val title: String) {
    NOTIFICATIONS("notifications")
}
