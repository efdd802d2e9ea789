/*
 * Is the common type of every move-in detail row. Its companion holds the view-type ids that rows
 * report through itemViewType. Each kind has its own distinct value.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

interface MoveInDetailItem : ViewBindingAdapterItem {
    companion object {
        const val EDIT_VIEW_TYPE = 0
        const val LOCATION_VIEW_TYPE = 1
        const val GENERIC_INSTRUCTIONS_VIEW_TYPE = 2
        const val LOCK_BOX_INSTRUCTIONS_VIEW_TYPE = 3
        const val NOT_AVAILABLE_INSTRUCTIONS_VIEW_TYPE = 4
        const val BG_ASSOCIATE_VIEW_TYPE = 5
        const val PHOTOS_VIEW_TYPE = 6
        const val VIDEOS_VIEW_TYPE = 7
        const val DIVIDER_VIEW_TYPE = 8
    }
}
