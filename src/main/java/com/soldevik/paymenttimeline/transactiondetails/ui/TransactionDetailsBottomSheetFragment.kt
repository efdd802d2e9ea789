/*
 * Hosts the transaction details Compose screen in a bottom sheet. It passes the screen the
 * transaction id and next-payment flag from the fragment arguments, the view model and a set of
 * callback lambdas. The screen calls back to navigate up, to open invoices or the payment form
 * through PaymentTimelineNavigator, or to show snackbars on the fragment's view. The retry action
 * on the invoice-failure snackbar sends OpenInvoices with TRY_AGAIN back to the same view model.
 * Once the view exists, the sheet is expanded and made cancelable.
 */
package com.soldevik.paymenttimeline.transactiondetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.sheet.ComposeBottomSheetFragment
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.navigation.PaymentTimelineNavigator
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.OpenInvoices
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.OpenInvoicesSource
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsViewModel
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A [com.soldevik.designsystem.compose.sheet.ComposeBottomSheetFragment] which shows the details screen for a
 * transaction.
 */
@AndroidEntryPoint
internal class TransactionDetailsBottomSheetFragment :
    Hilt_TransactionDetailsBottomSheetFragment() {

    @Inject
    lateinit var paymentTimelineNavigator: PaymentTimelineNavigator

    /**
     * Lazy, so the arguments are read on first use during composition rather than at construction.
     * The !! throws if BUNDLE_TRANSACTION_ID was not put in the arguments, so callers must always
     * supply it.
     */
    private val transactionId: String by lazy {
        requireArguments().getString(BUNDLE_TRANSACTION_ID)!!
    }

    /**
     * A missing argument reads as false, so only callers that set it get next-payment behaviour.
     */
    private val isNextPayment: Boolean by lazy {
        requireArguments().getBoolean(BUNDLE_IS_NEXT_PAYMENT, false)
    }

    /**
     * viewModels() scopes the instance to this fragment, so the screen and the snackbar retry
     * action share one view model.
     */
    private val transactionDetailsViewModel: TransactionDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties the composition to the view tree lifecycle, so it is disposed when the
            // fragment's view is destroyed even if the fragment itself is kept.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BgTheme {
                    TransactionDetailsScreen(
                        transactionId = transactionId,
                        isNextPayment = isNextPayment,
                        viewModel = transactionDetailsViewModel,
                        onNavigateUp = onNavigateUp,
                        onNavigateToInvoices = onNavigateToInvoices,
                        onShowInvoiceFetchFailure = onShowInvoiceFetchFailure,
                        onShowSnackbar = onShowSnackbar,
                        onNavigateToPaymentForm = onNavigateToPaymentForm
                    )
                }
            }
        }
    }

    /**
     * These callbacks are property initializers, so they are set at construction and exist before
     * setContent first composes.
     */
    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToInvoices: (transactionId: String) -> Unit = { transactionId ->
        paymentTimelineNavigator.navigateToInvoices(from = this, transactionId = transactionId)
    }

    /**
     * Does nothing if the view is already gone, since the snackbar needs a view to attach to.
     */
    private val onShowInvoiceFetchFailure: () -> Unit = {
        view?.let {
            SnackbarManager.show(
                it,
                R.string.payment_timeline_snackbar_failed_to_load_invoices,
                R.string.payment_timeline_snackbar_try_again,
                style = SnackbarStyle.NEGATIVE,
                action = {
                    transactionDetailsViewModel.processIntent(
                        OpenInvoices(
                            OpenInvoicesSource.TRY_AGAIN
                        )
                    )
                }
            )
        }
    }

    private val onShowSnackbar: (TextResource) -> Unit = { textResource ->
        view?.let {
            // The TextResource is resolved with the current context only when the snackbar is
            // shown.
            val context = requireContext()
            SnackbarManager.show(it, textResource.asString(context))
        }
    }

    private val onNavigateToPaymentForm: (transactionId: String) -> Unit = { transactionId ->
        paymentTimelineNavigator.navigateToPaymentForm(
            from = this,
            transactionId = transactionId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expand()
        // Lets the sheet be dismissed by the user, for example with back or a touch outside it.
        isCancelable = true
    }

    companion object {
        /**
         * Callers that build the argument bundle must use these keys, or the reads above fail or
         * fall back to defaults.
         */
        const val BUNDLE_TRANSACTION_ID = "TransactionDetailsBottomSheetFragment_transactionId"
        const val BUNDLE_IS_NEXT_PAYMENT = "TransactionDetailsBottomSheetFragment_isNextPayment"
    }
}
