/*
 * A list item with one description text whose view type is always EMPTY_DATE_VIEW_TYPE, returned
 * by a getter on each read.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items

import com.soldevik.core.platform.resources.TextResource

data class EmptyDateMainSelfExtensionPromptItem(
    val description: TextResource
) : MainSelfExtensionPromptItem {
    override val itemViewType: Int get() {
        return MainSelfExtensionPromptItem.EMPTY_DATE_VIEW_TYPE
    }
}
