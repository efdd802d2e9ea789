/*
 * Lists the values sent under the action property when the feedback drawer reports an action.
 */
package com.soldevik.inbox.movein.feedback.analytics

enum class MoveInFeedbackAction(val title: String) {
    DISMISS("dismiss"),
    RATE("rate"),
    TAPPED("tapped")
}
