/*
 * Sealed set of one-off events for the bank transfer details screen; since the class is sealed, a
 * `when` expression over it must handle every subtype or have an else branch.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.filepicker.arch.FilePickerDisplayOption

sealed class BankTransferDetailsUIEvent {

    data class BankDetailShared(
        val shareBankDetailsText: TextResource,
    ) : BankTransferDetailsUIEvent()

    /**
     * Carries the size limit and the display options the picker needs, so the screen can open it
     * from the event alone.
     */
    data class OpenFilePicker(
        val maxFileSize: Int,
        val filePickerOptions: List<FilePickerDisplayOption>
    ) : BankTransferDetailsUIEvent()

    data object BankTransferSucceed : BankTransferDetailsUIEvent()
    data class MakeCall(val contactPhone: String) : BankTransferDetailsUIEvent()

    data object ExtendExpirationSucceed : BankTransferDetailsUIEvent()

    data object ExitBankTransferFlow : BankTransferDetailsUIEvent()
}
