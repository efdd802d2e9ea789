/*
 * Holds what the screen renders: which entry of items is shown, the continue button's enabled flag
 * and title, and the optional toolbar action title.
 */
package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItem

data class CategoriesRatingState(
    val currentPage: Int,
    val items: List<CategoriesItem>,
    val isContinueButtonEnabled: Boolean,
    val continueButtonTitle: TextResource,
    val toolbarActionTitle: TextResource?
)
