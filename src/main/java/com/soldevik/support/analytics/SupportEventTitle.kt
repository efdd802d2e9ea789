/*
 * Lists the event names the support screens report, each constant carrying the lowercase
 * snake_case string kept in title. Code that reads title gets this string, so editing a string
 * changes the emitted name while the Kotlin constant stays the same, and renaming a constant
 * leaves the emitted name untouched.
 */
package com.soldevik.support.analytics

enum class SupportEventTitle(val title: String) {
    SUPPORT_CASE_LIST_NEW_PROMPT_TAPPED("support_case_list_new_prompt_tapped"),
    SUPPORT_CASE_LIST_ITEM_TAPPED("support_case_list_item_tapped"),
    CLEANING_LIST_ACTION("cleaning_list_action"),
    CLEANING_LIST_NEW_PROMPT_TAPPED("cleaning_list_new_prompt_tapped"),
    CLEANING_LIST_ITEM_TAPPED("cleaning_list_item_tapped"),
    CLEANING_DETAILS_ACTION("cleaning_details_action"),
    SUPPORT_ACTION("support_action"),
    SUPPORT_SESSION_CANCEL_DIALOG_ACTION("support_session_cancel_dialog_action"),
    SUPPORT_SESSION_CLOSE_ACTION("support_session_close_action"),
    CHAT_INPUT_ACTION("chat_input_action"),
    SUPPORT_SESSION_CREATE_NEW_SESSION("support_session_create_new_session"),
    SUPPORT_SESSION_ACTION("support_session_action"),
    SUPPORT_FOLLOW_UP_OVERFLOW_ACTION("support_follow_up_overflow_action"),
    SUPPORT_FOLLOW_UP_FAILED("support_follow_up_failed"),
    SUPPORT_FOLLOW_UP_FAILED_ACTION("support_follow_up_failed_action")
}
