/*
 * Hosts the security deposit instructions screen in a fragment by returning a ComposeView that
 * draws the composable inside BgTheme. The inbox item id comes from the fragment arguments. Two
 * callbacks link the screen to the fragment: back goes up the navigation stack, and links open
 * through a custom tabs listener bound to the host activity.
 */
package com.soldevik.inbox.securitydeposit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SecurityDepositInstructionsFragment : Hilt_SecurityDepositInstructionsFragment() {

    /**
     * This is first read during composition, so arguments must already be set; requireArguments
     * throws if they are missing, and getInt gives 0 if the key is absent.
     */
    private val inboxItemId by lazy {
        requireArguments().getInt(BUNDLE_INBOX_ITEM_ID)
    }

    /**
     * Built on first URL click, when the fragment is attached, so requireActivity has an activity
     * to return.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onUrlClicked = { url: String ->
        urlClickListener.onUrlClick(null, url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())
        .apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, matching
            // the view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    SecurityDepositInstructionsScreen(
                        inboxItemId = inboxItemId,
                        onClickNavigationIcon = onClickNavigationIcon,
                        onOpenUrl = onUrlClicked,
                    )
                }
            }
        }

    companion object {
        /**
         * Callers must put the item id under this key.
         */
        const val BUNDLE_INBOX_ITEM_ID =
            "SecurityDepositInstructionsFragment:inboxItemId"
    }
}
