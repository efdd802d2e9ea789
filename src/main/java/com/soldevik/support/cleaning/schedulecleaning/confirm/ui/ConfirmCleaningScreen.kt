package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

/**
 * Private to this file, so changing this count affects only this screen's code.
 */
private const val COLLAPSE_THRESHOLD = 3

// Test tags for the confirm cleaning screen.
const val TERMS_AND_CONDITIONS_TAG = "terms_and_conditions_url_tag"
/**
 * Each value must stay unique on this screen, because a single-node lookup by tag fails when two
 * nodes carry the same tag.
 */
const val CONFIRM_CLEANING_ROOT_TAG = "confirm_cleaning_root_tag"
const val CONFIRM_CLEANING_LIST_TAG = "confirm_cleaning_list_tag"
const val CONFIRM_CLEANING_SERVICES_TAG = "confirm_cleaning_services_tag"
const val CONFIRM_CLEANING_STARTS_TAG = "confirm_cleaning_starts_tag"
const val CONFIRM_CLEANING_ENDS_TAG = "confirm_cleaning_ends_tag"
const val CONFIRM_CLEANING_FREQUENCY_TAG = "confirm_cleaning_frequency_tag"
const val CONFIRM_CLEANING_SESSIONS_LIST_TAG = "confirm_cleaning_sessions_list_tag"
const val CONFIRM_CLEANING_VIEW_ALL_BUTTON_TAG = "confirm_cleaning_view_all_button_tag"
/**
 * Wrapped only to keep the line short; the string is still one literal and must match wherever
 * tests look it up.
 */
const val CONFIRM_CLEANING_PRICES_PER_SESSION_LIST_TAG =
    "confirm_cleaning_prices_per_session_list_tag"
const val CONFIRM_CLEANING_PRICE_PER_SESSION_TAG = "confirm_cleaning_price_per_session_tag"
const val CONFIRM_CLEANING_TOTAL_PRICE_TAG = "confirm_cleaning_total_price_tag"
const val CONFIRM_CLEANING_SUBTOTALS_LIST_TAG = "confirm_cleaning_subtotals_list_tag"
const val CONFIRM_CLEANING_CANCELLATION_POLICY_TEXT_TAG =
    "confirm_cleaning_cancellation_policy_text_tag"
const val CONFIRM_CLEANING_SUBMIT_BUTTON_TAG = "confirm_cleaning_submit_button_tag"
const val CONFIRM_CLEANING_CHANGE_PAYMENT_METHOD_TAG = "confirm_cleaning_change_payment_method_tag"
const val CONFIRM_CLEANING_IYZICO_PAYMENT_METHOD_TAG = "confirm_cleaning_iyzico_payment_method_tag"
const val CONFIRM_CLEANING_ADD_PAYMENT_METHOD_TAG = "confirm_cleaning_add_payment_method_tag"
const val CONFIRM_CLEANING_CHANGE_PAYMENT_METHOD_BUTTON_TAG =
    "confirm_cleaning_change_payment_method_button_tag"
const val CONFIRM_CLEANING_ADD_PAYMENT_METHOD_BUTTON_TAG =
    "confirm_cleaning_add_payment_method_button_tag"
