@file:JvmName("SubmitMoveInDateErrorKt")

package com.soldevik.movein.models

/**
 * Collection of [SubmitMoveInDateError] which indicates blocking state on MoveInDate submitting.
 */
val SUBMIT_MOVE_IN_DATE_BLOCKING_ERRORS: Set<SubmitMoveInDateError> = setOf(
    SubmitMoveInDateError.INVALID_CHECK_IN_STATUS,
    SubmitMoveInDateError.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_ON_THE_DAY_OF_CHECK_IN,
    SubmitMoveInDateError.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_AT_CURRENT_STATE,
)
