/*
 * Copies the assigned user's name and phone field by field between the response, entity and domain
 * types.
 */
package com.soldevik.movein.models

import com.soldevik.guestapp.database.movein.AssignedUserEntity
import com.soldevik.movein.arch.remote.AssignedUserResponse

class AssignedUserMapper {

    /**
     * This overload takes the network response; the overload further down takes the domain model.
     * Both produce the same entity shape.
     */
    fun toAssignedUserEntity(response: AssignedUserResponse) =
        AssignedUserEntity(
            firstName = response.firstName,
            lastName = response.lastName,
            phone = response.phone
        )

    fun toAssignedUser(entity: AssignedUserEntity) =
        AssignedUser(
            firstName = entity.firstName,
            lastName = entity.lastName,
            phone = entity.phone
        )

    /**
     * Used when a domain user must be written back to the database.
     */
    fun toAssignedUserEntity(assignedUser: AssignedUser) =
        AssignedUserEntity(
            firstName = assignedUser.firstName,
            lastName = assignedUser.lastName,
            phone = assignedUser.phone
        )
}
