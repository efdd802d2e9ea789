/*
 * Immutable home screen state holding the support and inbox badges.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

data class HomeState(
    val supportBadgeInfo: BadgeInfo,
    val inboxBadgeInfo: BadgeInfo,
)
