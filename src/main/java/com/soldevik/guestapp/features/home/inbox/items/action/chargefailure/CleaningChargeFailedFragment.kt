/*
 * Shows one inbox item about a failed cleaning charge as a Compose screen whose main button starts
 * a new cleaning request. The item id from the arguments and three callbacks go to
 * BaseInboxItemScreen. The back icon navigates up, links open through a custom-tabs listener, and
 * the action logs an analytics event and then follows a deep link.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.chargefailure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.base.ui.BaseInboxItemScreen
import com.soldevik.navigation.navigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CleaningChargeFailedFragment : Hilt_CleaningChargeFailedFragment() {
    /**
     * Hilt sets this when the fragment attaches, so it is filled in before the action callback can
     * run.
     */
    @Inject
    lateinit var inboxAnalyticsTracker: InboxAnalyticsTracker

    /**
     * Read on first use, during composition, so the arguments must be set before the view is
     * built; requireArguments throws if there are none, and a missing key yields 0.
     */
    private val inboxItemId by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * The event is logged before navigating, so the tap is recorded even though the deep link then
     * leaves this screen.
     */
    private val onNavigateToCleaning: () -> Unit = {
        inboxAnalyticsTracker.trackInboxDetailsAction(InboxEventAction.START_NEW_REQUEST_TAPPED)
        val deepLink = getString(com.soldevik.support.R.string.schedule_cleaning_deep_link)
        navigate(deepLink)
    }

    /**
     * Lazy so the activity is only needed on the first link click, when the fragment is attached.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    private val onUrlClicked: (String) -> Unit = { url: String ->
        urlClickListener.onUrlClick(null, url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            BgTheme {
                BaseInboxItemScreen(
                    inboxItemId = inboxItemId,
                    primaryActionStringRes = R.string.inbox_action_start_new_request,
                    onClickNavigationIcon = onClickNavigationIcon,
                    onUrlClick = onUrlClicked,
                    onAction = onNavigateToCleaning
                )
            }
        }
    }
}
