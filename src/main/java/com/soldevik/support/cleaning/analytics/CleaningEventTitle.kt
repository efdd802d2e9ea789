/*
 * Lists the cleaning analytics event names; each constant carries the snake_case string that is
 * reported as the event's name.
 */
package com.soldevik.support.cleaning.analytics

enum class CleaningEventTitle(val title: String) {
    /**
     * The string, not the constant name, is what gets reported, so renaming a constant leaves the
     * data unchanged while editing a string changes the reported event name.
     */
    SCHEDULE_CLEANING_FREQUENCY_SELECTED("schedule_cleaning_frequency_selected"),
    SCHEDULE_CLEANING_SEE_PRICES_TAPPED("schedule_cleaning_see_prices_tapped"),
    SCHEDULE_CLEANING_CANCEL_TAPPED("schedule_cleaning_cancel_tapped"),
    SCHEDULE_CLEANING_CANCEL_DIALOG_ACTION("schedule_cleaning_cancel_dialog_action"),
    SCHEDULE_CLEANING_NEXT_TAPPED("schedule_cleaning_next_tapped"),
    SCHEDULE_CLEANING_SERVICE_TAPPED("schedule_cleaning_service_tapped"),
    SCHEDULE_CLEANING_READ_MORE_TAPPED("schedule_cleaning_read_more_tapped"),

    /**
     * Confirmation screen events share the cleaning_confirmation prefix.
     */
    CLEANING_CONFIRMATION_VIEW_ALL_TAPPED("cleaning_confirmation_view_all_tapped"),

    CLEANING_CONFIRMATION_CONFIRM_TAPPED("cleaning_confirmation_confirm_tapped"),
    CLEANING_CONFIRMATION_BACK_TAPPED("cleaning_confirmation_back_tapped"),
    CLEANING_CONFIRMATION_ADD_TAPPED("cleaning_confirmation_add_tapped"),
    CLEANING_CONFIRMATION_CHANGE_TAPPED("cleaning_confirmation_change_tapped"),
    CLEANING_CONFIRMATION_TERMS_TAPPED("cleaning_confirmation_terms_tapped"),
}
