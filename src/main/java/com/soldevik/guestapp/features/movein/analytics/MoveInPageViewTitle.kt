/*
 * Readable page names that pageView wraps in an AnalyticsPageView.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInPageViewTitle(val title: String) {
    INSTRUCTIONS("Move-In Instructions"),
    EDIT("Move-In Edit Date"),
    HELP("Move-In Instructions Help")
}
