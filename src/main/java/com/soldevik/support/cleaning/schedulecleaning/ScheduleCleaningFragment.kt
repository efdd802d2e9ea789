/*
 * Hosts the schedule-cleaning Compose navigation graph inside a fragment and turns each callback
 * the graph raises into a fragment-level action: going back, showing a snackbar, opening a URL in
 * Custom Tabs, or moving to a payment or cleaning-list screen through the injected navigators. The
 * callbacks are fields built when the fragment is constructed. They read the view, the nav
 * controller, the navigators and the activity only when they are invoked, so injection and an
 * attached activity are needed only by the time the graph calls them.
 */
package com.soldevik.support.cleaning.schedulecleaning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.city.Country
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.navigation.PaymentsNavigator
import com.soldevik.payments.providers.models.ServiceType
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.support.SupportNavigator
import com.soldevik.support.cleaning.schedulecleaning.navigation.ScheduleCleaningNavGraph
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Schedule cleaning module entry point.
 */
@AndroidEntryPoint
internal class ScheduleCleaningFragment : Hilt_ScheduleCleaningFragment() {

    /**
     * Hilt fills this when the fragment attaches, and it is read only inside the payment lambdas
     * below.
     */
    @Inject
    lateinit var paymentsNavigator: PaymentsNavigator

    /**
     * Read only by the cleaning-list callback.
     */
    @Inject
    lateinit var supportNavigator: SupportNavigator

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * If the view is already gone, the snackbar is dropped silently; inside run, the text is
     * resolved with the view's own context.
     */
    private val onShowSnackBar: (TextResource, SnackbarStyle) -> Unit = { textResource, style ->
        view?.run {
            SnackbarManager.show(
                view = this,
                text = textResource.asString(context),
                style = style,
            )
        }
    }

    /**
     * Always leaves the cleaning flow; only the new item id and the paid flag vary per call.
     */
    private val onNavigateToCleaningList: (newItemId: String?, isPaidCleaning: Boolean) -> Unit =
        { newItemId, isPaidCleaning ->
            supportNavigator.navigateToCleaningList(
                from = this,
                newItemId = newItemId,
                isPaidCleaning = isPaidCleaning,
                popCurrentDestination = true
            )
        }

    /**
     * Lazy, because requireActivity would throw at construction time; the listener is built once,
     * on the first URL opened, and reused after that.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(hostActivity = requireActivity())
    }

    /**
     * Passes no view, so the listener works from the URL string alone.
     */
    private val onOpenUrl: (url: String) -> Unit = {
        urlClickListener.onUrlClick(view = null, url = it)
    }

    /**
     * Takes no arguments; the payments navigator decides where the Plaid flow starts.
     */
    private val onNavigateToPlaid: () -> Unit = {
        paymentsNavigator.navigateToPlaidPayment(from = this)
    }

    /**
     * The service type is fixed to cleaning, and only the country comes from the graph.
     */
    private val onNavigateToStripe: (country: Country) -> Unit = {
        paymentsNavigator.navigateToStripePayment(
            from = this,
            serviceType = ServiceType.CLEANING,
            country = it
        )
    }

    /**
     * All three URLs are forwarded unchanged to the Iyzico flow.
     */
    private val onNavigateToIyzico: (redirectUrl: String, successUrl: String, failureUrl: String) -> Unit =
        { redirectUrl, successUrl, failureUrl ->
            paymentsNavigator.navigateToIyzicoPayment(
                from = this,
                redirectUrl = redirectUrl,
                successUrl = successUrl,
                failureUrl = failureUrl
            )
        }

    /**
     * Unlike the Plaid payment callback, this one opens the screen for adding a Plaid payment
     * method.
     */
    private val onNavigateToPlaidAccount: () -> Unit = {
        paymentsNavigator.navigateToAddPlaidPaymentMethod(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view-tree lifecycle owner, the fragment's view
            // lifecycle, is destroyed, so the UI does not outlive the view while the fragment
            // stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BgTheme {
                    // The callbacks are fields, so the graph gets the same instances on every
                    // recomposition.
                    ScheduleCleaningNavGraph(
                        onNavigateUp = onNavigateUp,
                        onOpenUrl = onOpenUrl,
                        onShowSnackBar = onShowSnackBar,
                        onNavigateToCleaningList = onNavigateToCleaningList,
                        onNavigateToPlaid = onNavigateToPlaid,
                        onNavigateToStripe = onNavigateToStripe,
                        onNavigateToIyzico = onNavigateToIyzico,
                        onNavigateToPlaidAccount = onNavigateToPlaidAccount
                    )
                }
            }
        }
    }
}
