/*
 * Common type for the prompt list items, with the view-type codes that tell the two item kinds
 * apart.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

interface MainSelfExtensionPromptItem : ViewBindingAdapterItem {
    companion object {
        /**
         * The two codes must stay distinct, or the two item kinds become indistinguishable.
         */
        const val EMPTY_DATE_VIEW_TYPE = 1
        const val SELECTED_DATE_VIEW_TYPE = 0
    }
}
