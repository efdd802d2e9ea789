/*
 * Names the SubOptionFeedbackItem flags that changed between two diffed row versions.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.diff

enum class SubOptionFeedbackItemChangePayload {
    IS_SELECTED,
    IS_EDITABLE,
}
