/*
 * An immutable snapshot of the cleaning list screen, holding the rows to render.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

import com.soldevik.support.cleaning.list.ui.items.CleaningListItem

data class CleaningListState(
    val items: List<CleaningListItem>,
)
