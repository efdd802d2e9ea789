/*
 * Shows the inbox item that asks the guest to arrange move-in, using the same
 * fragment-plus-Compose layout as the check-in instructions screen. The argument bundle supplies
 * the item id, and BaseInboxItemScreen renders it. Its primary action goes straight to the move-in
 * form through the injected MoveInNavigator, with no analytics call. Back navigation pops the nav
 * stack, and link taps open through Custom Tabs created from the host activity.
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
import com.soldevik.inbox.base.ui.BaseInboxItemScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NeedsCheckInFragment : Hilt_NeedsCheckInFragment() {

    @Inject
    lateinit var moveInNavigator: MoveInNavigator

    /**
     * Uses the same argument key as the check-in instructions fragment; on first access, a bundle
     * without it gives 0.
     */
    private val inboxItemId by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToForm: () -> Unit = {
        moveInNavigator.navigateToMoveInForm(this)
    }

    /**
     * Deferred until a link is tapped, since the activity is not available when fields initialize.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    private val onUrlClicked: (url: String) -> Unit = { url -> urlClickListener.onUrlClick(null, url) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ComposeView(requireContext()).apply {
            // Tied to the fragment's view lifecycle, so the composition ends when the view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    BaseInboxItemScreen(
                        inboxItemId = inboxItemId,
                        primaryActionStringRes = R.string.inbox_action_arrange_move_in,
                        onClickNavigationIcon = onClickNavigationIcon,
                        onUrlClick = onUrlClicked,
                        onAction = onNavigateToForm
                    )
                }
            }
        }
}
