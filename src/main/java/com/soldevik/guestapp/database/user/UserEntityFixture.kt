/*
 * Builds a UserEntity whose string fields default to their own parameter names and whose
 * isUnwelcome defaults to false.
 */
package com.soldevik.guestapp.database.user

fun createUserEntity(
    userId: String = "userId",
    firstName: String = "firstName",
    lastName: String = "lastName",
    code: String = "code",
    analyticsUserId: String = "analyticsUserId",
    isUnwelcome: Boolean = false
): UserEntity = UserEntity(
    userId = userId,
    firstName = firstName,
    lastName = lastName,
    code = code,
    analyticsUserId = analyticsUserId,
    isUnwelcome = isUnwelcome
)
