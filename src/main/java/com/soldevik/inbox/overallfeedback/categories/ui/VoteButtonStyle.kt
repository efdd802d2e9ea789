/*
 * Lists the two vote button styles, which map to the positive and negative colour sets.
 */
package com.soldevik.inbox.overallfeedback.categories.ui

internal enum class VoteButtonStyle {
    POSITIVE,
    NEGATIVE
}
