/*
 * Runs the bank transfer payment flow as its own nested navigation host, opening on a landing
 * screen and moving to a bank details screen. A BankTransferNavigatorImpl wraps the local
 * NavController together with the outer callbacks, and both screens receive its lambdas rather
 * than the controller itself. The details view model is supplied by the caller, so its state
 * outlives this graph. Share and extension callbacks pass straight through to the details screen.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsViewModel
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.BankTransferDetailsScreen
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.ui.BankTransferLandingScreen
import com.soldevik.navigation.BgAnimatedNavHost
import com.soldevik.payments.methods.PaymentMethod
import org.threeten.bp.LocalDate

@Composable
fun BankTransferNavGraph(
    bankTransferDetailsViewModel: BankTransferDetailsViewModel,
    bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
    paymentMethodTotals: List<PaymentMethodTotal>,
    endDate: LocalDate,
    termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
    onBankDetailsShared: (shareSubject: TextResource) -> Unit,
    onExtendExpirationSucceed: () -> Unit,
    onNavigateToSuccessfulPayment: () -> Unit,
    onNavigateToFilePicker: (
        requestCode: Int,
        displayOptions: List<FilePickerDisplayOption>
    ) -> Unit,
    onNavigateUpToPaymentMethods: () -> Unit,
    onMakeCall: (phone: String) -> Unit
) {
    // The remembered controller survives recomposition, so the flow's back stack is kept while
    // this composable stays in composition; it is separate from the caller's navigation.
    val navController = rememberNavController()
    // Not remembered, so a new navigator is built on every recomposition, but each one wraps the
    // same remembered controller.
    val bankTransferNavigator = BankTransferNavigatorImpl(
        navController = navController,
        navigateToSuccessfulPayment = onNavigateToSuccessfulPayment,
        onNavigateToFilePicker = onNavigateToFilePicker,
        navigateUpToPaymentMethods = onNavigateUpToPaymentMethods,
        makeCall = onMakeCall
    )

    // Opens on the landing route; the details route is entered through the navigateToBankDetails
    // lambda handed to the landing screen.
    BgAnimatedNavHost(
        navController = navController,
        startDestination = BANK_TRANSFER_LANDING_DESTINATION
    ) {
        // Installments are passed separately even though they come from the same
        // termPlansPaymentMethodsInfo also given here.
        composable(route = BANK_TRANSFER_LANDING_DESTINATION) {
            BankTransferLandingScreen(
                termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
                endDate = endDate,
                installments = termPlansPaymentMethodsInfo.installments,
                onNavigateToDetails = bankTransferNavigator.navigateToBankDetails,
                onNavigateUp = bankTransferNavigator.navigateUpToPaymentMethods
            )
        }
        // Exit, call and file picker actions go through the navigator, while sharing and extension
        // success go straight to the caller.
        composable(route = BANK_DETAILS_DESTINATION) {
            BankTransferDetailsScreen(
                viewModel = bankTransferDetailsViewModel,
                paymentMethodTotals = paymentMethodTotals,
                endDate = endDate,
                termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
                bankTransferAccounts = bankTransferAccounts,
                onNavigateToSuccessfulPayment = bankTransferNavigator.navigateToSuccessfulPayment,
                onBankDetailsShared = onBankDetailsShared,
                onExtendExpirationSucceed = onExtendExpirationSucceed,
                onExitBankTransferFlow = bankTransferNavigator.onExitBankTransferFlow,
                onMakeCall = bankTransferNavigator.makeCall,
                onOpenFilePicker = bankTransferNavigator.navigateToFilePicker
            )
        }
    }
}

/**
 * Each route string keys one composable entry above, so the two values must stay distinct.
 */
const val BANK_TRANSFER_LANDING_DESTINATION = "bank_transfer_landing"
const val BANK_DETAILS_DESTINATION = "bank_details"
