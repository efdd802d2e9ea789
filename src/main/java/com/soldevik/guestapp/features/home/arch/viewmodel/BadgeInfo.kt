/*
 * Badge content for the home screen, either nothing or an unread count.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

sealed class BadgeInfo {

    data object Empty : BadgeInfo()

    data class Unread(val numOfUnreadItems: Int) : BadgeInfo()
}
