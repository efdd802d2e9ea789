/*
 * Metadata keys for feedback events; each tracker map is built from these titles.
 */
package com.soldevik.inbox.overallfeedback.analytics

enum class OverallFeedbackProperties(val title: String) {
    ACTION("action"),
    RATE("rate"),
    TYPE("type"),
    CATEGORY("category"),
    SUBCATEGORY("subcategory"),
    IS_SELECTED("isSelected"),
    HAS_COMMENT("hasComment")
}
