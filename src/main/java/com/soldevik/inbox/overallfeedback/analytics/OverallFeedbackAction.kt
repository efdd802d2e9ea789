/*
 * Values sent under the action property of drawer events.
 */
package com.soldevik.inbox.overallfeedback.analytics

enum class OverallFeedbackAction (val title: String) {
    DISMISS("dismiss"),
    RATE("rate")
}
