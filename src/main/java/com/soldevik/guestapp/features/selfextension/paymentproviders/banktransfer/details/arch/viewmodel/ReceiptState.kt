/*
 * Result of choosing a receipt: either a valid receipt with its two filenames, size and thumbnail
 * URI, or one of three failure kinds.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

sealed class ReceiptState {
    data class ValidReceipt(
        val uniqueFilename: String,
        val originalFilename: String,
        val size: String,
        val thumbnailUri: String,
    ) : ReceiptState()

    data object UploadFailed: ReceiptState()
    data object ExceedsMaxSize: ReceiptState()
    data object InvalidFileType: ReceiptState()
}
