/*
 * Turns move-in domain data (the move-in, its property, the assigned user and its videos) into the
 * UI item models of the move-in details list. Each public method builds one item from its
 * arguments alone, and no state is kept between calls. Date formatting, photo URL building and
 * video item conversion go to the three injected collaborators. Building and apartment
 * instructions both pass through one private helper. That helper returns a lock-box item when the
 * access method supports a code, and a generic item otherwise.
 */
package com.soldevik.guestapp.features.movein.details.adapter.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.guestapp.features.movein.MoveInDateFormatter
import com.soldevik.localizeddatetimeformatter.TimezoneInfo
import com.soldevik.localizeddatetimeformatter.getPropertyTimeZone
import com.soldevik.movein.R
import com.soldevik.movein.models.AccessMethodType
import com.soldevik.movein.models.AssignedUser
import com.soldevik.movein.models.Instructions
import com.soldevik.movein.models.MoveIn
import com.soldevik.movein.models.supportsCode
import com.soldevik.reservation.models.Property
import com.soldevik.videos.models.Video
import com.soldevik.videos.models.VideoItemMapper
import com.soldevik.videos.ui.items.VideoItem

class MoveInDetailItemMapperImpl(
    private val moveInDateFormatter: MoveInDateFormatter,
    private val dynamicUrlCreator: DynamicUrlCreator,
    private val videoItemMapper: VideoItemMapper
) : MoveInDetailItemMapper {

    override fun toEditItem(
        moveIn: MoveIn,
        isEditable: Boolean,
        shouldShowLastMinuteChange: Boolean,
        timezoneInfo: TimezoneInfo
    ): EditMoveInDetailItem {
        // The date text is formatted in the property's time zone. The separate label appears only
        // when the time zone info is DifferentTimezone, and it then carries that case's city name.
        return EditMoveInDetailItem(
            selectDateTime = moveInDateFormatter.format(moveIn, timezoneInfo.getPropertyTimeZone()),
            timeZoneLabel = toTimezoneLabel(timezoneInfo),
            isEditable = isEditable,
            shouldShowLastMinuteChange = shouldShowLastMinuteChange
        )
    }

    private fun toTimezoneLabel(timezoneInfo: TimezoneInfo): LabelField {
        // This when is an expression with no else branch, so it must cover every TimezoneInfo
        // case; a new case must get a branch here.
        return when (timezoneInfo) {
            is TimezoneInfo.DifferentTimezone -> LabelField.Visible(
                TextResource.fromStringId(
                    com.soldevik.guestapp.R.string.timezone_indicator,
                    timezoneInfo.cityName
                )
            )
            TimezoneInfo.SameTimezone -> LabelField.NotVisible
        }
    }

    override fun toLocationItem(
        property: Property,
        mapSnapshotUrl: String
    ): LocationMoveInDetailItem {
        // A null apartment code becomes an empty string, and its field is hidden. Floors are
        // joined with joinToString's default ", " separator, so floors 2 and 3 give "2, 3". The
        // floor field is hidden when the list is empty.
        return LocationMoveInDetailItem(
            title = TextResource.fromStringId(R.string.move_in_address_title),
            address = property.address.trim(),
            apartmentCode = property.apartmentCode?.trim().orEmpty(),
            isApartmentCodeVisible = !property.apartmentCode.isNullOrEmpty(),
            floor = property.floors.joinToString(),
            isFloorVisible = property.floors.isNotEmpty(),
            mapSnapshotUrl = mapSnapshotUrl
        )
    }

    override fun toBuildingInstructionsItem(moveIn: MoveIn): MoveInDetailItem {
        return toInstructionsItem(
            TextResource.fromStringId(
                R.string.move_in_building_instructions_title
            ),
            moveIn.selectedArrangement.buildingInstructions,
            InstructionsType.BUILDING
        )
    }

    override fun toApartmentInstructionsItem(moveIn: MoveIn): MoveInDetailItem {
        return toInstructionsItem(
            TextResource.fromStringId(
                R.string.move_in_apartment_instructions_title
            ),
            moveIn.selectedArrangement.apartmentInstructions,
            InstructionsType.APARTMENT
        )
    }

    private fun toInstructionsItem(
        title: TextResource,
        instructions: Instructions,
        type: InstructionsType
    ): MoveInDetailItem {
        // supportsCode on the access method type alone decides which item kind is built. The
        // instructions' HTML and the BUILDING or APARTMENT tag go into either kind.
        return if (instructions.type.supportsCode()) {
            // The code is trimmed, and a null code stays null. The lock-box title resource comes
            // from mapLockBoxTitle.
            LockBoxInstructionsMoveInDetailItem(
                title = title,
                instructions = instructions.html,
                showSensitiveData = instructions.showSensitiveData,
                code = instructions.code?.trim(),
                type = type,
                lockBoxTitleResId = instructions.type.mapLockBoxTitle()
            )
        } else {
            // This branch keeps the access method type itself, in place of a code and a lock-box
            // title.
            GenericInstructionsMoveInDetailItem(
                title = title,
                instructions = instructions.html,
                type = type,
                accessMethodType = instructions.type
            )
        }
    }

    override fun toPhotosItem(moveIn: MoveIn): PhotosMoveInDetailItem {
        val arrangement = moveIn.selectedArrangement
        // Building photos come first and apartment photos after them, each in its original order.
        // For example, two building photos and one apartment photo give three URLs, with the
        // apartment one last.
        val photos = arrangement.buildingInstructions.photos + arrangement.apartmentInstructions.photos
        return PhotosMoveInDetailItem(
            title = TextResource.fromStringId(R.string.move_in_share_photos_label),
            uriList = photos.map { dynamicUrlCreator.createUrl(it.baseURL, it.filename) }
        )
    }

    /**
     * The full name is the first and last names joined by one space. The call button label uses
     * only the first name.
     */
    override fun toBGAssociateItem(assignedUser: AssignedUser): BGAssociateMoveInDetailItem {
        return BGAssociateMoveInDetailItem(
            fullName = TextResource.fromText(assignedUser.firstName + " " + assignedUser.lastName),
            callLabel = TextResource.fromStringId(
                R.string.move_in_call_button_title,
                assignedUser.firstName
            ),
            phone = assignedUser.phone
        )
    }

    override fun toVideosItem(
        videos: List<Video>,
        shouldShowVideoLoader: Boolean
    ): VideosMoveInDetailItem {
        // The list holds a single loading placeholder only when loading is requested and no videos
        // have arrived yet. Once any video exists, the real list is shown even if the loader flag
        // is still true.
        val videoItemList = if (shouldShowVideoLoader && videos.isEmpty()) {
            listOf(VideoItem.LoadingVideoItem)
        } else {
            // Videos are sorted by ascending order. sortedBy is stable, so videos with equal order
            // keep their input order.
            videos.sortedBy { it.order }.map {
                videoItemMapper.toVideoItem(it)
            }
        }
        // The loader flag is passed as the third constructor argument, so the item keeps it for
        // equality and change payloads.
        return VideosMoveInDetailItem(
            title = TextResource.fromStringId(R.string.move_in_share_videos_label),
            videos = videoItemList,
            shouldShowVideoLoader
        )
    }

    override fun toNotAvailableInstructionsItem(): NotAvailableInstructionsMoveInDetailItem {
        return NotAvailableInstructionsMoveInDetailItem
    }

    /**
     * Only BLUEGROUND_KEY_PARTNER gets its own lock-box title resource. Every other access type
     * falls back to the generic code label.
     */
    private fun AccessMethodType.mapLockBoxTitle(): Int = when (this) {
        AccessMethodType.BLUEGROUND_KEY_PARTNER -> R.string.move_in_lock_box_blueground_key_partner_label_title
        else -> R.string.move_in_lock_box_code_label
    }
}
