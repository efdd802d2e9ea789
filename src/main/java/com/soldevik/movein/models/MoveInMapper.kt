/*
 * Maps a move-in response to a storable move-in with its photos, and maps that back to the MoveIn
 * model. On the way in, building and apartment instruction photos go into one list, and each photo
 * is tagged with its reservation, instruction type and index. On the way out, that list is sorted
 * by position and passed with the stored arrangement to ArrangementMapper.
 */
package com.soldevik.movein.models

import com.soldevik.enums.CheckInStateMapper
import com.soldevik.guestapp.database.movein.InstructionsType
import com.soldevik.guestapp.database.movein.MoveInEntity
import com.soldevik.guestapp.database.movein.MoveInWithPhotosEntity
import com.soldevik.guestapp.database.movein.PhotoEntity
import com.soldevik.movein.arch.remote.MoveInResponse

class MoveInMapper(
    private val assignedUserMapper: AssignedUserMapper,
    private val arrangementMapper: ArrangementMapper,
    private val photoMapper: PhotoMapper
) {

    fun toMoveInEntity(response: MoveInResponse): MoveInWithPhotosEntity {
        val assignedUser = response.assignedUser?.let {
            assignedUserMapper.toAssignedUserEntity(it)
        }
        val arrangement = arrangementMapper.toArrangementEntity(response.selectedArrangement)

        // Each photo's position is its index within its own instructions list, so building and
        // apartment photos both start at 0. Only the instructionsType tag tells the two groups
        // apart in the combined list.
        val buildingInstructionsPhotos = response.selectedArrangement.buildingInstructions.photos.mapIndexed { index, photoResponse ->
            photoMapper.toPhotoEntity(
                reservationId = response.reservationId,
                instructionsType = InstructionsType.BUILDING,
                photo = photoResponse,
                photoOrderPosition = index
            )
        }
        val apartmentInstructionsPhotos =
            response.selectedArrangement.apartmentInstructions.photos.mapIndexed { index, photoResponse ->
                photoMapper.toPhotoEntity(
                    reservationId = response.reservationId,
                    instructionsType = InstructionsType.APARTMENT,
                    photo = photoResponse,
                    photoOrderPosition = index
                )
            }
        // Building photos come first, then apartment photos. For example, 2 building and 3
        // apartment photos give a list of 5 with positions 0, 1, 0, 1, 2.
        val images: MutableList<PhotoEntity> = buildingInstructionsPhotos
            .toMutableList()
            .apply { addAll(apartmentInstructionsPhotos) }

        // The selected date range is split into separate start and end columns, and the state enum
        // is stored as its raw value.
        return MoveInWithPhotosEntity(
            moveIn = MoveInEntity(
                reservationId = response.reservationId,
                minDate = response.minDate,
                maxDate = response.maxDate,
                selectedDateStart = response.selectedDateRange.start,
                selectedDateEnd = response.selectedDateRange.end,
                state = response.state.value,
                assignedUser = assignedUser,
                selectedArrangement = arrangement,
                isSelfCheckIn = response.selectedArrangement.isSelfCheckIn
            ),
            photos = images
        )
    }

    /**
     * Reverses toMoveInEntity: the raw state is resolved through CheckInStateMapper, and photos
     * are sorted by position before ArrangementMapper gets them. Because sortedBy is stable,
     * stored positions 0, 1, 0, 1, 2 come out as 0, 0, 1, 1, 2, and equal positions keep their
     * stored order.
     */
    fun toMoveIn(
        entity: MoveInWithPhotosEntity
    ): MoveIn = MoveIn(
        reservationId = entity.moveIn.reservationId,
        minDate = entity.moveIn.minDate,
        maxDate = entity.moveIn.maxDate,
        selectedDateStart = entity.moveIn.selectedDateStart,
        selectedDateEnd = entity.moveIn.selectedDateEnd,
        state = CheckInStateMapper.fromValue(entity.moveIn.state),
        assignedUser = entity.moveIn.assignedUser?.let {
            // A missing assigned user stays null rather than being mapped.
            assignedUserMapper.toAssignedUser(it)
        },
        selectedArrangement = arrangementMapper.toArrangement(
            entity.moveIn.selectedArrangement,
            entity.photos.sortedBy { it.position }
        ),
        isSelfCheckIn = entity.moveIn.isSelfCheckIn
    )
}
