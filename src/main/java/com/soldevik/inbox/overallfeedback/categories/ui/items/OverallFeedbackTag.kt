/*
 * One subcategory tag: its type key, display title and whether the user picked it.
 */
package com.soldevik.inbox.overallfeedback.categories.ui.items

import com.soldevik.core.platform.resources.TextResource

data class OverallFeedbackTag(
    val tagType: String,
    val title: TextResource,
    val isSelected: Boolean
)
