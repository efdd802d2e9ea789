/*
 * Converts between the remote UserResponse, the domain User and the database UserEntity, copying
 * all six fields one-to-one with no transformation or validation. Responses and entities both map
 * to User, and only User maps to UserEntity.
 */
package com.soldevik.user.models

import com.soldevik.guestapp.database.user.UserEntity
import com.soldevik.user.arch.remote.UserResponse
import javax.inject.Inject

class UserMapper @Inject constructor() {

    fun toUser(response: UserResponse): User =
        User(
            userId = response.userId,
            firstName = response.firstName,
            lastName = response.lastName,
            code = response.code,
            analyticsUserId = response.analyticsUserId,
            isUnwelcome = response.isUnwelcome
        )

    fun toUser(userEntity: UserEntity): User =
        User(
            userId = userEntity.userId,
            firstName = userEntity.firstName,
            lastName = userEntity.lastName,
            code = userEntity.code,
            analyticsUserId = userEntity.analyticsUserId,
            isUnwelcome = userEntity.isUnwelcome
        )

    /**
     * Inverse of toUser(userEntity), so that entity-to-User round trip yields an equal User, since
     * data class equality compares every field.
     */
    fun toUserEntity(user: User): UserEntity =
        UserEntity(
            userId = user.userId,
            firstName = user.firstName,
            lastName = user.lastName,
            code = user.code,
            analyticsUserId = user.analyticsUserId,
            isUnwelcome = user.isUnwelcome
        )
}
