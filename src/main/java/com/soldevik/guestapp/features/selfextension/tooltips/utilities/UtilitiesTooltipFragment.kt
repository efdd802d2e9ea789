/*
 * Shows a tooltip whose body text comes from a Utilities value passed in the fragment arguments.
 * The view model drives the screen: the fragment sends it a LoadData intent with the Utilities,
 * then renders each state it emits by setting the body text. Taps on the got-it button become a
 * GotItClicked intent, and the screen closes only when a CloseScreen UI event arrives.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.utilities

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionUtilitiesTooltipBinding
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Utilities
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel.UtilitiesTooltipIntent
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel.UtilitiesTooltipState
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel.UtilitiesTooltipUIEvent
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel.UtilitiesTooltipViewModel
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class UtilitiesTooltipFragment : Hilt_UtilitiesTooltipFragment() {

    private val viewModel: UtilitiesTooltipViewModel by viewModels()

    private val binding by viewBinding(FragmentSelfExtensionUtilitiesTooltipBinding::bind)

    /**
     * Read lazily, so the first access in onViewCreated happens after the arguments are attached.
     * API 33 and up uses the typed getParcelable overload. The !! throws if the key is missing or
     * the value is not a Utilities.
     */
    private val utilities: Utilities by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(BUNDLE_UTILITIES, Utilities::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(BUNDLE_UTILITIES) as? Utilities
        }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSelfExtensionUtilitiesTooltipBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to viewLifecycleOwner, so rendering stops with the view. For
        // persisted events, only non-null contentIfNotHandled is passed on.
        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner, ::renderState)
        viewModel.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner, ::renderUIEvent)
        viewModel.persistedUiEvents.safeLaunchWhenStarted(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let(::renderUIEvent)
        }

        // Sent on every view creation, including after the view is recreated, so the view model
        // gets the Utilities again each time.
        viewModel.processIntent(UtilitiesTooltipIntent.LoadData(utilities))

        // Default back behavior
        isCancelable = true

        with(binding) {
            fragmentSelfExtensionUtilitiesTooltipGotIt.onClickWithDebounce {
                viewModel.processIntent(UtilitiesTooltipIntent.GotItClicked)
            }
        }
    }

    private fun renderState(state: UtilitiesTooltipState) {
        with(binding) {
            fragmentSelfExtensionUtilitiesTooltipBody.text = state.body.asString(requireContext())
        }
    }

    private fun renderUIEvent(uiEvent: UtilitiesTooltipUIEvent) {
        when (uiEvent) {
            UtilitiesTooltipUIEvent.CloseScreen -> dismiss()
        }
    }

    companion object {
        /**
         * Callers must store a Parcelable Utilities under this key, or the utilities lookup above
         * throws.
         */
        const val BUNDLE_UTILITIES = "UtilitiesTooltipFragment:utilities"
    }
}
