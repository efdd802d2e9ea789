/*
 * Hosts the app's main screen: a navigation host with a bottom tab bar, driven by HomeViewModel,
 * TabDestinationViewModel and ReviewViewModel. onCreate wires everything in order: edge-to-edge
 * insets, the tab bar and NavController, deep links, locale broadcasts and a review request, then
 * subscriptions to view-model streams for badges, the connectivity label, inbox prompts and a
 * permission queue. The current NavController destination is the shared state that decides whether
 * the tab bar shows, how insets pad the root view and whether inbox prompts may open. Permissions
 * are requested one at a time, and each finished request or confirmed rationale sends
 * RequestNextPermission back to the view model.
 */
package com.soldevik.guestapp.features.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.widget.TooltipCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.soldevik.broadcastreceiver.broadcastReceiverFlow
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.enums.StickyComponentType
import com.soldevik.guestapp.R
import com.soldevik.guestapp.databinding.ActivityHomeBinding
import com.soldevik.guestapp.features.home.analytics.HomeAnalyticsTracker
import com.soldevik.guestapp.features.home.analytics.PermissionName
import com.soldevik.guestapp.features.home.arch.viewmodel.BadgeInfo
import com.soldevik.guestapp.features.home.arch.viewmodel.HomeState
import com.soldevik.guestapp.features.home.arch.viewmodel.HomeViewModel
import com.soldevik.guestapp.features.home.arch.viewmodel.RequestNextPermission
import com.soldevik.guestapp.features.home.connectivitylabel.ConnectivityLabel
import com.soldevik.guestapp.features.home.connectivitylabel.ConnectivityLabelBackground
import com.soldevik.guestapp.features.home.tabs.arch.viewmodel.TabDestination
import com.soldevik.guestapp.features.home.tabs.arch.viewmodel.TabDestinationIntent
import com.soldevik.guestapp.features.home.tabs.arch.viewmodel.TabDestinationViewModel
import com.soldevik.guestapp.features.synchronization.LocaleDataSyncWorker
import com.soldevik.inappreview.arch.viewmodel.ReviewIntent
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModel
import com.soldevik.inappreview.arch.viewmodel.ReviewViewModelFactory
import com.soldevik.inbox.prompt.InboxPromptNavigator
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.stickycomponent.StickyComponent
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.createAlertDialog
import com.soldevik.view.extensions.isLightTheme
import com.soldevik.view.extensions.resolvedColor
import com.soldevik.viewmodel.safeLaunchWhenCreated
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    @Inject    
lateinit var homeAnalyticsTracker: HomeAnalyticsTracker
    @Inject    
lateinit var inboxPromptNavigator: InboxPromptNavigator
    @Inject    
