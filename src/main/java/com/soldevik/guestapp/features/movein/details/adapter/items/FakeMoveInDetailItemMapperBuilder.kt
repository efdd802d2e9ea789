/*
 * Builds a fake MoveInDetailItemMapper for tests, where each mapping method ignores its arguments
 * and returns `unbundled` of one StatefulMock slot kept for that method. Each mapping has a pair
 * of setters. The Successfully setter stores a WithValue holding the item to return, and the
 * Failure setter stores a Fallback carrying an exception. Every setter returns the builder through
 * apply, so calls chain in any order. A slot that is never configured keeps the Fallback built
 * with no exception.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.localizeddatetimeformatter.TimezoneInfo
import com.soldevik.movein.models.AssignedUser
import com.soldevik.movein.models.MoveIn
import com.soldevik.reservation.models.Property
import com.soldevik.videos.models.Video

internal class FakeMoveInDetailItemMapperBuilder {

    /**
     * Each mapper method has one slot. The mapper returned by build reads these slots each time a
     * method is called, not once when build runs.
     */
    private var toEditItem: StatefulMock<EditMoveInDetailItem> = StatefulMock.Fallback()
    private var toLocationItem: StatefulMock<LocationMoveInDetailItem> = StatefulMock.Fallback()
    /**
     * The building and apartment slots accept any MoveInDetailItem rather than one specific
     * subtype, unlike the other slots.
     */
    private var toBuildingInstructionsItem: StatefulMock<MoveInDetailItem> = StatefulMock.Fallback()
    private var toApartmentInstructionsItem: StatefulMock<MoveInDetailItem> = StatefulMock.Fallback()
    private var toPhotosItem: StatefulMock<PhotosMoveInDetailItem> = StatefulMock.Fallback()
    private var toBGAssociateItem: StatefulMock<BGAssociateMoveInDetailItem> = StatefulMock.Fallback()
    private var toVideosItem: StatefulMock<VideosMoveInDetailItem> = StatefulMock.Fallback()
    private var toNotAvailableInstructionsItem: StatefulMock<NotAvailableInstructionsMoveInDetailItem> = StatefulMock.Fallback()

    /**
     * This replaces whatever the slot held before, including an earlier failure, so the last
     * setter called for a mapping wins.
     */
    fun toEditItemSuccessfully(toEditItem: EditMoveInDetailItem) = apply {
        this.toEditItem = StatefulMock.WithValue(toEditItem)
    }

    fun toLocationItemSuccessfully(toLocationItem: LocationMoveInDetailItem) = apply {
        this.toLocationItem = StatefulMock.WithValue(toLocationItem)
    }

    fun toBuildingInstructionsItemSuccessfully(toBuildingInstructionsItem: MoveInDetailItem) = apply {
        this.toBuildingInstructionsItem = StatefulMock.WithValue(toBuildingInstructionsItem)
    }

    fun toApartmentInstructionsItemSuccessfully(toApartmentInstructionsItem: MoveInDetailItem) = apply {
        this.toApartmentInstructionsItem = StatefulMock.WithValue(toApartmentInstructionsItem)
    }

    fun toPhotosItemSuccessfully(toPhotosItem: PhotosMoveInDetailItem) = apply {
        this.toPhotosItem = StatefulMock.WithValue(toPhotosItem)
    }

    fun toBGAssociateItemSuccessfully(toBGAssociateItem: BGAssociateMoveInDetailItem) = apply {
        this.toBGAssociateItem = StatefulMock.WithValue(toBGAssociateItem)
    }

    fun toVideosItemSuccessfully(toVideosItem: VideosMoveInDetailItem) = apply {
        this.toVideosItem = StatefulMock.WithValue(toVideosItem)
    }

    fun toNotAvailableInstructionsItemSuccessfully(toNotAvailableInstructionsItem: NotAvailableInstructionsMoveInDetailItem) = apply {
        this.toNotAvailableInstructionsItem = StatefulMock.WithValue(toNotAvailableInstructionsItem)
    }

    /**
     * The default argument creates a new TestException on each call. Pass a specific exception
     * when a test must compare against that instance.
     */
    fun toEditItemFailure(exception: Exception = TestException()) = apply {
        toEditItem = StatefulMock.Fallback(exception)
    }

    fun toLocationItemFailure(exception: Exception = TestException()) = apply {
        toLocationItem = StatefulMock.Fallback(exception)
    }

    fun toBuildingInstructionsItemFailure(exception: Exception = TestException()) = apply {
        toBuildingInstructionsItem = StatefulMock.Fallback(exception)
    }

    fun toApartmentInstructionsItemFailure(exception: Exception = TestException()) = apply {
        toApartmentInstructionsItem = StatefulMock.Fallback(exception)
    }

    fun toPhotosItemFailure(exception: Exception = TestException()) = apply {
        toPhotosItem = StatefulMock.Fallback(exception)
    }

    fun toBGAssociateItemFailure(exception: Exception = TestException()) = apply {
        toBGAssociateItem = StatefulMock.Fallback(exception)
    }

    fun toVideosItemFailure(exception: Exception = TestException()) = apply {
        toVideosItem = StatefulMock.Fallback(exception)
    }

    fun toNotAvailableInstructionsItemFailure(exception: Exception = TestException()) = apply {
        toNotAvailableInstructionsItem = StatefulMock.Fallback(exception)
    }

    /**
     * The anonymous object closes over this builder. For example, calling toPhotosItemFailure()
     * after build() still changes what the already built mapper's toPhotosItem returns on its next
     * call.
     */
    fun build(): MoveInDetailItemMapper = object : MoveInDetailItemMapper {

        // moveIn, isEditable, shouldShowLastMinuteChange and timezoneInfo are never read, so the
        // result depends only on the toEditItem slot.
        override fun toEditItem(
            moveIn: MoveIn,
            isEditable: Boolean,
            shouldShowLastMinuteChange: Boolean,
            timezoneInfo: TimezoneInfo
        ): EditMoveInDetailItem = toEditItem.unbundled

        // Inside the object, the name toLocationItem resolves to the builder's property, because
        // the object declares only a function with that name.
        override fun toLocationItem(
            property: Property,
            mapSnapshotUrl: String
        ): LocationMoveInDetailItem = toLocationItem.unbundled

        override fun toBuildingInstructionsItem(
            moveIn: MoveIn
        ): MoveInDetailItem = toBuildingInstructionsItem.unbundled

        override fun toApartmentInstructionsItem(
            moveIn: MoveIn
        ): MoveInDetailItem = toApartmentInstructionsItem.unbundled

        override fun toPhotosItem(
            moveIn: MoveIn
        ): PhotosMoveInDetailItem = toPhotosItem.unbundled

        override fun toBGAssociateItem(
            assignedUser: AssignedUser
        ): BGAssociateMoveInDetailItem = toBGAssociateItem.unbundled

        // The same configured item comes back whatever the videos list holds and whatever the
        // loader flag is.
        override fun toVideosItem(
            videos: List<Video>,
            shouldShowVideoLoader: Boolean
        ): VideosMoveInDetailItem = toVideosItem.unbundled

        // This takes no input and returns whatever its slot yields.
        override fun toNotAvailableInstructionsItem(): NotAvailableInstructionsMoveInDetailItem =
            toNotAvailableInstructionsItem.unbundled
    }
}
