/*
 * A list item holding the title and photo URLs of the move-in photos section, together with its
 * list-diff callbacks. Any two photos items count as the same item, so a change is handled as an
 * update of that item. The payload then names which of the two fields changed.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.movein.details.adapter.diff.PhotosMoveInDetailItemPayload

data class PhotosMoveInDetailItem(
    override val title: TextResource,
    val uriList: List<String>
) : MoveInDetailItem, TabbableItem, DiffableItem {

    override val itemViewType: Int = MoveInDetailItem.PHOTOS_VIEW_TYPE

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem is PhotosMoveInDetailItem
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        // Data-class equality compares both title and uriList.
        return newItem is PhotosMoveInDetailItem && newItem == this
    }

    /**
     * If only the URL list changed, the payload is [PHOTOS]. If both fields changed, it is [TITLE,
     * PHOTOS]. For a new item of another type, the payload is empty.
     */
    override fun getChangePayload(newItem: DiffableItem): List<Any> {
        val payloads = mutableListOf<PhotosMoveInDetailItemPayload>()
        if (newItem !is PhotosMoveInDetailItem) return payloads
        if (title != newItem.title) {
            payloads.add(PhotosMoveInDetailItemPayload.TITLE)
        }
        if (uriList != newItem.uriList) {
            payloads.add(PhotosMoveInDetailItemPayload.PHOTOS)
        }
        return payloads
    }
}
