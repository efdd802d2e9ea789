package com.soldevik.movein.models

import com.soldevik.guestapp.database.movein.InstructionsType
import com.soldevik.guestapp.database.movein.PhotoEntity
import com.soldevik.movein.arch.remote.PhotoResponse

class PhotoMapper {

    /**
     * The caller supplies position, which fixes the stored order of photos; this mapper never
     * derives it.
     */
    fun toPhotoEntity(
        reservationId: String,
        instructionsType: InstructionsType,
        response: PhotoResponse,
        position: Int
    ): PhotoEntity {
        return PhotoEntity(
            reservationId = reservationId,
            instructionsType = instructionsType.value,
            baseURL = response.baseURL,
            filename = response.filename,
            position = position
        )
    }

    /**
     * Drops reservationId, instructions type and position, so mapping back to an entity needs them
     * from elsewhere.
     */
    fun toPhoto(entity: PhotoEntity): Photo {
        return Photo(
            baseURL = entity.baseURL,
            filename = entity.filename
        )
    }
}
