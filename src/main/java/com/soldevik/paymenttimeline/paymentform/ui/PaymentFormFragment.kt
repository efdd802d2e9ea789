/*
 * Fragment that shows the payment form screen in Compose and passes it the transaction id from its
 * arguments plus a back action that uses the navigation controller. The id is read lazily during
 * the first composition, so the arguments must contain BUNDLE_TRANSACTION_ID or that composition
 * throws.
 */
package com.soldevik.paymenttimeline.paymentform.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentFormFragment : Hilt_PaymentFormFragment() {

    /**
     * Throws if there are no arguments or if the key is absent.
     */
    private val transactionId: String by lazy {
        requireArguments().getString(BUNDLE_TRANSACTION_ID)!!
    }

    private val onNavigateUp: () -> Unit = {
        findNavController()
            .navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the fragment's view lifecycle instead of the
            // fragment's own lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    PaymentFormScreen(
                        transactionId = transactionId,
                        onNavigateUp = onNavigateUp
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Key under which callers must put the transaction id into the fragment's arguments.
         */
        internal const val BUNDLE_TRANSACTION_ID = "PaymentFormFragment_transactionId"
    }
}
