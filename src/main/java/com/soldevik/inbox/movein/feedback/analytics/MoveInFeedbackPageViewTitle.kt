/*
 * Holds the readable page names that AnalyticsPageView receives for each feedback screen.
 */
package com.soldevik.inbox.movein.feedback.analytics

enum class MoveInFeedbackPageViewTitle(val title: String) {
    MOVE_IN_FEEDBACK_DRAWER("Move In Feedback Drawer"),
    MOVE_IN_FEEDBACK("Move In Feedback"),
    MOVE_IN_FEEDBACK_SUBMITTED("Move In Feedback Submitted View")
}
