/*
 * Runs a Stripe payment in a fragment that shows the shared Compose payment screen while
 * StripeProviderViewModel does the work. The fragment's arguments give the service type and
 * country, which are handed to the view model in onCreate. Activity results go to the view model
 * as HandleCardPaymentResult. Its one-shot UI events come back through persistedUiEvents, and
 * OnNavigateBack pops the navigation stack. The view model is built by the injected factory, so
 * injection must finish before its first use in onCreate.
 */
package com.soldevik.payments.providers.stripe.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.city.Country
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.payments.providers.stripe.arch.viewmodel.HandleCardPaymentResult
import com.soldevik.payments.providers.stripe.arch.viewmodel.OnNavigateBack
import com.soldevik.payments.providers.stripe.arch.viewmodel.Pay
import com.soldevik.payments.providers.stripe.arch.viewmodel.StripeProviderUIEvent
import com.soldevik.payments.providers.stripe.arch.viewmodel.StripeProviderViewModel
import com.soldevik.payments.providers.stripe.arch.viewmodel.StripeProviderViewModelFactory
import com.soldevik.payments.ui.BasePaymentScreenContent
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StripePaymentFragment : Hilt_StripePaymentFragment() {

    @Inject
    lateinit var stripeProviderViewModelFactory: StripeProviderViewModelFactory

    /**
     * A missing argument, or one that is not a ServiceType, falls back to UNDEFINED instead of
     * failing. requireArguments still throws if the fragment has no arguments bundle at all.
     */
    private val serviceType: ServiceType by lazy {
        requireArguments().getSerializable(BUNDLE_SERVICE_TYPE) as? ServiceType
            ?: ServiceType.UNDEFINED
    }

    /**
     * Unlike serviceType, country is required: a missing value or one of another type makes this
     * cast throw on first access, which happens in onCreate.
     */
    private val country: Country by lazy {
        requireArguments().getSerializable(BUNDLE_COUNTRY) as Country
    }

    /**
     * The factory is only used when the fragment's viewModelStore holds no instance yet. An
     * existing instance is returned as is.
     */
    private val stripeProviderViewModel: StripeProviderViewModel by viewModels { stripeProviderViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs before Pay, so the view model has serviceType and country when Pay is
        // processed. init runs again whenever the fragment is recreated; Pay only for a new one.
        stripeProviderViewModel.init(serviceType, country)
        if (savedInstanceState == null) {
            stripeProviderViewModel.processIntent(Pay)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // This ties the composition to the fragment's view lifecycle, so it is disposed when
            // that view is destroyed, not merely when it is detached from a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    BasePaymentScreenContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is scoped to the view's lifecycle owner, so it restarts with each new view. A
        // null from contentIfNotHandled skips the event, so only events that hand back content are
        // rendered.
        stripeProviderViewModel.persistedUiEvents.safeLaunchWhenStarted(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { renderStripeUIEvent(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with its requestCode, leaving the view model to decide whether
        // it belongs to the card payment. resultCode is not passed on.
        stripeProviderViewModel.processIntent(HandleCardPaymentResult(requestCode, data))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's gateway holds this fragment. Dropped when the screen is recreated, so
        // the new fragment keeps the view model it was injected with, whose gateway holds it.
        if (requireActivity().isChangingConfigurations) viewModelStore.clear()
    }

    private fun renderStripeUIEvent(stripeUIEvent: StripeProviderUIEvent) {
        when (stripeUIEvent) {
            OnNavigateBack -> {
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        /**
         * Callers must build the arguments bundle with these exact keys; a wrong country key makes
         * the fragment throw.
         */
        const val BUNDLE_SERVICE_TYPE: String = "StripePaymentFragment_serviceType"
        const val BUNDLE_COUNTRY: String = "StripePaymentFragment_country"
    }
}
