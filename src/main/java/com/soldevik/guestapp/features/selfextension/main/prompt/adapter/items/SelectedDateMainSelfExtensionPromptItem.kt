/*
 * A list item with one description text whose view type is always SELECTED_DATE_VIEW_TYPE, the
 * counterpart of the empty-date item.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items

import com.soldevik.core.platform.resources.TextResource

data class SelectedDateMainSelfExtensionPromptItem(
    val description: TextResource
) : MainSelfExtensionPromptItem {
    override val itemViewType: Int get() {
        return MainSelfExtensionPromptItem.SELECTED_DATE_VIEW_TYPE
    }
}
