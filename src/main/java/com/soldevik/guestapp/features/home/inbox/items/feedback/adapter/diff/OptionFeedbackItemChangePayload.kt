/*
 * Names the OptionFeedbackItem flags that changed between two diffed row versions.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.diff

enum class OptionFeedbackItemChangePayload {
    IS_SELECTED,
    IS_EDITABLE,
}
