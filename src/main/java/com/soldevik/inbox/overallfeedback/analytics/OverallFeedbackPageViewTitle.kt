/*
 * Screen names for the tracker's pageView; the title string, not the constant name, is what
 * AnalyticsPageView receives.
 */
package com.soldevik.inbox.overallfeedback.analytics

enum class OverallFeedbackPageViewTitle(val title: String) {
    OVERALL_FEEDBACK_DRAWER("Overall Feedback Drawer"),
    OVERALL_FEEDBACK_LANDING("Overall Feedback Landing"),
    OVERALL_FEEDBACK_CATEGORY("Overall Feedback Category"),
    OVERALL_FEEDBACK_QUESTIONS("Overall Feedback Questions"),
    OVERALL_FEEDBACK_SUBMITTED("Overall Feedback Submitted View")
}
