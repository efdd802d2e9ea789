/*
 * Page names reported for the two cleaning screens, as readable text.
 */
package com.soldevik.support.cleaning.analytics

enum class CleaningPageViewTitle(val title: String) {
    SCHEDULE_CLEANING("Schedule cleaning"),
    CLEANING_CONFIRMATION("Cleaning Confirmation Page")
}
