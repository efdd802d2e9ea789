/*
 * Shows move-in details as one scrolling list with a tab strip that both follows and drives the
 * scroll position. The view model's state is turned into tabs and list items, and its one-off UI
 * events become navigation, sharing, calls, media playback, a scroll to a video or a retry
 * snackbar. User actions in list items and the toolbar go back to the view model as intents.
 * tabToSectionMapping ties list positions to tab positions. isTabSelectedByRecycler and the tab
 * strip's alpha keep list-driven tab selection and tab-driven scrolling from triggering each
 * other.
 */
package com.soldevik.guestapp.features.movein.details

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.soldevik.filesystem.FileSystem
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.guestapp.features.movein.MoveInNavigator
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker
import com.soldevik.guestapp.features.movein.analytics.MoveInPageViewTitle
import com.soldevik.guestapp.features.movein.details.adapter.MoveInDetailsAdapter
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.TabbableItem
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.GetDirectionsTrigger
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsIntent
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsState
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsUIEvent
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsViewModel
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator
import com.soldevik.movein.R
import com.soldevik.movein.databinding.FragmentMoveInDetailsBinding
import com.soldevik.navigation.Navigator
import com.soldevik.navigation.VideoScreenData
import com.soldevik.navigation.VideoType
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.getVisibleAreaHeight
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max

/**
 * Hilt injects the lateinit fields before onViewCreated runs, so every use of them below happens
 * after injection.
 */
@AndroidEntryPoint
class MoveInDetailsFragment : Hilt_MoveInDetailsFragment(R.layout.fragment_move_in_details) {

    @Inject
    lateinit var moveInAnalyticsTracker: MoveInAnalyticsTracker

    @Inject
    lateinit var myPlaceNavigator: MyPlaceNavigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var moveInNavigator: MoveInNavigator

    @Inject
    lateinit var fileSystem: FileSystem

    @Inject
    lateinit var bgImageLoader: BGImageLoader

    private val binding by viewBinding(FragmentMoveInDetailsBinding::bind)

    /**
     * The argument is stored as a string and parsed with toBoolean, so a missing key gives false
     * and only a value equal to "true", ignoring case, gives true.
     */
    private val shouldOpenEditForm: Boolean by lazy {
        requireArguments().getString(BUNDLE_OPEN_FORM).toBoolean()
    }

    private val shouldScrollToVideo: Boolean by lazy {
        requireArguments().getString(BUNDLE_SCROLL_TO_VIDEO).toBoolean()
    }

    /**
     * The flag from the list item picks the intent: true sends EditMoveIn, false sends
     * CallCXAgent.
     */
    private val onEditAction: (Boolean) -> Unit = {
        val intent = if (it) MoveInDetailsIntent.EditMoveIn else MoveInDetailsIntent.CallCXAgent
        moveInDetailsViewModel.processIntent(intent)
    }
    private val onOpenAddressDetailsAction: (GetDirectionsTrigger) -> Unit = { trigger ->
        moveInDetailsViewModel.processIntent(MoveInDetailsIntent.OpenAddressDetails(trigger))
    }
    private val onShareAddressAction: (String) -> Unit = {
        moveInDetailsViewModel.processIntent(MoveInDetailsIntent.ShareAddress(it))
    }
    private val onCallAssignedUserAction: (String) -> Unit = {
        moveInDetailsViewModel.processIntent(MoveInDetailsIntent.CallAssignedUser(it))
    }
    private val onSelectPhotoAction: (String) -> Unit = {
        moveInDetailsViewModel.processIntent(MoveInDetailsIntent.OpenPhoto(it))
    }
    private val onSelectVideoAction: (String) -> Unit = {
        moveInDetailsViewModel.processIntent(MoveInDetailsIntent.OpenVideo(it))
    }
    /**
     * Built lazily and held by the fragment, so the same adapter is reused when the view is
     * recreated; onDestroyView detaches it from the old RecyclerView.
     */
    private val detailsAdapter: MoveInDetailsAdapter by lazy {
        MoveInDetailsAdapter(
            bgImageLoader = bgImageLoader,
            onEditAction = onEditAction,
            onOpenAddressDetailsAction = onOpenAddressDetailsAction,
            onShareAddressAction = onShareAddressAction,
            onCallAssignedUserAction = onCallAssignedUserAction,
            onSelectPhotoAction = onSelectPhotoAction,
            onSelectVideoAction = onSelectVideoAction
        )
    }

