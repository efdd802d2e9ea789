/*
 * Holds the contact details of the person assigned to a move-in.
 */
package com.soldevik.movein.models

data class AssignedUser(
    val firstName: String,
    val lastName: String,
    val phone: String
)
