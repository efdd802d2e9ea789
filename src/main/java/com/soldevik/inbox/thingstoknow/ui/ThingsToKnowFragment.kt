/*
 * Shows one inbox item by hosting a Compose screen inside a fragment. It reads the item id from
 * the fragment arguments and builds a ComposeView wrapped in BgTheme. It also passes three
 * callbacks that turn screen events into navigating up, handling a deep link through
 * InboxNavigator, or showing a snackbar. The callbacks are fields, so each recomposition gets the
 * same lambda instances.
 */
package com.soldevik.inbox.thingstoknow.ui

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

/** Fragment that shows a Things To Know inbox item. */
@AndroidEntryPoint
internal class ThingsToKnowFragment : Hilt_ThingsToKnowFragment() {

    @Inject lateinit var inboxNavigator: InboxNavigator

    /**
     * The id is read lazily, on first composition, when the arguments already exist.
     * requireArguments throws if the fragment has no arguments, and getInt gives 0 if the key is
     * missing.
     */
    private val inboxItemId: Int by lazy { requireArguments().getInt(BUNDLE_INBOX_ITEM_ID) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is tied to the lifecycle of the fragment's view rather than the
        // fragment, so it is disposed whenever that view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                ThingsToKnowScreen(
                    inboxItemId = inboxItemId,
                    onClickNavigationIcon = onClickNavigationIcon,
                    onNavigateToDeepLink = onNavigateToDeepLink,
                    onShowLinkNotSupportedFeedback = onShowLinkNotSupportedFeedback
                )
            }
        }
    }

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToDeepLink: (DeepLinkData.UriData) -> Unit = { uriData ->
        inboxNavigator.handleDeepLink(this, uriData)
    }

    private val onShowLinkNotSupportedFeedback: () -> Unit = {
        view?.let {
            SnackbarManager.show(
                view = it,
                text = R.string.inbox_item_things_to_know_unsupported_link_feedback
            )
        }
    }

    companion object {
        /**
         * Callers must put an Int under this key in the fragment arguments, because inboxItemId
         * reads it from there.
         */
        internal const val BUNDLE_INBOX_ITEM_ID = "ThingsToKnowFragment:inboxItemId"
    }
}
