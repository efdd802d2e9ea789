/*
 * Three action values for the follow-up overflow: no, yes and navigate_back.
 */
package com.soldevik.support.analytics

enum class SupportFollowUpOverflowAction(val title: String) {
    NO("no"),
    YES("yes"),
    NAVIGATE_BACK("navigate_back")
}
