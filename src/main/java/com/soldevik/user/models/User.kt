/*
 * Immutable user model that UserMapper builds from responses and entities.
 */
package com.soldevik.user.models

data class User(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val code: String,
    val analyticsUserId: String,
    val isUnwelcome: Boolean
)
