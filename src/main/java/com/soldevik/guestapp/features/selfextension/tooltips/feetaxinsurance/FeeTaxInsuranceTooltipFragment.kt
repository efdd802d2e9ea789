/*
 * Shows a cancelable tooltip that lists fee, tax and insurance items for a term plan passed in the
 * fragment arguments. On view creation it subscribes to the view model's state and UI events, then
 * sends a LoadData intent carrying the term plan. Each state it receives sends its items to the
 * list adapter. Tapping "got it" sends a GotItClicked intent, and a CloseScreen event back from
 * the view model dismisses the fragment.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionTaxFeeInsuranceTooltipBinding
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.FeeTaxInsuranceTooltipAdapter
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel.FeeTaxInsuranceTooltipIntent
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel.FeeTaxInsuranceTooltipState
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel.FeeTaxInsuranceTooltipUIEvent
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel.FeeTaxInsuranceTooltipViewModel
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeeTaxInsuranceTooltipFragment : Hilt_FeeTaxInsuranceTooltipFragment() {

    private val viewModel by viewModels<FeeTaxInsuranceTooltipViewModel>()

    companion object {
        // Callers must store a TermPlan parcelable under this key. If it is missing or of another
        // type, termPlan becomes null and the !! below throws on first access.
        const val BUNDLE_TERM_PLAN =
            "FeeTaxInsuranceTooltipFragment:termPlan"
    }

    private val binding by viewBinding(FragmentSelfExtensionTaxFeeInsuranceTooltipBinding::bind)
    /**
     * This is read lazily on first use in onViewCreated. requireArguments throws if the fragment
     * was created without arguments.
     */
    private val termPlan by lazy {
        val arguments = requireArguments()
        // API 33 and newer use the typed getParcelable overload. Older versions use the deprecated
        // untyped call with a safe cast, so a value of the wrong type also yields null.
        val termPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(BUNDLE_TERM_PLAN, TermPlan::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>(BUNDLE_TERM_PLAN) as? TermPlan
        }
        termPlan!!
    }

    /**
     * The adapter is created once per fragment instance, so it outlives any one view and is
     * attached to the new list here in onViewCreated.
     */
    private val adapter = FeeTaxInsuranceTooltipAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentSelfExtensionTaxFeeInsuranceTooltipBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner, ::renderState)
        viewModel.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner, ::renderUIEvent)

        // LoadData is sent on every view creation, so a recreated view asks for the data again.
        viewModel.processIntent(FeeTaxInsuranceTooltipIntent.LoadData(termPlan))

        // While true, a back press or a tap outside closes the tooltip without a GotItClicked
        // intent.
        isCancelable = true

        binding.fragmentSelfExtensionFeeTaxInsuranceTooltipList.adapter = adapter
        binding.fragmentSelfExtensionFeeTaxInsuranceTooltipGotIt.onClickWithDebounce {
            viewModel.processIntent(FeeTaxInsuranceTooltipIntent.GotItClicked)
        }
    }

    private fun renderState(state: FeeTaxInsuranceTooltipState) {
        // submitList calls this back after the diff is applied, when the view may already be
        // destroyed. Touching the binding needs a live view, and an empty list is skipped;
        // otherwise the list scrolls back to its first item.
        adapter.submitList(state.items) {
            if (view != null) {
                if (state.items.isNotEmpty()) {
                    binding.fragmentSelfExtensionFeeTaxInsuranceTooltipList.requestLayout()
                    binding.fragmentSelfExtensionFeeTaxInsuranceTooltipList.scrollToPosition(0)
                }
            }
        }
    }

    private fun renderUIEvent(uiEvent: FeeTaxInsuranceTooltipUIEvent) {
        when (uiEvent) {
            FeeTaxInsuranceTooltipUIEvent.CloseScreen -> dismiss()
        }
    }
}
