/*
 * Lists the review-screen actions sent as the action value; SELECT_PLAN is set inside
 * trackSelectPlan, which adds the plan type.
 */
package com.soldevik.selfextension.analytics

enum class SelfExtensionReviewAction(val title: String) {
    CONFIRM_AND_PAY("confirm_and_pay"),
    UTILITIES_INFO("utilities_info"),
    FEES_INFO("fees_info"),
    CHANGE_PLAN_TAPPED("change_plan_tapped"),
    VIEW_TIMELINE_DETAILS_TAPPED("view_timeline_details_tapped"),
    SELECT_PLAN("select_plan")
}
