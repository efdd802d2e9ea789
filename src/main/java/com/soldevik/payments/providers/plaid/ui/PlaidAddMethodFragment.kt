/*
 * Shows the shared payment screen content inside BgTheme and turns view model events into
 * navigation. On a fresh creation it asks the view model, built by the injected factory, to start
 * adding a payment method. The view then collects persisted UI events while started and passes
 * each unhandled one on for rendering. An OnNavigateBack event moves up the navigation stack.
 */
package com.soldevik.payments.providers.plaid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.providers.plaid.arch.viewmodel.AddPaymentMethod
import com.soldevik.payments.providers.plaid.arch.viewmodel.OnNavigateBack
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderUIEvent
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModel
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModelFactory
import com.soldevik.payments.ui.BasePaymentScreenContent
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlaidAddMethodFragment : Hilt_PlaidAddMethodFragment() {

    @Inject
    lateinit var plaidProviderViewModelFactory: PlaidProviderViewModelFactory

    /**
     * This is lazy, so the factory is first read in onCreate, after Hilt has filled the lateinit
     * field.
     */
    private val plaidProviderViewModel by viewModels<PlaidProviderViewModel> { plaidProviderViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once for a new fragment; a recreated view or restored fragment does not send AddPaymentMethod again.
        if (savedInstanceState == null) {
            plaidProviderViewModel.processIntent(intent = AddPaymentMethod)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view's lifecycle, not the fragment's, so it follows
        // each recreated view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                BasePaymentScreenContent(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing viewLifecycleOwner ties the collection to the view, so a destroyed view stops
        // receiving events.
        plaidProviderViewModel.persistedUiEvents.safeLaunchWhenStarted(
            viewLifecycleOwner
        ) {
            // A null contentIfNotHandled drops the event; otherwise its content is passed to
            // renderPlaidUIEvent.
            it.contentIfNotHandled?.let { uiState -> renderPlaidUIEvent(uiEvent = uiState) }
        }
    }

    private fun renderPlaidUIEvent(uiEvent: PlaidProviderUIEvent) =
        when (uiEvent) {
            // The function is expression-bodied, so navigateUp's Boolean becomes its result, which
            // the caller ignores.
            OnNavigateBack -> findNavController().navigateUp()
        }
}
