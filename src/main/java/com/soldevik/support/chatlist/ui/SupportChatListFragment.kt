/*
 * Builds the support chat list screen as Compose content inside a fragment, using an injected
 * support navigator and notifications prompt state provider. The fragment reads the IDs of newly
 * created items from its arguments and passes them to the screen to highlight. The screen calls
 * back through the lambda fields below to navigate up, open a chat, start a new question, request
 * notification permission or show a snackbar.
 */
package com.soldevik.support.chatlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.navigation.Navigator
import com.soldevik.pushnotification.NotificationsPromptStateProvider
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.support.SupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SupportChatListFragment : Hilt_SupportChatListFragment() {

    @Inject
    lateinit var supportNavigator: SupportNavigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var notificationsPromptStateProvider: NotificationsPromptStateProvider

    companion object {
        /**
         * Argument key whose value is parsed as a comma-separated string of item IDs.
         */
        const val BUNDLE_NEW_ITEM_ID = "SupportChatListFragment_newItemId"
    }

    /**
     * Parses the IDs and then writes null under the same key, so a later call reads the cleared
     * value and does not return the same IDs again. requireArguments throws if the fragment was
     * created without arguments.
     */
    internal fun getNewItemIds(): List<String> {
        return supportNavigator.getStringListFromCommaSeparatedString(
            requireArguments(),
            BUNDLE_NEW_ITEM_ID
        ).also {
            // consume the bundle
            requireArguments().putString(BUNDLE_NEW_ITEM_ID, null)
        }
    }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToAskAQuestion: () -> Unit = {
        supportNavigator.navigateToSupportSession(this)
    }

    private val onNavigateToChat: (caseId: String) -> Unit = { caseId ->
        supportNavigator.navigateToSupportChat(this, caseId)
    }

    /**
     * Does nothing when the fragment has no view. The duration passed is 5000, presumably
     * milliseconds.
     */
    private val onShowRequestCreatedSnackbar: (snackbarId: Int) -> Unit = { snackbarId ->
        view?.let {
            SnackbarManager.show(
                view = it,
                text = snackbarId,
                duration = 5000,
                style = SnackbarStyle.POSITIVE
            )
        }
    }

    private val onNavigateToNotificationPermissions: () -> Unit = {
        supportNavigator.navigateToRequestPNPermissions(this, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view-tree lifecycle rather than
            // to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                BgTheme {
                    SupportChatListScreen(
                        idsToHighlight = getNewItemIds(),
                        notificationsPromptStateProvider = notificationsPromptStateProvider,
                        onNavigateUp = onNavigateUp,
                        onNavigateToNewChat = onNavigateToAskAQuestion,
                        onNavigateToChat = onNavigateToChat,
                        onShowRequestCreatedSnackbar = onShowRequestCreatedSnackbar,
                        onNavigateToNotificationPermissions = onNavigateToNotificationPermissions
                    )
                }
            }
        }
    }
}
