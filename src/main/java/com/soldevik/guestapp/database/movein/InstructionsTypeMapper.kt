/*
 * Looks up a type case-insensitively, so "Building" gives BUILDING and null or unknown gives
 * UNDEFINED.
 */
package com.soldevik.guestapp.database.movein

object InstructionsTypeMapper {

    fun fromValue(value: String?): InstructionsType {
        return InstructionsType.values().find { it.value.equals(value, true) }
            ?: InstructionsType.UNDEFINED
    }
}
