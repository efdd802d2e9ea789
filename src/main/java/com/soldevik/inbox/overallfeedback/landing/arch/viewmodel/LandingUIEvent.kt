/*
 * One-off screen events; its only event opens categories for the given item id.
 */
package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel

sealed class LandingUIEvent {
    data class NavigateToCategories(val itemId: Int) : LandingUIEvent()
}
