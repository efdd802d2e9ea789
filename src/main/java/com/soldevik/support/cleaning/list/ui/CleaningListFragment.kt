/*
 * Hosts the Compose cleaning list inside a fragment and hands it two launch arguments plus a set
 * of navigation and snackbar callbacks. Both arguments are read from the fragment's bundle while
 * the content is composed and are overwritten straight after, so a later read gets null or false.
 * The callbacks reach either the nav controller or the injected support navigator, always passing
 * this fragment. Every injected field is used only inside the content and callbacks, which run
 * after Hilt has filled them.
 */
package com.soldevik.support.cleaning.list.ui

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
class CleaningListFragment : Hilt_CleaningListFragment() {

    @Inject
    lateinit var supportNavigator: SupportNavigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var notificationsPromptStateProvider: NotificationsPromptStateProvider

    companion object {
        /**
         * Argument key a caller sets to the id of a newly created item; it reaches the screen as
         * the item to highlight.
         */
        const val BUNDLE_NEW_ITEM_ID = "CleaningListFragment_newItemId"
        /**
         * Argument key for the paid-cleaning flag; when it is absent, getBoolean returns false.
         */
        const val BUNDLE_IS_PAID_CLEANING = "CleaningListFragment_isPaidCleaning"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed rather
            // than when the view detaches, so it follows the view on and off the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BgTheme {
                    // The two arguments are read here, during composition, which consumes them.
                    CleaningListScreen(
                        idToHighlight = getNewItemId(),
                        isPaidCleaning = isPaidCleaning(),
                        notificationsPromptStateProvider = notificationsPromptStateProvider,
                        onNavigateUp = onNavigateUp,
                        onNavigateToNewCleaning = navigateToCleaningForm,
                        onNavigateToChat = onNavigateToChat,
                        onShowRequestCreatedSnackbar = onShowRequestCreatedSnackbar,
                        onNavigateToNotificationPermissions = onNavigateToNotificationPermissions,
                    )
                }
            }
        }

    private val onNavigateUp: () -> Unit =
        { findNavController().navigateUp() }

    private val navigateToCleaningForm: () -> Unit =
        { supportNavigator.navigateToScheduleCleaning(this) }

    private val onNavigateToChat: (supportCaseId: String) -> Unit =
        { supportCaseId -> supportNavigator.navigateToSupportChat(this, supportCaseId) }

    /**
     * Takes a string resource id rather than text, which SnackbarManager resolves against the
     * view.
     */
    private val onShowRequestCreatedSnackbar: (messageResId: Int) -> Unit =
        { messageResId ->
            view?.let {
                SnackbarManager.show(
                    view = it,
                    text = messageResId,
                    duration = 5000,
                    style = SnackbarStyle.POSITIVE,
                )
            }
        }

    private val onNavigateToNotificationPermissions: () -> Unit =
        { supportNavigator.navigateToRequestPNPermissions(this, false) }

    // Bundle args are reset after being read so that they are consumed only once
    private fun getNewItemId(): String? =
        requireArguments().getString(BUNDLE_NEW_ITEM_ID).also {
            // For example, if the bundle holds "42", the first call returns "42" and every later
            // call returns null.
            requireArguments().putString(BUNDLE_NEW_ITEM_ID, null)
        }

    private fun isPaidCleaning(): Boolean =
        requireArguments().getBoolean(BUNDLE_IS_PAID_CLEANING).also {
            // Writing false makes a consumed flag indistinguishable from one that was never set.
            requireArguments().putBoolean(BUNDLE_IS_PAID_CLEANING, false)
        }
}
