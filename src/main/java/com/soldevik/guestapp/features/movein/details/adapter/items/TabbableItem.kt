package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource

/**
 * Interface applied on [MoveInDetailItem]s that should be visible in tabs.
 */
interface TabbableItem {
    /**
     * Tab label for this item; the photo and video items also diff it as its own payload.
     */
    val title: TextResource
}
