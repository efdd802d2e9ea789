/*
 * Defines the closed set of intents that feed the bank transfer details logic. Because the class
 * is sealed, a `when` over it can be exhaustive, so adding a subtype forces each such handler to
 * cover it. Intents that carry input are data classes; the rest are payload-free data objects.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItem
import com.soldevik.payments.methods.PaymentMethod
import org.threeten.bp.LocalDate

sealed class BankTransferDetailsIntent {

    /**
     * Delivers the payment totals, end date, term-plan info and bank transfer accounts together in
     * one intent.
     */
    data class LoadData(
        val paymentMethodTotals: List<PaymentMethodTotal>,
        val endDate: LocalDate,
        val termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        val bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
    ) : BankTransferDetailsIntent()

    data class CopyBankDetail(
        val item: BankTransferDetailsItem.GenericBankTransferDetailsItem
    ) : BankTransferDetailsIntent()

    /**
     * Data objects compare equal only by type and carry no state.
     */
    data object ShareBankDetails : BankTransferDetailsIntent()

    data object ShowBankPicker : BankTransferDetailsIntent()

    data object DismissBankPickerRequest : BankTransferDetailsIntent()

    /**
     * Holds a raw position with no range check here.
     */
    data class SelectBankAccount(
        val index: Int
    ) : BankTransferDetailsIntent()

    data class AttachFile(val pickerResult: FilePickerResult) : BankTransferDetailsIntent()

    data object ClickRemoveFile : BankTransferDetailsIntent()

    /**
     * One intent serves several buttons, told apart by `type`.
     */
    data class ClickFooterButton(
        val type: FooterButtonType
    ) : BankTransferDetailsIntent()

    data object ClickBack : BankTransferDetailsIntent()

    data object ClickCancelPayment : BankTransferDetailsIntent()

    data object ClickCloseDialog : BankTransferDetailsIntent()

    data object ExecuteErrorAction : BankTransferDetailsIntent()
}
