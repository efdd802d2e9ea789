/*
 * Converts a move-in arrangement between its network response, its database entity and its domain
 * model. Both instruction blocks go through the same InstructionsMapper. Photos are stored apart
 * from the arrangement entity, so the caller must pass them in when the domain model is rebuilt.
 */
package com.soldevik.movein.models

import com.soldevik.guestapp.database.movein.ArrangementEntity
import com.soldevik.guestapp.database.movein.InstructionsType
import com.soldevik.guestapp.database.movein.PhotoEntity
import com.soldevik.movein.arch.remote.ArrangementResponse

class ArrangementMapper(private val instructionsMapper: InstructionsMapper) {

    /**
     * Photos are not part of this path; only the two instruction blocks are mapped into the
     * entity.
     */
    fun toArrangementEntity(response: ArrangementResponse) =
        ArrangementEntity(
            id = response.id,
            buildingInstructions = instructionsMapper.toInstructionsEntity(response.buildingInstructions),
            apartmentInstructions = instructionsMapper.toInstructionsEntity(response.apartmentInstructions)
        )

    /**
     * Photos are split by their type string. A photo whose type is neither the building nor the
     * apartment value ends up in neither list and is dropped.
     */
    fun toArrangement(entity: ArrangementEntity, photos: List<PhotoEntity>) =
        Arrangement(
            id = entity.id,
            buildingInstructions = instructionsMapper.toInstructions(
                entity.buildingInstructions,
                photos.filter { it.type == InstructionsType.BUILDING.value }
            ),
            apartmentInstructions = instructionsMapper.toInstructions(
                entity.apartmentInstructions,
                photos.filter { it.type == InstructionsType.APARTMENT.value }
            )
        )
}
