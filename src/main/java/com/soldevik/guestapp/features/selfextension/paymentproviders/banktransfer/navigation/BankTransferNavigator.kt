package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.navigation

import com.soldevik.filepicker.arch.FilePickerDisplayOption

/**
 * Flow navigation actions are exposed as function values, so screens can take them directly as
 * click callbacks.
 */
interface BankTransferNavigator {
    /**
     * Push the Bank Details Screen
     */
    val navigateToBankDetails: () -> Unit

    /**
     * Push the successful payment screen
     */
    val navigateToSuccessfulPayment: () -> Unit

    /**
     * Exit BankTransfer flow out of Bank Transfer nav graph
     */
    val onExitBankTransferFlow: () -> Unit

    /**
     * Navigate to file picker
     */
    val navigateToFilePicker: (
        requestCode: Int,
        displayOptions: List<FilePickerDisplayOption>
    ) -> Unit

    /**
     * Exit BankTransfer flow -> back to payment methods screen
     */
    val navigateUpToPaymentMethods: () -> Unit

    /**
     * Open a native phone call.
     */
    val makeCall: (phone: String) -> Unit

    /**
     * Pop Back Stack
     */
    val navigateUp: () -> Unit
}
