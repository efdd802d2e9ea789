/*
 * Action strings sent under the "action" metadata key. trackInboxDetailsAction sends whichever
 * constant it is given, and trackInboxItemTapped always sends ITEM_TAPPED.
 */
package com.soldevik.inbox.analytics

enum class InboxEventAction(val value: String) {
    ITEM_TAPPED("item_tapped"),
    MOVE_IN_INSTRUCTIONS_TAPPED("move_in_instructions_tapped"),
    REQUEST_DETAILS_TAPPED("request_details_tapped"),
    SUBMIT_NPS_TAPPED("submit_nps_tapped"),
    SUBMIT_RATING_TAPPED("submit_rating_tapped"),
    SUBMIT_TASK_FEEDBACK_TAPPED("submit_task_feedback_tapped"),
    STAY_EXTENSIONS_TAPPED("stay_extensions_tapped"),
    FILL_SECURITY_DEPOSIT_FORM_TAPPED("fill_security_deposit_form_tapped"),
    EXTEND_STAY_TAPPED("extend_stay_tapped"),
    SELF_EXTENSION_CONTACT_US_TAPPED("self_extension_contact_us_tapped"),
    START_NEW_REQUEST_TAPPED("start_new_request_tapped")
}
