/*
 * Drives navigation for the bank-transfer payment flow. Showing bank details and going back use
 * the NavHostController directly, while success, file picking, calls and leaving the flow are
 * handed to callbacks passed in. Leaving the flow runs the same callback as navigating up to
 * payment methods.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.navigation

import androidx.navigation.NavHostController
import com.soldevik.filepicker.arch.FilePickerDisplayOption

class BankTransferNavigatorImpl(
    private val navController: NavHostController,
    override val navigateToSuccessfulPayment: () -> Unit,
    private val onNavigateToFilePicker: (Int, List<FilePickerDisplayOption>) -> Unit,
    override val navigateUpToPaymentMethods: () -> Unit,
    override val makeCall: (String) -> Unit,
) : BankTransferNavigator {

    /**
     * Each read returns a new lambda. The route string must match a destination in the
     * controller's graph, or navigate throws.
     */
    override val navigateToBankDetails: () -> Unit
        get() = {
            navController.navigate("bank_details")
        }

    override val navigateUp: () -> Unit
        get() = {
            navController.navigateUp()
        }

    override val navigateToFilePicker: (Int, List<FilePickerDisplayOption>) -> Unit
        get() = onNavigateToFilePicker

    override val onExitBankTransferFlow: () -> Unit
        get() = navigateUpToPaymentMethods

}
