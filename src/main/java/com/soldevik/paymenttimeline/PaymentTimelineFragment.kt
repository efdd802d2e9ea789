/*
 * Hosts the payment timeline screen in a fragment by returning a Compose view that renders
 * PaymentTimelineScreen inside BgTheme. The screen gets the view model and a set of callback
 * lambdas, and it decides when to call them. The fragment turns each call into navigation through
 * the injected navigator or nav controller, a Custom Tabs URL open, or a snackbar. The
 * invoice-failure snackbar sends a retry intent back into the view model, so control can loop from
 * screen to fragment to view model.
 */
package com.soldevik.paymenttimeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.arch.viewmodel.ClickInvoices
import com.soldevik.paymenttimeline.arch.viewmodel.ClickInvoicesSource
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineViewModel
import com.soldevik.paymenttimeline.navigation.PaymentTimelineNavigator
import com.soldevik.paymenttimeline.ui.PaymentTimelineScreen
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PaymentTimelineFragment : Hilt_PaymentTimelineFragment() {

    /**
     * Hilt fills this in, and it must be set before any navigation callback runs, since reading an
     * unset lateinit property throws.
     */
    @Inject
    lateinit var paymentTimelineNavigator: PaymentTimelineNavigator

    /**
     * Lazy so requireActivity is called only on the first URL click, when the fragment is
     * attached; calling it during construction would throw.
     */
    private val urlClickListener: CustomTabsOnUrlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    /**
     * Scoped to this fragment, so it survives configuration changes and is the same instance the
     * screen and the retry action use.
     */
    private val paymentTimelineViewModel by viewModels<PaymentTimelineViewModel>()

    /**
     * findNavController is looked up each time the lambda runs, not when it is created.
     */
    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToTransactionDetails: (String, Boolean) -> Unit =
        { transactionId, canReportAnyIssue ->
            paymentTimelineNavigator.navigateToTransactionDetails(
                this,
                transactionId,
                canReportAnyIssue,
            )
        }

    private val onNavigateToPaymentForm: (String) -> Unit = { transactionId ->
        paymentTimelineNavigator.navigateToPaymentForm(this, transactionId)
    }

    private val onNavigateToUrl: (String) -> Unit = {
        urlClickListener.onUrlClick(null, it)
    }

    private val onNavigateToInvoices: (String) -> Unit = { transactionId ->
        paymentTimelineNavigator.navigateToInvoices(this, transactionId)
    }

    /**
     * Does nothing if the view is already destroyed. The transaction id captured here goes into a
     * ClickInvoices intent whose source is TRY_AGAIN.
     */
    private val onShowInvoiceFetchFailure: (String) -> Unit = { transactionId ->
        view?.let {
            SnackbarManager.show(
                view = it,
                text = R.string.payment_timeline_snackbar_failed_to_load_invoices,
                actionName = R.string.payment_timeline_snackbar_try_again,
                style = SnackbarStyle.NEGATIVE,
                action = {
                    // Retry loading the invoices of the same transaction
                    paymentTimelineViewModel.processIntent(
                        ClickInvoices(
                            transactionId = transactionId,
                            source = ClickInvoicesSource.TRY_AGAIN
                        )
                    )
                }
            )
        }
    }

    /**
     * Resolves the text resource against the current context when the snackbar is shown, and skips
     * it if there is no view.
     */
    private val onShowSnackbar: (TextResource) -> Unit = { message ->
        view?.let { view ->
            SnackbarManager.show(
                view = view,
                text = message.asString(requireContext()),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the fragment's view lifecycle is destroyed, even if the
        // fragment itself lives on, for example on the back stack.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BgTheme {
                    PaymentTimelineScreen(
                        onNavigateUp = onNavigateUp,
                        onNavigateToUrl = onNavigateToUrl,
                        onNavigateToTransactionDetails = onNavigateToTransactionDetails,
                        onNavigateToPaymentForm = onNavigateToPaymentForm,
                        onNavigateToInvoices = onNavigateToInvoices,
                        onShowInvoiceFetchFailure = onShowInvoiceFetchFailure,
                        onShowSnackbar = onShowSnackbar,
                        viewModel = paymentTimelineViewModel,
                    )
                }
            }
        }
    }
}
