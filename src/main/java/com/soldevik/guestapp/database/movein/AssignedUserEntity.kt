/*
 * Holds an assigned person's first name, last name and phone.
 */
package com.soldevik.guestapp.database.movein

data class AssignedUserEntity(
    val firstName: String,
    val lastName: String,
    val phone: String
)
