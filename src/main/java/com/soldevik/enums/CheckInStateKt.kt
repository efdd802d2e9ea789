/*
 * Collects the check-in states treated as editable; the set holds only SPECIFIED.
 */
@file:JvmName("CheckInStateKt")

package com.soldevik.enums

val EDITABLE_MOVE_IN_STATES = setOf(
    CheckInState.SPECIFIED
)
