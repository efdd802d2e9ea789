/*
 * Converts between the remote photo response, the stored photo entity and the Photo model. Stored
 * rows also get the reservation id, the instructions type's value and a position. Reading a row
 * back keeps only the base URL and file name, so those extra fields are dropped.
 */
package com.soldevik.movein.models

import com.soldevik.guestapp.database.movein.InstructionsType
import com.soldevik.guestapp.database.movein.PhotoEntity
import com.soldevik.movein.arch.remote.PhotoResponse

class PhotoMapper {

    /**
     * The caller supplies photoOrderPosition, which fixes the stored order of photos; this mapper never
     * derives it.
     */
    fun toPhotoEntity(
        reservationId: String,
        instructionsType: InstructionsType,
        photo: PhotoResponse,
        photoOrderPosition: Int
    ): PhotoEntity {
        return PhotoEntity(
            reservationId = reservationId,
            type = instructionsType.value,
            baseURL = photo.baseURL,
            filename = photo.filename,
            position = photoOrderPosition
        )
    }

    fun toPhoto(entity: PhotoEntity): Photo {
        return Photo(
            baseURL = entity.baseURL,
            filename = entity.filename
        )
    }
}