lateinit var backgroundScheduler: BackgroundScheduler
    @Inject
    lateinit var reviewViewModelFactory: ReviewViewModelFactory

    /**
     * Assigned in setUpBottomNavigation; the insets listener, the destination checks and up
     * navigation all read it, so each relies on that call having run first.
     */
    private lateinit var navController: NavController

    private val viewModel: HomeViewModel by viewModels()
    private val tabDestinationViewModel: TabDestinationViewModel by viewModels()
    private val reviewViewModel: ReviewViewModel by viewModels { reviewViewModelFactory }
    /**
     * Inflated on first access and kept for the activity's life; the unsynchronized lazy holds
     * because the binding is touched only from main-thread callbacks.
     */
    private val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE) { 
        ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Turns a tap on the already selected tab into a DoubleTap intent; any menu id outside the
     * four known tabs is still forwarded, as TabDestination.UNKNOWN.
     */
    private val onItemReselectedForwardingListener =
        NavigationBarView.OnItemReselectedListener { item ->
            val tabDestination = when (item.itemId) {
                R.id.navigation_bottom_tab_my_place -> TabDestination.MY_PLACE
                R.id.navigation_bottom_tab_support -> TabDestination.SUPPORT
                R.id.navigation_bottom_tab_inbox -> TabDestination.INBOX
                R.id.navigation_bottom_tab_more -> TabDestination.MORE

                else -> TabDestination.UNKNOWN
            }

            tabDestinationViewModel.processIntent(TabDestinationIntent.DoubleTap(tabDestination))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars; onTopEdgeInsetListener then adds back only the
        // padding each destination needs.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The listener reads navController, so no insets pass may reach it before
        // setUpBottomNavigation has assigned that field.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, onTopEdgeInsetListener)

        setContentView(binding.root)

        // Runs on every creation, recreation included, so theme and notification state are
        // reported each time.
        trackConfiguration()
        setUpBottomNavigation()
        // A restored activity skips this so a link already handled is not replayed; links arriving
        // later come through onNewIntent.
        if (savedInstanceState == null) handleDeepLinks()
        setUpLocaleDataSync()
        reviewViewModel.processIntent(ReviewIntent.RequestReview)

        // The connectivity label below is collected through launchIn(lifecycleScope), which keeps
        // collecting until the activity is destroyed, even while it is stopped.
        viewModel.state.safeLaunchWhenStarted(this) { state -> renderState(state) }

        viewModel.connectivityLabel
            .onEach { connectivityLabel -> renderConnectivityLabel(connectivityLabel) }
            .launchIn(lifecycleScope)
        viewModel.inboxItemShortcut.observe(this, ::renderInboxItemShortcut)
        viewModel.permissionsToRequest.observe(this, ::renderRequestPermissions)
        // Only the confirm button advances the permission queue; dismissing the dialog any other
        // way sends nothing.
        viewModel.permissionRationaleDialog.observe(this) { rationale ->
            createAlertDialog {
                setTitle(rationale.title.asString(this@HomeActivity))
                setMessage(rationale.message.asString(this@HomeActivity))
                setPositiveButton(rationale.confirm.asString(this@HomeActivity)) { dialog, _ ->
                    viewModel.processIntent(RequestNextPermission)
                    dialog.dismiss()
                }
                setOnDismissListener(null)
            }.show()
        }
    }

    private fun setUpLocaleDataSync() {
        // Each ACTION_LOCALE_CHANGED broadcast, received on the application context, posts a run
        // of LocaleDataSyncWorker to the background scheduler.
        application.broadcastReceiverFlow(Intent.ACTION_LOCALE_CHANGED).safeLaunchWhenCreated(this) {
            backgroundScheduler.post(LocaleDataSyncWorker::class)
        }
    }

    private fun setUpBottomNavigation() {
        // The menu must exist before setupWithNavController and disableTooltipText walk its items.
        binding.bottomNavigation.inflateMenu(R.menu.menu_home_user_role)

        // The cast throws if nav_host_container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container)
                as NavHostFragment

        navController = navHostFragment.navController
        // addOnDestinationChangedListener also calls the listener at once when a destination is
        // already current, so the bar's visibility is set right away.
        navController.addOnDestinationChangedListener(destinationListener)

        binding.bottomNavigation.setupWithNavController(navController)
        // Set after setupWithNavController, so this is the reselect listener in effect whatever
        // the setup installed.
        binding.bottomNavigation.setOnItemReselectedListener(onItemReselectedForwardingListener)

        disableTooltipText(binding.bottomNavigation)
    }

    /**
     * For each tab item view, a long click clears its tooltip text and returns false, leaving the
     * event unconsumed so normal handling goes on with no tooltip to show; items whose view is not
     * found are skipped.
     */
    private fun disableTooltipText(bottomNavigation: BottomNavigationView) {
        val menu: Menu = bottomNavigation.menu
        for (i in 0 until menu.size()) {
            val dummyView = bottomNavigation.findViewById<View>(menu.getItem(i).itemId) ?: continue
            dummyView.setOnLongClickListener {
                TooltipCompat.setTooltipText(dummyView, null)
                false
            }
        }
    }

    /*
     * Handles the deep link data passed in the intent extras
     */
    private fun handleDeepLinks() {
        // parse the deep link data from the field set in the intent
        val extras = intent.extras
        // On API 33 and above the typed getParcelable is used; older versions use the untyped call
        // with a safe cast, so a value of another type yields null just like a missing key.
        val deepLinkData = if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("routerUri", DeepLinkData::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("routerUri") as? DeepLinkData
            }
        } else {
            null
        }
        // Only UriData navigates, passing the whole extras bundle, routerUri included, as the
        // router action's arguments; BundleData, NoData and null leave the current destination
        // unchanged.
        when (deepLinkData) {
            is DeepLinkData.BundleData -> {}
            is DeepLinkData.UriData -> {
                // navigate to the home router with the intent extras
                navController.navigate(
                    R.id.action_to_home_router,
                    intent.extras,
                )
            }

            is DeepLinkData.NoData -> {}
            null -> {/* do nothing */}
        }
    }

    private fun hideNavigationBar() {
        binding.bottomNavigation.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    private fun showNavigationBar() {
        binding.bottomNavigation.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()

    /**
     * Both badges are recomputed from every state, so a tab whose BadgeInfo turns Empty loses its
     * badge on the next emission.
     */
    private fun renderState(homeState: HomeState) {
        handleBottomNavBadge(
            destinationBadgeItemId = R.id.navigation_bottom_tab_support,
            badgeInfo = homeState.supportBadgeInfo,
        )
        handleBottomNavBadge(
            destinationBadgeItemId = R.id.navigation_bottom_tab_inbox,
            badgeInfo = homeState.inboxBadgeInfo,
        )
    }

    /**
     * Example: Unread with numOfUnreadItems = 3 on the inbox id creates the badge if absent and
     * shows 3; a later Empty removes it, and the next Unread creates a fresh one.
     */
    private fun handleBottomNavBadge(@IdRes destinationBadgeItemId: Int, badgeInfo: BadgeInfo) {
        when (badgeInfo) {
            is BadgeInfo.Unread -> binding.bottomNavigation.getOrCreateBadge(destinationBadgeItemId)
                .apply { number = badgeInfo.numOfUnreadItems }
            BadgeInfo.Empty -> binding.bottomNavigation.removeBadge(destinationBadgeItemId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 together with result code 1 shows the update-failed snackbar; every
        // other combination does nothing beyond the base call.
        when (requestCode) {
            // Catch the case that an update fails
            1 -> {
                if (resultCode == 1) {
                    SnackbarManager.show(binding.root, R.string.update_failed)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one handleDeepLinks reads; without it the launch
        // extras would be parsed again.
        setIntent(intent)
        handleDeepLinks()
    }

    /**
     * Colors come from theme attributes: ERROR maps to colorError and colorOnError, SUCCESS to
     * colorSecondary and colorOnSecondary, so the label follows the active theme.
     */
    private fun renderConnectivityLabel(connectivityLabel: ConnectivityLabel) {
        val backgroundColor = when (connectivityLabel.color) {
            ConnectivityLabelBackground.ERROR -> resolvedColor(androidx.appcompat.R.attr.colorError)
            ConnectivityLabelBackground.SUCCESS -> resolvedColor(com.google.android.material.R.attr.colorSecondary)
        }
        val textColor = when (connectivityLabel.color) {
            ConnectivityLabelBackground.ERROR -> resolvedColor(com.google.android.material.R.attr.colorOnError)
            ConnectivityLabelBackground.SUCCESS -> resolvedColor(com.google.android.material.R.attr.colorOnSecondary)
        }
        binding.labelConnectivityIndicator.apply {
            setBackgroundColor(backgroundColor)
            setTextColor(textColor)
            setText(connectivityLabel.message)
            visibility = if (connectivityLabel.isVisible) View.VISIBLE else View.GONE
            isSelected = true
            // Auto-hide is scheduled only for a visible label with a positive duration: 3000 shows
            // the label and hides it three seconds later, while 0 keeps it until the next
            // emission.
            if (connectivityLabel.durationInMillis > 0 && connectivityLabel.isVisible) {
                val duration = connectivityLabel.durationInMillis
                postDelayed({ visibility = View.GONE }, duration)
            }
        }
    }

    /**
     * Reports whether notifications are enabled at this moment, not whether they were ever
     * granted.
     */
    private fun trackConfiguration() {
        homeAnalyticsTracker.trackTheme(isLightMode = isLightTheme())
        homeAnalyticsTracker.trackPermission(
            permissionName = PermissionName.NOTIFICATIONS,
            isGranted = NotificationManagerCompat.from(this).areNotificationsEnabled(),
        )
    }

    private fun renderInboxItemShortcut(stickyComponent: StickyComponent) {
        // Prompts open only from destinations in visibleInDestination; a shortcut arriving
        // elsewhere, or while there is no current destination, is dropped, not queued.
        if (navController.currentDestination?.id !in visibleInDestination) {
            // If we are in forbidden fragments do not navigate to the relative prompt
            return
        }

        when (stickyComponent.componentType) {
            StickyComponentType.UNDEFINED -> {
                // do nothing
            }
            StickyComponentType.CHECK_IN_FEEDBACK -> {
                inboxPromptNavigator.navigateToMoveInFeedbackPrompt(
                    navController = navController,
                    itemId = stickyComponent.itemId,
                )
            }
            StickyComponentType.OVERALL_FEEDBACK -> {
                inboxPromptNavigator.navigateToOverallFeedbackPrompt(
                    navController = navController,
                    itemId = stickyComponent.itemId,
                )
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity is started. The grant result is ignored: a grant and a denial both send
     * RequestNextPermission.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { _ ->
        viewModel.processIntent(RequestNextPermission)
    }

    private fun renderRequestPermissions(permission: String) {
        requestPermissionLauncher.launch(permission)
    }

    private val onTopEdgeInsetListener = OnApplyWindowInsetsListener { view, windowInsets ->
        val systemBarsInsets =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val keyboardInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

        // Destinations in expandTopEdgeDestination get no top padding and draw under the status
        // bar; all others are pushed below it.
        val topInset = if (navController.currentDestination?.id in expandTopEdgeDestination) {
            0
        } else {
            systemBarsInsets.top
        }
        // In tab destinations only the keyboard height pads the bottom. Example: navigation bar 48
        // px with the keyboard closed gives 0 on a tab screen and 48 elsewhere; with a 300 px
        // keyboard open it is 300 on both.
        val bottomInset = if (navController.currentDestination?.id in visibleInDestination) {
            max(
                0,
                keyboardInsets.bottom,
            )
        } else {
            max(systemBarsInsets.bottom, keyboardInsets.bottom)
        }

        // Apply insets to your layout
        view.updatePadding(
            top = topInset,
            bottom = bottomInset,
        )
        // Returned unconsumed, so child views still receive the insets.
        windowInsets
    }

    /**
     * A true "force_hide_bottom_nav_bar" argument overrides destination membership, hiding the bar
     * even on a tab destination; missing arguments count as false.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination: NavDestination, arguments ->
            // Show a bottom navigation bar in the right Fragments
            val forceHideBottomNavBar =
                arguments?.getBoolean("force_hide_bottom_nav_bar") ?: false
            val visibleInFragment = destination.id in visibleInDestination
            when {
                forceHideBottomNavBar -> hideNavigationBar()
                visibleInFragment -> showNavigationBar()
                else -> hideNavigationBar()
            }
        }

    companion object {
        /**
         * Carries no extras, so a launch through it finds no routerUri and handles no deep link.
         */
        fun callingIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 100
    }
}
