/*
 * Hosts the welcome inbox item as a Compose screen inside a Hilt-injected fragment, reading the
 * item id from its arguments and passing it to WelcomeInfoScreen. The screen reports back through
 * three callbacks: navigate up, hand a deep link to the injected InboxNavigator, or show a
 * snackbar for unsupported links. The arguments bundle has to be set before the view is created.
 */
package com.soldevik.inbox.welcome.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.InboxNavigator
import com.soldevik.inbox.R
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WelcomeInfoFragment : Hilt_WelcomeInfoFragment() {

    @Inject
    lateinit var inboxNavigator: InboxNavigator

    /**
     * Read lazily on first use. requireArguments throws if the fragment has no arguments bundle,
     * while a missing key yields 0.
     */
    private val inboxItemId: Int by lazy {
        requireArguments().getInt(BUNDLE_INBOX_ITEM_ID)
    }

    private val onClickNavigationIcon: () -> Unit = {
        this.findNavController().navigateUp()
    }

    private val onNavigateToDeepLink: (DeepLinkData.UriData) -> Unit = { uriData: DeepLinkData.UriData ->
        inboxNavigator.handleDeepLink(this, uriData)
    }

    private val onShowLinkNotSupportedFeedback: () -> Unit = {
        view?.let {
            SnackbarManager.show(it, R.string.inbox_item_welcome_info_unsupported_link_message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment view's lifecycle, so it is released
        // when that view is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            BgTheme {
                WelcomeInfoScreen(
                    inboxItemId = inboxItemId,
                    onClickNavigationIcon = onClickNavigationIcon,
                    onNavigateToDeepLink = onNavigateToDeepLink,
                    onShowLinkNotSupportedFeedback = onShowLinkNotSupportedFeedback
                )
            }
        }
    }

    companion object {
        /**
         * Argument key for the item id. Callers putting the id into the arguments bundle must use
         * this same key.
         */
        const val BUNDLE_INBOX_ITEM_ID = "WelcomeInfoFragment:inboxItemId"
    }
}
