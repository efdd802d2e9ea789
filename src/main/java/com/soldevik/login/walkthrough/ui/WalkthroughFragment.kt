/*
 * Runs an onboarding walkthrough: a ViewPager2 of pages with a tab indicator, plus skip and next
 * buttons. Button taps and page swipes are turned into intents sent to WalkthroughViewModel, which
 * decides what happens next. The fragment then follows two streams from it: paging state, which
 * sets the buttons and moves the pager, and one-off UI events, which trigger navigation to the
 * login methods screen. Every flow is bound to a lifecycle, so nothing outlives the view or its
 * binding.
 */
package com.soldevik.login.walkthrough.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.login.LoginNavigator
import com.soldevik.login.R
import com.soldevik.login.databinding.FragmentWalkthroughBinding
import com.soldevik.login.walkthrough.adapter.WalkthroughAdapter
import com.soldevik.login.walkthrough.analytics.WalkthroughAnalyticsTracker
import com.soldevik.login.walkthrough.analytics.WalkthroughPageViewTitle
import com.soldevik.login.walkthrough.arch.viewmodel.NextIntentSource
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughIntent
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughPagingState
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughUIEvent
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughViewModel
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.viewpager2.pageSelections

/**
 * Hilt injects the navigator and tracker fields, which the click and event handlers rely on.
 */
@AndroidEntryPoint
class WalkthroughFragment : Hilt_WalkthroughFragment(R.layout.fragment_walkthrough) {

    /**
     * A [LoginNavigator] instance to navigate to the login methods screen
     */
    @Inject
    lateinit var navigator: LoginNavigator

    @Inject
    lateinit var walkthroughAnalyticsTracker: WalkthroughAnalyticsTracker

    private val binding by viewBinding(FragmentWalkthroughBinding::bind)
    /**
     * Scoped to this fragment with viewModels(), so paging state survives configuration changes
     * and is re-rendered when the view is recreated.
     */
    private val viewModel: WalkthroughViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * The 'skip' and 'next' buttons send their intents to the VM
         */
        setUpButtons()

        /**
         * Encapsulates ViewPager2 and the transition from one screen to another sequentially
         */
        setUpViewPager()

        /**
         * All events are happening through the VM which amongst decision making, signals
         * the rendering of the UI changes
         */
        viewModel.state.safeLaunchWhenStarted(this, ::renderPagingState)
        // State is re-rendered on each emission, while uiEvents carries one-time actions such as
        // navigation.
        viewModel.uiEvents.safeLaunchWhenStarted(this, ::renderUIEvent)
    }

    override fun onResume() {
        super.onResume()

        // Recording here rather than in onViewCreated logs a page view each time the screen
        // returns to the foreground.
        recordPageView()
    }

    private fun recordPageView() {
        walkthroughAnalyticsTracker.pageView(AnalyticsPageView(WalkthroughPageViewTitle.WALKTHROUGH.title))
    }

    private fun setUpButtons() {
        // debounce(200L) sends an intent only after 200 ms without a further tap, so three quick
        // taps produce a single Skip or Next.
        binding.animationWlkSkipButton.clicks()
            .debounce(200L)
            .onEach { viewModel.processIntent(WalkthroughIntent.Skip) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.animationWlkRightButton.clicks()
            .debounce(200L)
            .onEach { viewModel.processIntent(WalkthroughIntent.Next(NextIntentSource.Button)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setUpViewPager() {
        val viewPager = binding.walkthroughViewpager.apply {
            adapter = WalkthroughAdapter(requireActivity())
        }
        // attach() needs the adapter already set on the pager. The empty lambda leaves tabs
        // untitled, so they act only as page indicators.
        TabLayoutMediator(binding.walkthroughTabs, viewPager) { _, _ -> }.attach()

        // Swipes and programmatic setCurrentItem calls both arrive here, so the ViewModel sees
        // every page change regardless of its cause.
        viewPager.pageSelections()
            .onEach {
                viewModel.processIntent(WalkthroughIntent.Next(NextIntentSource.ViewPager(it)))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderPagingState(pagingState: WalkthroughPagingState) {
        renderButtons(pagingState)
        renderAnimationTransition(pagingState)
    }

    private fun renderButtons(pagingState: WalkthroughPagingState) {
        // INVISIBLE keeps the skip button's space in the layout, where GONE would release it.
        binding.animationWlkSkipButton.visibility = if (pagingState.hasReachedFinalPage) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        if (pagingState.hasReachedFinalPage) {
            binding.animationWlkRightButton.setText(R.string.walkthrough_finish_button_text)
        } else {
            binding.animationWlkRightButton.setText(R.string.walkthrough_next_button_text)
        }
    }

    private fun renderAnimationTransition(pagingState: WalkthroughPagingState) {
        // When the ViewModel sets this flag, the pager stays on its current page instead of being
        // scrolled to currentPage.
        if (pagingState.blockViewPagerTransition) {
            return
        }
        binding.walkthroughViewpager.setCurrentItem(pagingState.currentPage, true)
    }

    private fun renderUIEvent(uiEvent: WalkthroughUIEvent) {
        when (uiEvent) {
            // Navigation happens only through this event, for both Skip and the finishing Next.
            WalkthroughUIEvent.NavigateToLoginMethods -> {
                navigator.navigateToLoginMethods(this)
            }
        }
    }
}