    private val moveInDetailsViewModel: MoveInDetailsViewModel by viewModels()

    // Key: RecyclerView pos _ Value: TabLayout pos
    private val tabToSectionMapping = mutableMapOf<Int, Int>()

    /**
     * Set only while autoSelectTabOnScroll calls select(), so onTabSelected can tell a list-driven
     * selection from a tap.
     */
    private var isTabSelectedByRecycler: Boolean = false

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // While the tabs are faded, a selection does not scroll the list.
            if (binding.moveInDetailsTitles.alpha < 1f) {
                return
            }

            if (isTabSelectedByRecycler) {
                return
            } else {
                // Looks up the list position whose tab index matches the selected tab; if no entry
                // matches, nothing scrolls.
                tabToSectionMapping.entries.firstOrNull { it.value == tab.position }?.let {
                    smoothScroller.targetPosition = it.key
                    binding.listMoveInDetails.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Snaps the target item's top to the top of the list, offset by the tab strip height. Example:
     * boxStart 0, viewStart 500 and tabs height 120 give dt = -500 + 120 = -380, so the item's top
     * ends 120 px below the list's top instead of under the tabs.
     */
    private val smoothScroller: RecyclerView.SmoothScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                return (boxStart - viewStart) + binding.moveInDetailsTitles.height
            }
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    /**
     * recyclerState stays null until the first state change, so onScrolled calls made while idle,
     * such as those after a layout pass, don't move the tab selection.
     */
    private val syncTabsOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        private var recyclerState: Int? = null

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            recyclerState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Smooth scrolls started from a tap also report SETTLING, so they update the tabs too;
            // isTabSelectedByRecycler stops that from starting another scroll.
            if (recyclerState == RecyclerView.SCROLL_STATE_DRAGGING || recyclerState == RecyclerView.SCROLL_STATE_SETTLING) {
                syncTabsOnScroll()
            }
        }
    }

    /**
     * Uses the same state filter as syncTabsOnScrollListener, but drives the fade of the tab strip
     * and divider.
     */
    private val fadeTabLayoutOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        private var recyclerState: Int? = null

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            recyclerState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerState == RecyclerView.SCROLL_STATE_DRAGGING || recyclerState == RecyclerView.SCROLL_STATE_SETTLING) {
                fadeInOrOutTabLayout()
            }
        }
    }

    /**
     * The page view is tracked on every view creation, including recreation after returning from
     * the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        moveInAnalyticsTracker.pageView(MoveInPageViewTitle.INSTRUCTIONS)

        setUpToolbar()
        setUpTabs()
        setUpDetailsList()

        // The collectors are registered before LoadData is sent, so no state or event it produces
        // is missed while the view is started.
        with(moveInDetailsViewModel) {
            state.safeLaunchWhenStarted(viewLifecycleOwner) { renderState(it) }

            uiEvents.safeLaunchWhenStarted(viewLifecycleOwner) { renderUIEvent(it) }

            // Only events whose contentIfNotHandled is non-null are rendered, while uiEvents are
            // rendered as they arrive.
            persistedUiEvents.safeLaunchWhenStarted(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { event -> renderUIEvent(event) }
            }

            processIntent(MoveInDetailsIntent.LoadData(shouldOpenEditForm, shouldScrollToVideo))
        }
    }

    /**
     * Clearing the adapter before super lets the fragment-held adapter drop its link to the
     * destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.listMoveInDetails.adapter = null
        super.onDestroyView()
    }

    private fun setUpToolbar() = with(binding.layoutMoveInDetailsToolbar) {
        imageBackButton.onClickWithDebounce { findNavController().navigateUp() }
        textTitle.setText(R.string.move_in_details_toolbar_title)
        textSubtitle.isVisible = false
        trailingToolbarButton.setText(R.string.move_in_details_help_label)
        trailingToolbarButton.isVisible = true
        trailingToolbarButton.onClickWithDebounce {
            moveInDetailsViewModel.processIntent(MoveInDetailsIntent.OpenHelp)
        }

        // Keeps the toolbar's left, top and right padding but sets the bottom padding to zero.
        root.setPadding(this@with.root.paddingLeft, this@with.root.paddingTop, this@with.root.paddingRight, 0)
    }

    private fun setUpTabs() = with(binding) {
        moveInDetailsTitles.addOnTabSelectedListener(tabListener)
    }

    private fun setUpDetailsList() = with(binding) {
        // Both scroll listeners are added on each view creation, but only to that view's new
        // RecyclerView.
        listMoveInDetails.adapter = detailsAdapter
        listMoveInDetails.addOnScrollListener(syncTabsOnScrollListener)
        listMoveInDetails.addOnScrollListener(fadeTabLayoutOnScrollListener)
    }

    /**
     * The alpha of the tabs and divider depends only on how much of item 0 remains visible.
     * Example: tabs height 100, item 0 height 600, so moveOnMax is 500. Visible 600 gives 1 -
     * 500/500 = 0, visible 350 gives 1 - 250/500 = 0.5, and visible 100 or less gives 1.
     */
    private fun fadeInOrOutTabLayout() {
        val layoutManager = binding.listMoveInDetails.layoutManager as LinearLayoutManager
        val firstPartiallyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstPartiallyVisibleItem = layoutManager.findViewByPosition(firstPartiallyVisibleItemPosition)!!
        val visibleFirstItemHeight = firstPartiallyVisibleItem.getVisibleAreaHeight()

        if (firstPartiallyVisibleItemPosition == 0) {
            val move = binding.moveInDetailsTitles.height.toFloat()
            val moveOnMax = firstPartiallyVisibleItem.height - move

            binding.moveInDetailsTitles.alpha = (1 - (max(visibleFirstItemHeight - move, 0f) / moveOnMax)).also {
                binding.moveInDetailsDivider.alpha = it
            }
        } else {
            // Once item 0 has scrolled past, alpha goes back to full, but only when it is below 1,
            // so repeated scroll callbacks don't set it again.
            if (binding.moveInDetailsTitles.alpha < 1f) {
                binding.moveInDetailsTitles.alpha = 1f
                binding.moveInDetailsDivider.alpha = 1f
            }
        }
    }

    /**
     * Picks the item used to choose a tab. Normally it is the first visible one. At the bottom of
     * the list it is the last visible one, so a short final section that can never reach the top
     * can still get its tab selected.
     */
    private fun syncTabsOnScroll() {
        val layoutManager = binding.listMoveInDetails.layoutManager as LinearLayoutManager
        val firstPartiallyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstPartiallyVisibleItem = layoutManager.findViewByPosition(firstPartiallyVisibleItemPosition)!!
        val visibleFirstItemHeight = firstPartiallyVisibleItem.getVisibleAreaHeight()

        // 1 checks whether the list can still scroll down
        val (itemPosition, itemVisibleHeight) = if (!binding.listMoveInDetails.canScrollVertically(1)) {
            val lastPartiallyVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val lastPartiallyVisibleItem = layoutManager.findViewByPosition(lastPartiallyVisibleItemPosition)!!
            val visibleLastItemHeight = lastPartiallyVisibleItem.getVisibleAreaHeight()

            lastPartiallyVisibleItemPosition to visibleLastItemHeight
        } else firstPartiallyVisibleItemPosition to visibleFirstItemHeight

        autoSelectTabOnScroll(itemPosition, itemVisibleHeight)
    }

    /**
     * An item mostly hidden behind the tab strip counts as passed, so the next section start takes
     * over. Example: with mapping {1→0, 4→1, 7→2} and tabs height 120, item 4 with 80 px visible
     * selects tab 2, and with 300 px visible it selects tab 1. A position that is not a section
     * start, or having no later section, leaves the selection unchanged.
     */
    private fun autoSelectTabOnScroll(itemPosition: Int, itemVisibleHeight: Int) {
        val positionIfPartiallyScrolledPassed = if (itemVisibleHeight <= binding.moveInDetailsTitles.height) {
            tabToSectionMapping.keys.sorted().firstOrNull { it > itemPosition }
        } else {
            itemPosition
        }

        // Maps to correct Section (or tab position)
        val tabPosition = tabToSectionMapping[positionIfPartiallyScrolledPassed] ?: return
        val tabAtPosition = binding.moveInDetailsTitles.getTabAt(tabPosition)
            ?: return
        // Reselecting the current tab is skipped, so only real changes go through select().
        if (tabAtPosition.isSelected) return

        // has to be set before tabAtPosition.select()
        isTabSelectedByRecycler = true
        // The listener runs inside select() while the flag is still true, so tabListener returns
        // without starting a smooth scroll that would work against the user's scroll.
        tabAtPosition.select()
        isTabSelectedByRecycler = false
    }

    /**
     * The tabs are rebuilt before the list is submitted, so the mapping already uses the new
     * list's positions.
     */
    private fun renderState(state: MoveInDetailsState) {
        renderTabs(state.moveInDetailItems)
        renderDetailsItems(state.moveInDetailItems)
    }

    /**
     * Numbers TabbableItems in list order. Example: items [header, A tabbable, B, C tabbable] give
     * the mapping {1→0, 3→1}.
     */
    private fun renderTabs(items: List<MoveInDetailItem>) = with(binding) {
        var tabLayoutPosition = 0
        tabToSectionMapping.clear()

        items.forEachIndexed { recyclerViewPosition, item ->
            if (item is TabbableItem) {
                // Existing tabs are reused by index and only renamed, so the listener and the
                // current selection survive re-renders; a tab is added only when the strip has too
                // few.
                val tab = binding.moveInDetailsTitles.getTabAt(tabLayoutPosition) ?: moveInDetailsTitles.newTab().also {
                    moveInDetailsTitles.addTab(it)
                }
                tab.text = item.title.asString(requireContext())

                tabToSectionMapping[recyclerViewPosition] = tabLayoutPosition
                tabLayoutPosition++
            }
        }

        // Removes leftover tabs from the end until the count matches the number of tabbable items,
        // such as a third tab when only two sections remain.
        while (tabLayoutPosition < moveInDetailsTitles.tabCount) {
            val lastTabPosition = moveInDetailsTitles.tabCount - 1
            moveInDetailsTitles.removeTabAt(lastTabPosition)
        }
    }

    private fun renderDetailsItems(items: List<MoveInDetailItem>) {
        detailsAdapter.submitList(items)
    }

    /**
     * The when covers each event type without an else branch, and each event leads to exactly one
     * navigator call or view action.
     */
    private fun renderUIEvent(uiEvent: MoveInDetailsUIEvent) {
        when (uiEvent) {
            is MoveInDetailsUIEvent.AddressDetailsAreOpened -> myPlaceNavigator.navigateToAddress(this)
            is MoveInDetailsUIEvent.AddressIsShared -> navigator.shareText(uiEvent.address, uiEvent.title)
            is MoveInDetailsUIEvent.CallIsMade -> navigator.makeCall(uiEvent.phone)
            MoveInDetailsUIEvent.MoveInIsEdited -> moveInNavigator.navigateToMoveInForm(this)
            is MoveInDetailsUIEvent.PhotoIsOpened -> navigator.openPhoto(Uri.parse(uiEvent.uri))
            is MoveInDetailsUIEvent.VideoIsOpened -> {
                // Plays the video as HLS and uses the video id both as the URI and as the
                // identifier.
                val playerScreenData = VideoScreenData(
                    VideoType.HLS,
                    Uri.parse(uiEvent.videoId),
                    uiEvent.videoId,
                    ""
                )
                navigator.openVideo(playerScreenData)
            }
            MoveInDetailsUIEvent.HelpIsOpened -> moveInNavigator.navigateToMoveInHelp(this)
            is MoveInDetailsUIEvent.ScrollToVideo -> scrollToPosition(uiEvent.videoPosition)
            MoveInDetailsUIEvent.VideoLoadFailed -> onVideoLoadFailed()
        }
    }

    /**
     * post waits until the view's queued work has run, such as laying out a list that was just
     * submitted, so the target position can be reached.
     */
    private fun scrollToPosition(position: Int) = with(binding.listMoveInDetails) {
        post { smoothScrollToPosition(position) }
    }

    /**
     * The snackbar's action sends ReloadVideos, so the user can retry the failed load from here.
     */
    private fun onVideoLoadFailed() {
        SnackbarManager.show(
            view = binding.root,
            text = R.string.move_in_video_load_error_snackbar_text,
            actionName = R.string.move_in_video_load_error_snackbar_action
        ) {
            moveInDetailsViewModel.processIntent(MoveInDetailsIntent.ReloadVideos)
        }
    }


    /**
     * Callers must store these arguments as strings, because the lazy fields read them with
     * getString and parse them with toBoolean.
     */
    companion object {
        const val BUNDLE_OPEN_FORM = "MoveInDetailsFragment_shouldOpenEditForm"
        const val BUNDLE_SCROLL_TO_VIDEO = "MoveInDetailsFragment_shouldScrollToVideo"
    }
}
