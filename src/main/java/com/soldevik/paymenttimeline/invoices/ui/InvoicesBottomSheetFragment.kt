/*
 * Shows the Compose InvoicesScreen for one transaction inside a sheet fragment, with the
 * transaction id taken from its arguments. Going back dismisses the sheet, and opening a PDF hands
 * its URL to the injected Navigator. The sheet is expanded once its view exists.
 */
package com.soldevik.paymenttimeline.invoices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InvoicesBottomSheetFragment : Hilt_InvoicesBottomSheetFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read on first use; throws if there are no arguments or the id key is missing, so whoever
     * creates the fragment must set it.
     */
    private val transactionId: String by lazy {
        requireArguments().getString(BUNDLE_TRANSACTION_ID)!!
    }

    private val onNavigateBack: () -> Unit = {
        dismiss()
    }

    private val onOpenPdf: (url: String) -> Unit = { url ->
        navigator.openUri(url)
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view's lifecycle owner is destroyed, so it never
        // outlives the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                InvoicesScreen(
                    transactionId = transactionId,
                    onNavigateBack = onNavigateBack,
                    onOpenPdf = onOpenPdf,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expand()
    }

    companion object {
        /**
         * Argument key under which the transaction id must be stored.
         */
        const val BUNDLE_TRANSACTION_ID = "InvoicesBottomSheetFragment_transactionId"
    }
}
