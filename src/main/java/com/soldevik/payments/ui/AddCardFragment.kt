/*
 * Hosts the add-card Compose screen inside a fragment. It reads the payment provider from the
 * fragment arguments, wraps AddCardScreen in BgTheme, and passes two callbacks: one pops the
 * navigation back stack, the other shows a negative snackbar on the fragment's view.
 */
package com.soldevik.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddCardFragment : Hilt_AddCardFragment() {

    /**
     * Read on first composition. A missing or non-PaymentProvider value becomes UNDEFINED, but
     * requireArguments throws if the fragment has no arguments at all.
     */
    private val paymentProvider by lazy {
        requireArguments().getSerializable(BUNDLE_PAYMENT_PROVIDER) as? PaymentProvider
            ?: PaymentProvider.UNDEFINED
    }

    /**
     * The view is null before onCreateView returns or after it is destroyed, and the snackbar is
     * then silently skipped.
     */
    private val onShowSnackBar: (Int) -> Unit = { stringId: Int ->
        view?.let { SnackbarManager.show(it, stringId, style = SnackbarStyle.NEGATIVE) }
    }

    private val onNavigateUp: () -> Unit = { findNavController().navigateUp() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's own.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                AddCardScreen(
                    paymentProvider = paymentProvider,
                    onNavigateUp = onNavigateUp,
                    onShowSnackBar = onShowSnackBar
                )
            }
        }
    }

    companion object {
        const val BUNDLE_PAYMENT_PROVIDER = "AddCardFragment_paymentProvider"
    }
}
