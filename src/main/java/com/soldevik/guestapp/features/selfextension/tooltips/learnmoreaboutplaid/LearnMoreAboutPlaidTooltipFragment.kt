/*
 * Shows a tooltip that explains Plaid. onCreateView inflates the layout, and onViewCreated then
 * wires the two actions through the binding. The read-more prompt opens a fixed external page, and
 * the got-it button dismisses the tooltip.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.learnmoreaboutplaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.view.extensions.openUrl
import com.soldevik.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LearnMoreAboutPlaidTooltipFragment : Hilt_LearnMoreAboutPlaidTooltipFragment() {

    /**
     * The delegate is given the generated bind function rather than an instance, so the binding is
     * built from the fragment's view and is only usable from onViewCreated onward.
     */
    private val binding: FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding by viewBinding(
        FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root of this inflated binding is kept; the binding property above supplies view
        // access later.
        return FragmentSelfExtensionLearnMoreAboutPlaidTooltipBinding
            .inflate(inflater, container, false)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        with(binding) {
            // Both handlers are debounced, so rapid repeated taps do not open the page or dismiss
            // more than once.
            fragmentSelfExtensionLmapReadMorePrompt.onClickWithDebounce {
                openUrl(PLAID_INFO_URL)
            }

            fragmentSelfExtensionLmapTooltipGotIt.onClickWithDebounce {
                dismiss()
            }
        }
    }

    companion object {
        private const val PLAID_INFO_URL = "https://plaid.com/what-is-plaid/"
    }
}
