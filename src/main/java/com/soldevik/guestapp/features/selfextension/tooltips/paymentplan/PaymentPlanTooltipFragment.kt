/*
 * Shows a dismissible list of payment plan options and passes the chosen installment on to the
 * rest of the self-extension flow. The options come from the fragment arguments and go to the
 * fragment's own view model as a LoadData intent. Its state then feeds the adapter. A tap sends
 * SelectInstallment to that view model, and the fragment waits for its RecalculatePriceBreakDown
 * event. It then forwards the installment to the activity-scoped communicator view model, which
 * other screens of the same activity can share, and closes.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.soldevik.designsystem.R
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.core.recyclerview.DividerItemDecoration
import com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel.SelfExtensionCommunicatorIntent
import com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel.SelfExtensionCommunicatorViewModel
import com.soldevik.guestapp.features.selfextension.databinding.FragmentPaymentPlanTooltipBinding
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.PaymentPlanTooltipAdapter
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipIntent
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipState
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipUIEvent
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipViewModel
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanOption
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionPageViewTitle
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentPlanTooltipFragment : Hilt_PaymentPlanTooltipFragment() {

    companion object {
        /**
         * Key for the arguments entry that holds the options list; only PaymentPlanOption elements
         * of that list are used.
         */
        const val BUNDLE_PAYMENT_PLAN_OPTIONS = "PaymentPlanTooltipFragment:paymentPlanOptions"
    }

    @Inject
    lateinit var selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker

    // Keeps only the PaymentPlanOption entries of the passed list; anything else yields an empty list
    private val paymentPlanOptions: List<PaymentPlanOption> by lazy {
        (requireArguments().get(BUNDLE_PAYMENT_PLAN_OPTIONS) as? List<*>)
            ?.filterIsInstance<PaymentPlanOption>()
            ?: emptyList()
    }

    private val binding by viewBinding(FragmentPaymentPlanTooltipBinding::bind)
    private val viewModel by viewModels<PaymentPlanTooltipViewModel>()
    private val communicatorViewModel by activityViewModels<SelfExtensionCommunicatorViewModel>()

    /**
     * The tap does not close the dialog or touch the list itself; closing happens only when the
     * view model answers with a UI event.
     */
    private val onGenericItemClick: (Installments) -> Unit = {
        viewModel.processIntent(PaymentPlanTooltipIntent.SelectInstallment(it))
    }

    /**
     * Built during construction, so onGenericItemClick must stay declared above it, because Kotlin
     * initializes properties in source order.
     */
    private val adapter = PaymentPlanTooltipAdapter(onGenericItemClick)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPaymentPlanTooltipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every onViewCreated, so a recreated view logs another page view.
        selfExtensionAnalyticsTracker.pageView(SelfExtensionPageViewTitle.PAYMENTS_PLAN_SELECTION)

        isCancelable = true
        setUpList()

        // Both collectors are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the fragment may live on.
        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner) {
            renderState(it)
        }

        viewModel.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner) {
            renderUIEvent(it)
        }

        // Sent on every view creation, so a recreated view reloads the same argument list.
        viewModel.processIntent(PaymentPlanTooltipIntent.LoadData(paymentPlanOptions))
    }

    private fun renderState(state: PaymentPlanTooltipState) {
        // Each state replaces the adapter's whole list with state.items.
        adapter.submitList(state.items)
    }

    private fun renderUIEvent(uiEvent: PaymentPlanTooltipUIEvent) {
        when (uiEvent) {
            is PaymentPlanTooltipUIEvent.RecalculatePriceBreakDown -> {
                // The installment goes to the activity-scoped view model so the price breakdown
                // outside this dialog is recalculated, and only then is the dialog dismissed.
                SelfExtensionCommunicatorIntent.RecalculatePriceBreakDown(uiEvent.selectedInstallment)
                    .also { communicatorViewModel.processIntent(it) }
                dismiss()
            }
        }
    }

    private fun setUpList() {
        with(binding) {
            paymentPlanTooltipList.adapter = adapter
            // Divider insets come from design-system keylines: keyline_52 at the start and
            // keyline_20 at the end.
            paymentPlanTooltipList.addItemDecoration(
                DividerItemDecoration(requireContext())
                    .withMarginStart(R.dimen.keyline_52)
                    .withMarginEnd(R.dimen.keyline_20)
            )
        }
    }
}
