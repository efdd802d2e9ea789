/*
 * Defines type predicates on InstructionsType, exposed to Java through a class named
 * InstructionsTypeKt.
 */
@file:JvmName("InstructionsTypeKt")

package com.soldevik.guestapp.features.movein.details.adapter.items

internal fun InstructionsType.isBuilding(): Boolean {
    return this == InstructionsType.BUILDING
}

internal fun InstructionsType.isApartment(): Boolean {
    return this == InstructionsType.APARTMENT
}
