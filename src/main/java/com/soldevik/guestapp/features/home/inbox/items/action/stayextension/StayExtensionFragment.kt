/*
 * Hosts StayExtensionScreen inside a ComposeView, passing it the inbox item id taken from the
 * fragment arguments and three callbacks. Back navigation pops the navigation stack, the self
 * extension action goes through the Hilt-injected SelfExtensionNavigator, and URL clicks open
 * through a CustomTabsOnUrlClickListener built from the host activity.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController

import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.ui.StayExtensionScreen
import com.soldevik.guestapp.features.selfextension.SelfExtensionNavigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class StayExtensionFragment : Hilt_StayExtensionFragment() {

    @Inject
    lateinit var selfExtensionNavigator: SelfExtensionNavigator

    /**
     * Lazy, because the arguments are read only when first used; if the key is absent, getInt
     * returns 0.
     */
    private val inboxItemId: Int by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * The fragment itself is handed to the navigator as the navigation origin.
     */
    private val onNavigateToSelfExtension: () -> Unit = {
        selfExtensionNavigator.navigateToMainScreen(this)
    }

    /**
     * Lazy, because requireActivity throws while the fragment is not attached; the listener is
     * first built on the first URL click.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    /**
     * The first argument passed to onUrlClick is always null here.
     */
    private val onUrlClicked = { url: String ->
        urlClickListener.onUrlClick(null, url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // recreated later starts a new composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    StayExtensionScreen(
                        inboxItemId,
                        onClickNavigationIcon,
                        onNavigateToSelfExtension,
                        onUrlClicked,
                    )
                }
            }
        }
}
