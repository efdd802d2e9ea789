/*
 * Runs a Plaid payment inside a fragment whose view is a single Compose screen. The Pay intent
 * goes to the view model from onCreate. Once the view exists, the fragment collects the view
 * model's persisted UI events and navigates up on OnNavigateBack. The view model is built through
 * the injected factory, so the factory must be injected before the view model is first read.
 */
package com.soldevik.payments.providers.plaid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.payments.providers.plaid.arch.viewmodel.OnNavigateBack
import com.soldevik.payments.providers.plaid.arch.viewmodel.Pay
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderUIEvent
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModel
import com.soldevik.payments.providers.plaid.arch.viewmodel.PlaidProviderViewModelFactory
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PlaidPaymentFragment : Hilt_PlaidPaymentFragment() {

    @Inject
    lateinit var plaidProviderViewModelFactory: PlaidProviderViewModelFactory

    /**
     * Lazy, so the factory is first read in onCreate after super.onCreate, once injection has set
     * it.
     */
    private val plaidProviderViewModel by viewModels<PlaidProviderViewModel> { plaidProviderViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than from the view callbacks, so a fragment whose view is
        // rebuilt from the back stack does not send Pay again.
        plaidProviderViewModel.processIntent(Pay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed with the view
        // even while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlaidPayment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection uses viewLifecycleOwner, so it stops with the view; an event whose
        // contentIfNotHandled is null is skipped rather than rendered.
        plaidProviderViewModel.persistedUiEvents.safeLaunchWhenStarted(viewLifecycleOwner) {
            it.contentIfNotHandled?.let(::renderPlaidUIEvent)
        }
    }

    private fun renderPlaidUIEvent(uiEvent: PlaidProviderUIEvent) {
        when (uiEvent) {
            OnNavigateBack -> findNavController().navigateUp()
        }
    }
}

/**
 * The themed processing screen shown while the payment is handed back.
 */
@Composable
internal fun PlaidPayment() {
    ComposableSingletonsPlaidPaymentFragmentKt.`lambda-2`()
}
