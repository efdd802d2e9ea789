/*
 * Holds one selectable category tag: its type key, display title and selection flag.
 */
package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class CategoryTag(
    val tagType: String,
    val title: TextResource,
    val isSelected: Boolean
)
