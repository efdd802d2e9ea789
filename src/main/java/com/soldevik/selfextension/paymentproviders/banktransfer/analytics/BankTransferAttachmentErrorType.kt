/*
 * Attachment failure kinds, reported as the "type" metadata value.
 */
package com.soldevik.selfextension.paymentproviders.banktransfer.analytics

enum class BankTransferAttachmentErrorType(val title: String) {
    LARGE_FILE(title = "large_file"),
    NOT_SUPPORTED(title = "not_supported"),
}
