/*
 * Failure kinds for submitting a move-in date; UNKNOWN is also the fallback when error resources
 * are looked up.
 */
package com.soldevik.movein.models

enum class SubmitMoveInDateError {

    SERVICE_UNAVAILABLE,
    INVALID_CHECK_IN_STATUS,
    INVALID_CHECK_IN_ENTRY_DATE,
    INVALID_SELECTED_CHECK_IN_METHOD,
    CHECK_IN_METHODS_NOT_FOUND,
    CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_ON_THE_DAY_OF_CHECK_IN,
    CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_AT_CURRENT_STATE,

    UNKNOWN,
}
