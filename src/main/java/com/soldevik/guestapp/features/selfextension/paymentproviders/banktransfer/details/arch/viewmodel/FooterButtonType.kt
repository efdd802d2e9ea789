/*
 * Two footer button kinds, each holding the string resource id of its own label.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

import androidx.annotation.StringRes
import com.soldevik.guestapp.features.selfextension.R

enum class FooterButtonType(@StringRes val title: Int) {
    UPLOAD_RECEIPT(R.string.self_extension_bank_transfer_upload_receipt_title),
    SUBMIT(R.string.self_extension_bank_transfer_submit_and_extend_title),
}
