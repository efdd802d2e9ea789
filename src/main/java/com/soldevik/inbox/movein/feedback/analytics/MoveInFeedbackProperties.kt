/*
 * Supplies the metadata keys used in feedback event property maps.
 */
package com.soldevik.inbox.movein.feedback.analytics

enum class MoveInFeedbackProperties(val title: String) {
    ACTION("action"),
    RATE("rate"),
    IS_SELECTED("isSelected"),
    CATEGORY("category"),
    HAS_COMMENTS("hasComments"),
}
