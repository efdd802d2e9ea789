/*
 * Immutable snapshot of the confirm-cleaning screen: title, content type, list items, entered
 * text, a session expansion flag and a nullable scroll target.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.viewmodel.OnceOffState

data class ConfirmCleaningState(
    val title: Int,
    val contentType: ConfirmCleaningContentType,
    val items: List<ConfirmCleaningItem>,
    val text: String,
    val shouldExpandSessions: Boolean,
    val scrollToPosition: OnceOffState<Int?>
)
