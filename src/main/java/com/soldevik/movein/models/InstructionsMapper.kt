/*
 * Converts instruction data both ways: a remote response becomes a stored entity. A stored entity
 * plus its photo entities becomes the app-level Instructions model, with each photo converted by
 * the injected PhotoMapper.
 */
package com.soldevik.movein.models

import com.soldevik.guestapp.database.movein.InstructionsEntity
import com.soldevik.guestapp.database.movein.PhotoEntity
import com.soldevik.movein.arch.remote.InstructionsResponse

class InstructionsMapper(
    private val photoMapper: PhotoMapper
) {

    fun toInstructionsEntity(response: InstructionsResponse): InstructionsEntity =
        InstructionsEntity(
            showSensitiveData = response.showSensitiveData,
            code = response.code,
            html = response.html,
            markdown = response.markdown,
            type = response.type
        )

    /**
     * The type stays a raw value in storage and is only resolved to an access method type here
     * through AccessMethodTypeMapper, and photos keep the order of the list passed in.
     */
    fun toInstructions(entity: InstructionsEntity, photos: List<PhotoEntity>): Instructions =
        Instructions(
            showSensitiveData = entity.showSensitiveData,
            code = entity.code,
            html = entity.html,
            markdown = entity.markdown,
            type = AccessMethodTypeMapper.fromValue(entity.type),
            photos = photos.map { photoMapper.toPhoto(it) }
        )
}
