/*
 * Shows the inbox item whose action is check-in instructions as a Compose screen hosted in a
 * fragment. The item id comes from the fragment arguments. The shared BaseInboxItemScreen receives
 * that id and three callbacks: back navigation, opening links through Custom Tabs, and the primary
 * action, which logs an analytics event and then opens move-in details. Hilt fills the injected
 * fields before onCreateView builds the composition, so the callbacks can use them whenever the
 * screen fires them.
 */
package com.soldevik.guestapp.features.home.inbox.items.action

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
import com.soldevik.guestapp.features.movein.MoveInNavigator
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxEventAction
import com.soldevik.inbox.base.ui.BaseInboxItemScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckInInstructionsFragment : Hilt_CheckInInstructionsFragment() {

    @Inject
    lateinit var inboxAnalyticsTracker: InboxAnalyticsTracker

    @Inject
    lateinit var moveInNavigator: MoveInNavigator

    /**
     * Read on first use, during composition. requireArguments throws if the fragment has no
     * arguments, and a missing key yields 0, getInt's default.
     */
    private val inboxItemId by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * Logs the tap first, then passes this fragment to the navigator to open move-in details.
     */
    private val onNavigateToDetails: () -> Unit = {
        inboxAnalyticsTracker.trackInboxDetailsAction(InboxEventAction.MOVE_IN_INSTRUCTIONS_TAPPED)
        moveInNavigator.navigateToMoveInDetails(this)
    }

    /**
     * Lazy because requireActivity throws until the fragment is attached, and property
     * initializers run before that.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    private val onUrlClicked: (url: String) -> Unit = { url -> urlClickListener.onUrlClick(null, url) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so it ends when the
            // view is destroyed even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    BaseInboxItemScreen(
                        inboxItemId = inboxItemId,
                        primaryActionStringRes = R.string.inbox_action_check_move_in_instructions,
                        onClickNavigationIcon = onClickNavigationIcon,
                        onUrlClick = onUrlClicked,
                        onAction = onNavigateToDetails
                    )
                }
            }
        }
}
