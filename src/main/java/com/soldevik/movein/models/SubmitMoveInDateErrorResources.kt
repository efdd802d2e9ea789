/*
 * Pairs each submission error with the string resource for its title, one entry per error kind.
 * Lookup goes through the resources extension, which scans these entries for a matching error
 * field.
 */
package com.soldevik.movein.models

import androidx.annotation.StringRes
import com.soldevik.movein.R

/**
 * Lookups compare this error field, not the entry name, so an error kind added without an entry
 * here gets the UNKNOWN title.
 */
enum class SubmitMoveInDateErrorResources(
    val error: SubmitMoveInDateError,
    @StringRes val errorTitleResId: Int,
) {

    SERVICE_UNAVAILABLE(
        error = SubmitMoveInDateError.SERVICE_UNAVAILABLE,
        errorTitleResId = R.string.datetime_slot_submit_error_service_unavailable,
    ),

    INVALID_CHECK_IN_STATUS(
        error = SubmitMoveInDateError.INVALID_CHECK_IN_STATUS,
        errorTitleResId = R.string.datetime_slot_submit_error_invalid_check_in_status,
    ),

    INVALID_CHECK_IN_ENTRY_DATE(
        error = SubmitMoveInDateError.INVALID_CHECK_IN_ENTRY_DATE,
        errorTitleResId = R.string.datetime_slot_submit_error_invalid_check_in_entry_date,
    ),

    /**
     * This error has no text of its own and shares the UNKNOWN title string.
     */
    INVALID_SELECTED_CHECK_IN_METHOD(
        error = SubmitMoveInDateError.INVALID_SELECTED_CHECK_IN_METHOD,
        errorTitleResId = R.string.datetime_slot_submit_error_unknown,
    ),

    CHECK_IN_METHODS_NOT_FOUND(
        error = SubmitMoveInDateError.CHECK_IN_METHODS_NOT_FOUND,
        errorTitleResId = R.string.datetime_slot_submit_error_check_in_methods_not_found,
    ),

    CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_ON_THE_DAY_OF_CHECK_IN(
        error = SubmitMoveInDateError.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_ON_THE_DAY_OF_CHECK_IN,
        errorTitleResId = R.string.datetime_slot_submit_error_entry_date_update_not_allowed_on_the_day_of_check_in,
    ),

    CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_AT_CURRENT_STATE(
        error = SubmitMoveInDateError.CHECK_IN_ENTRY_DATE_UPDATE_NOT_ALLOWED_AT_CURRENT_STATE,
        errorTitleResId = R.string.datetime_slot_submit_error_entry_date_update_not_allowed_at_current_state,
    ),

    /**
     * The resources extension also returns this entry when no entry matches, so it has to stay in
     * place.
     */
    UNKNOWN(
        error = SubmitMoveInDateError.UNKNOWN,
        errorTitleResId = R.string.datetime_slot_submit_error_unknown,
    )
}
