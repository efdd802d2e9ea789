/*
 * Closed set of actions the landing screen sends: loading, rating, tag clicks and continuing.
 */
package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel

sealed class LandingIntent {
    /**
     * Carries the rating index to preselect.
     */
    data class LoadData(
        val itemId: Int,
        val selectedRatingIndex: Int
    ) : LandingIntent()

    data class SelectRating(val selectedRatingIndex: Int) : LandingIntent()

    data class ClickTag(
        val categoryType: String
    ) : LandingIntent()

    data object ContinueToCategories : LandingIntent()
}
