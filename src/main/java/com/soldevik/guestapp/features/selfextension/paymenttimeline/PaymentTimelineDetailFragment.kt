/*
 * Shows a read-only list of payment timeline rows for a self-extension plan. When the view is
 * created, it logs a page view, sets up the toolbar with a close icon that navigates up, and
 * attaches the adapter. It then starts collecting view model state before sending one LoadData
 * intent built from the fragment arguments. Those arguments are unpacked lazily on first use:
 * installments and termPlan must be present or a NullPointerException is thrown, deposit may be
 * null, and a missing timeline becomes an empty list. Each state emission replaces the adapter's
 * list.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.R as DesignSystem
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.databinding.FragmentPaymentTimelineDetailBinding
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.PaymentTimelineAdapter
import com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel.PaymentTimelineDetailIntent
import com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel.PaymentTimelineDetailState
import com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel.PaymentTimelineDetailViewModel
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionPageViewTitle
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentTimelineDetailFragment :
    Hilt_PaymentTimelineDetailFragment(R.layout.fragment_payment_timeline_detail) {

    @Inject
    lateinit var selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker

    /**
     * On API 33 and above the typed getSerializable call is used; older versions use the untyped
     * call with a safe cast, so a value of another type becomes null and the !! below throws.
     */
    private val installments: Installments by lazy {
        val arguments = requireArguments()
        val value: Installments? = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(BUNDLE_INSTALLMENT, Installments::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(BUNDLE_INSTALLMENT) as? Installments
        }
        value!!
    }

    /**
     * The value is read untyped and filtered, so elements that are not PaymentTimeline are
     * dropped, and a missing key or non-list value yields an empty list instead of an exception.
     */
    private val paymentTimeline: List<PaymentTimeline> by lazy {
        @Suppress("DEPRECATION")
        val value = requireArguments().get(BUNDLE_PAYMENT_TIMELINE)
        if (value is List<*>) value.filterIsInstance<PaymentTimeline>() else emptyList()
    }

    private val termPlan: TermPlan by lazy {
        val arguments = requireArguments()
        val value: TermPlan? = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(BUNDLE_TERM_PLAN, TermPlan::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(BUNDLE_TERM_PLAN) as? TermPlan
        }
        value!!
    }

    /**
     * Unlike termPlan, a missing or wrong-typed deposit is not forced non-null and is passed on to
     * the view model as null.
     */
    private val deposit: Deposit? by lazy {
        val arguments = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(BUNDLE_DEPOSIT, Deposit::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(BUNDLE_DEPOSIT) as? Deposit
        }
    }

    private val viewModel: PaymentTimelineDetailViewModel by viewModels()
    private val binding: FragmentPaymentTimelineDetailBinding by viewBinding(FragmentPaymentTimelineDetailBinding::bind)
    /**
     * The adapter belongs to the fragment instance rather than the view, so setUpList reattaches
     * the same adapter each time the view is recreated.
     */
    private val adapter: PaymentTimelineAdapter = PaymentTimelineAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selfExtensionAnalyticsTracker.pageView(SelfExtensionPageViewTitle.PAYMENT_TIMELINE)

        setUpToolbar()
        setUpList()

        // Collection is registered before the intent below is sent, and it is scoped to
        // viewLifecycleOwner rather than to the fragment itself.
        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner) { state -> renderState(state) }
        // LoadData is sent on every onViewCreated, so a recreated view asks the view model to load
        // again with the same arguments.
        viewModel.processIntent(
            PaymentTimelineDetailIntent.LoadData(
                installments = installments,
                paymentTimeline = paymentTimeline,
                termPlan = termPlan,
                deposit = deposit
            )
        )
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            textTitle.setText(R.string.self_extension_payment_timeline_detail_title)
            textSubtitle.visibility = View.GONE

            imageBackButton.setImageResource(DesignSystem.drawable.vd_dialog_close)
            // The close drawable is only visual; the click still navigates up a single
            // destination.
            imageBackButton.onClickWithDebounce {
                findNavController().navigateUp()
            }
        }
    }

    private fun setUpList() {
        binding.paymentTimelineList.adapter = adapter
    }

    private fun renderState(state: PaymentTimelineDetailState) {
        adapter.submitList(state.items)
    }

    /**
     * Callers must store values under these keys with matching types: Installments as
     * Serializable, TermPlan and Deposit as Parcelable, and the timeline as a list.
     */
    companion object {
        const val BUNDLE_TERM_PLAN = "PaymentTimelineDetailFragment:termPlan"
        const val BUNDLE_PAYMENT_TIMELINE = "PaymentTimelineDetailFragment:paymentTimeline"
        const val BUNDLE_INSTALLMENT = "PaymentTimelineDetailFragment:installment"
        const val BUNDLE_DEPOSIT = "PaymentTimelineDetailFragment:deposit"
    }
}
