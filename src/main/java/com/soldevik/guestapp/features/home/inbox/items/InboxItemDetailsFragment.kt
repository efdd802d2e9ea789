/*
 * Shows one inbox item's title, date and HTML body, using an id read from the parent fragment's
 * arguments. When the view is created it starts collecting the view model's state with the view
 * lifecycle owner, then sends a load intent for that id. Each emitted state is written straight
 * into the three text views, and links in the body are routed to a custom-tabs click listener.
 */
package com.soldevik.guestapp.features.home.inbox.items

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.cct.LinkTransformationMethod
import com.soldevik.html.fromHtml
import com.soldevik.inbox.R
import com.soldevik.inbox.base.arch.viewmodel.InboxItemDetailsState
import com.soldevik.inbox.base.arch.viewmodel.InboxItemDetailsViewModel
import com.soldevik.inbox.base.arch.viewmodel.LoadData
import com.soldevik.inbox.databinding.FragmentInboxItemDetailsBinding
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboxItemDetailsFragment : Hilt_InboxItemDetailsFragment(R.layout.fragment_inbox_item_details) {

    /**
     * Created on first use, which requires the fragment to be attached to an activity.
     */
    private val urlClickListener: CustomTabsOnUrlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    private val viewModel: InboxItemDetailsViewModel by viewModels()

    private val binding: FragmentInboxItemDetailsBinding by viewBinding(FragmentInboxItemDetailsBinding::bind)

    /**
     * requireArguments throws if the parent has no arguments; if the key is missing, getInt
     * returns 0.
     */
    private val inboxItemId by lazy { requireParentFragment().requireArguments().getInt("InboxItemRouterFragment_inboxItemId") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner) { state -> renderState(state) }

        viewModel.processIntent(LoadData(inboxItemId))
    }

    private fun renderState(state: InboxItemDetailsState) {
        renderDate(state.date)
        renderBody(state.body)
        renderTitle(state.title)
    }

    private fun renderTitle(title: String) {
        binding.textInboxItemTitle.text = title
    }

    private fun renderDate(date: String) {
        binding.textInboxItemDate.text = date
    }

    private fun renderBody(body: String?) {
        // A null body only clears the text, leaving any transformation and movement method set by
        // an earlier state in place.
        if (body == null) {
            binding.textInboxItemBody.text = null
            return
        }

        binding.textInboxItemBody.text = body.fromHtml()
        binding.textInboxItemBody.transformationMethod = LinkTransformationMethod(urlClickListener)
        // LinkMovementMethod makes clickable spans in the text respond to taps; without it the
        // links would show but not react.
        binding.textInboxItemBody.movementMethod = LinkMovementMethod.getInstance()
    }
}
