/*
 * Event names used by OverallFeedbackAnalyticsTracker; the title string, not the constant name, is
 * passed to AnalyticsEvent, so editing a title changes the reported event name.
 */
package com.soldevik.inbox.overallfeedback.analytics

enum class OverallFeedbackEventTitle(val title: String) {
    DRAWER_ACTION("overall_feedback_drawer_action"),
    LANDING_RATE("overall_feedback_landing_rate"),
    LANDING_CONTINUE_TAPPED("overall_feedback_landing_continue_tapped"),
    CATEGORY_THUMBS_ACTION("overall_feedback_category_thumbs_action"),
    CATEGORY_CHIP_ACTION("overall_feedback_category_chip_action"),
    CATEGORY_CONTINUE_TAPPED("overall_feedback_category_continue_tap"),
    CATEGORY_SKIP_TAPPED("overall_feedback_category_skip_tapped"),
    SUBMIT_TAPPED("overall_feedback_submit_tapped")
}
