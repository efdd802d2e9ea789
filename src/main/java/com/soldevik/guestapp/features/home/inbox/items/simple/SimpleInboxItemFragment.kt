/*
 * Shows one inbox item as a Compose screen. The item id is read from the fragment arguments.
 * BaseInboxItemScreen gets callbacks that navigate up or open tapped links through
 * CustomTabsOnUrlClickListener.
 */
package com.soldevik.guestapp.features.home.inbox.items.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.base.ui.BaseInboxItemScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimpleInboxItemFragment : Hilt_SimpleInboxItemFragment() {

    /**
     * Lazy so the arguments are read only after they are set. requireArguments throws if no bundle
     * exists, and a missing key reads as 0.
     */
    private val inboxItemId by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    private val onClickNavigationIcon: () -> Unit = { findNavController().navigateUp() }

    /**
     * Lazy so requireActivity runs at the first link tap, when the fragment is attached.
     */
    private val urlClickListener by lazy { CustomTabsOnUrlClickListener(requireActivity()) }
    private val onUrlClicked: (String) -> Unit = { url ->
        urlClickListener.onUrlClick(view = null, url = url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    BaseInboxItemScreen(
                        inboxItemId = inboxItemId,
                        null,
                        onClickNavigationIcon = onClickNavigationIcon,
                        onUrlClick = onUrlClicked,
                    )
                }
            }
        }
    }
}
