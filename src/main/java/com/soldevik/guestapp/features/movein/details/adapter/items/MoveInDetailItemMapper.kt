/*
 * Declares the conversions from move-in, property, assigned-user and video models into the rows of
 * the move-in detail list. Each method yields one row kind.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.localizeddatetimeformatter.TimezoneInfo
import com.soldevik.movein.models.AssignedUser
import com.soldevik.movein.models.MoveIn
import com.soldevik.reservation.models.Property
import com.soldevik.videos.models.Video

interface MoveInDetailItemMapper {
    fun toEditItem(
        moveIn: MoveIn,
        isEditable: Boolean,
        shouldShowLastMinuteChange: Boolean,
        timezoneInfo: TimezoneInfo
    ): EditMoveInDetailItem
    fun toLocationItem(
        property: Property,
        mapSnapshotUrl: String
    ): LocationMoveInDetailItem
    fun toNotAvailableInstructionsItem(): NotAvailableInstructionsMoveInDetailItem
    /**
     * These two return the base type, so an implementation may give a generic, lock-box or other
     * instruction row depending on the move-in.
     */
    fun toBuildingInstructionsItem(moveIn: MoveIn): MoveInDetailItem
    fun toApartmentInstructionsItem(moveIn: MoveIn): MoveInDetailItem
    fun toBGAssociateItem(assignedUser: AssignedUser): BGAssociateMoveInDetailItem
    fun toPhotosItem(moveIn: MoveIn): PhotosMoveInDetailItem
    /**
     * The loader flag is passed in separately from the video list, so the row can show a loader in
     * addition to the given videos.
     */
    fun toVideosItem(
        videos: List<Video>,
        shouldShowVideoLoader: Boolean
    ): VideosMoveInDetailItem
}
