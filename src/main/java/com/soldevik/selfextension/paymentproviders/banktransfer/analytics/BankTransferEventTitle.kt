/*
 * Event names sent to analytics. Each constant's title string, not its Kotlin name, is what
 * BankTransferEvent reports.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.analytics

enum class BankTransferEventTitle(val title: String) {
    LANDING_START_TAPPED(title = "bank_transfer_landing_start_tapped"),
    /**
     * This reported string drops the "details" word that appears in the constant name, as several
     * entries below also do, so analytics queries must match the title.
     */
    DETAILS_CANCEL_CONFIRMED_TAPPED(title = "bank_transfer_cancel_confirmed_tapped"),
    DETAILS_SHARE_TAPPED(title = "bank_transfer_details_share_tapped"),
    DETAILS_CHANGE_TAPPED(title = "bank_transfer_details_change_tapped"),
    DETAILS_BANK_ACCOUNT_CHANGED(title = "bank_transfer_bank_account_changed"),
    DETAILS_UPLOAD_RECEIPT_TAPPED(title = "bank_transfer_upload_receipt_tapped"),
    DETAILS_SESSION_EXPIRED(title = "bank_transfer_details_session_expired"),
    DETAILS_DELETE_ATTACHMENT_TAPPED(title = "bank_transfer_delete_attachment_tapped"),
    DETAILS_SUBMIT_TAPPED(title = "bank_transfer_details_submit_tapped"),
    EXPIRED_CHECK_AVAILABILITY_TAPPED(title = "bank_transfer_check_availability_tapped"),
    CALL_US_TAPPED(title = "bank_transfer_call_us_tapped"),
    ATTACHMENT_ERROR(title = "bank_transfer_attachment_error"),
}
