/*
 * Holds the location row of the move-in detail list: address, apartment code, floor and map
 * snapshot URL, with a visibility flag for the code and for the floor. For list diffing, any two
 * location items count as the same row, content equality uses the hand-written equals, and
 * getChangePayload names each part that changed so the row can be rebound partially instead of
 * fully.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.adapter.DiffableItem
import com.soldevik.guestapp.features.movein.details.adapter.diff.LocationMoveInDetailItemPayload

data class LocationMoveInDetailItem(
    override val title: TextResource,
    val address: String,
    val apartmentCode: String,
    val isApartmentCodeVisible: Boolean,
    val floor: String,
    val isFloorVisible: Boolean,
    val mapSnapshotUrl: String
) : MoveInDetailItem, TabbableItem, DiffableItem {

    /**
     * True only when both the apartment code and the floor are shown. It is computed once at
     * construction, so it always follows the two flags it was built from.
     */
    val isFloorSeparatorVisible = isApartmentCodeVisible && isFloorVisible

    override val itemViewType: Int
        get() = MoveInDetailItem.LOCATION_VIEW_TYPE

    /**
     * The result does not depend on field values, so a new location item always replaces the old
     * row in place rather than being removed and reinserted.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem is LocationMoveInDetailItem

    override fun areContentsTheSame(newItem: DiffableItem): Boolean =
        newItem is LocationMoveInDetailItem && newItem == this

    /**
     * Each entry stands for one visual part. For example, if only isFloorVisible flips, the list
     * is just [FLOOR]. A title change adds no entry. A newItem of another type gives an empty
     * list.
     */
    override fun getChangePayload(newItem: DiffableItem): MutableList<Any> {
        val payload: MutableList<Any> = mutableListOf()

        if (newItem !is LocationMoveInDetailItem) {
            return payload
        }

        if (address != newItem.address) {
            payload.add(LocationMoveInDetailItemPayload.ADDRESS)
        }

        if (apartmentCode != newItem.apartmentCode ||
            isApartmentCodeVisible != newItem.isApartmentCodeVisible
        ) {
            payload.add(LocationMoveInDetailItemPayload.APARTMENT)
        }

        if (floor != newItem.floor ||
            isFloorVisible != newItem.isFloorVisible
        ) {
            payload.add(LocationMoveInDetailItemPayload.FLOOR)
        }

        if (mapSnapshotUrl != newItem.mapSnapshotUrl) {
            payload.add(LocationMoveInDetailItemPayload.MAP_PHOTO)
        }

        return payload
    }

    /**
     * Compares all seven constructor properties. isFloorSeparatorVisible is left out because it is
     * derived from two of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationMoveInDetailItem) return false

        if (title != other.title) return false
        if (address != other.address) return false
        if (apartmentCode != other.apartmentCode) return false
        if (isApartmentCodeVisible != other.isApartmentCodeVisible) return false
        if (floor != other.floor) return false
        if (isFloorVisible != other.isFloorVisible) return false
        if (mapSnapshotUrl != other.mapSnapshotUrl) return false

        return true
    }
}
