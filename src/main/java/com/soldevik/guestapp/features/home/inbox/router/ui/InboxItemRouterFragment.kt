/*
 * Shows a Compose screen for one inbox item and, once that screen hands back the loaded InboxItem,
 * routes to a destination chosen by the item's type. Five types go to the injected feature
 * navigators. Most other types go through navigation-graph action ids from getDestination, with
 * the item id re-bundled under the router's own key. The remaining types are not expected here, so
 * the router goes back up and logs them. The item id and rating arguments are read lazily, once,
 * from the fragment arguments; any failure on the action-id path is logged and also ends with
 * navigating up.
 */
package com.soldevik.guestapp.features.home.inbox.router.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.R
import com.soldevik.inbox.InboxNavigator
import com.soldevik.inbox.models.InboxItem
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator
import com.soldevik.logger.GALegacyLogger
import com.soldevik.navigation.navigateSafe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InboxItemRouterFragment : Hilt_InboxItemRouterFragment() {

    @Inject
    lateinit var inboxNavigator: InboxNavigator

    @Inject
    lateinit var overallFeedbackNavigator: OverallFeedbackNavigator

    @Inject
    lateinit var moveInFeedbackNavigator: MoveInFeedbackNavigator

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    /**
     * getInt falls back to -1 when the key is absent, so this is null only when the fragment has
     * no arguments bundle at all. The value is passed straight to the screen, which decides which
     * item to load.
     */
    internal val itemId: Int? by lazy {
        arguments?.getInt(INBOX_ROUTER_ITEM_ID_BUNDLE_KEY, -1)
    }
    /**
     * Same as itemId: -1 when the key is absent, null only without arguments. It is forwarded
     * unchanged as the selected rating index to both rating flows.
     */
    private val rating: Int? by lazy {
        arguments?.getInt(INBOX_ROUTER_RATING_BUNDLE_KEY, -1)
    }

    /**
     * Held in fields so that each recomposition of the content passes the same lambda instances to
     * the screen.
     */
    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }
    /**
     * Inside the lambda the call resolves to the private member function, not to this property,
     * because Kotlin prefers a member function over invoke on a property of the same name. So the
     * lambda does not call itself.
     */
    private val navigateToInboxItem: (InboxItem) -> Unit = { inboxItem ->
        navigateToInboxItem(inboxItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
            // than disposing it whenever the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    InboxItemRouterScreen(
                        inboxItemId = itemId,
                        onClickNavigationIcon = onClickNavigationIcon,
                        navigateToInboxItem = navigateToInboxItem
                    )
                }
            }
        }
    }

    /**
     * Used as an exhaustive when over the enum, so adding a new InboxItemType fails to compile
     * until it is given a branch here and in getDestination.
     */
    private fun navigateToInboxItem(inboxItem: InboxItem) = when (inboxItem.type) {
        InboxItemType.OVERALL_FEEDBACK -> {
            // rating is forwarded unchanged. For example, it is -1 when the caller set no rating
            // key.
            overallFeedbackNavigator.navigateToRating(
                from = this,
                itemId = inboxItem.itemId,
                selectedRatingIndex = rating
            )
        }
        InboxItemType.THINGS_TO_KNOW -> {
            inboxNavigator.navigateToThingsToKnow(
                from = this,
                inboxItemId = inboxItem.itemId
            )
        }
        InboxItemType.WELCOME_INFO -> {
            inboxNavigator.navigateToWelcomeInfo(
                from = this,
                inboxItemId = inboxItem.itemId
            )
        }
        InboxItemType.SECURITY_DEPOSIT_INSTRUCTIONS -> {
            inboxNavigator.navigateToSecurityDepositInstructions(
                from = this,
                inboxItemId = inboxItem.itemId
            )
        }
        InboxItemType.CHECK_IN_FEEDBACK -> {
            moveInFeedbackNavigator.navigateToRating(
                from = this,
                itemId = inboxItem.itemId,
                selectedRatingIndex = rating
            )
        }
        // Every type in this group is sent through getDestination, which gives each one a graph
        // action id.
        InboxItemType.UNDEFINED,
        InboxItemType.TASK_FEEDBACK,
        InboxItemType.CLEANING_FEEDBACK,
        InboxItemType.VIEWING_ASSIGNED,
        InboxItemType.VIEWING_CANCELLED,
        InboxItemType.CHECK_IN_INSTRUCTIONS,
        InboxItemType.MOVE_IN_INSTRUCTIONS,
        InboxItemType.CHECK_IN,
        InboxItemType.CHECK_OUT_INSTRUCTIONS,
        InboxItemType.MOVE_OUT_INSTRUCTIONS,
        InboxItemType.CHECK_OUT_FEEDBACK,
        InboxItemType.STAY_EXTENSION,
        InboxItemType.MIDDLE_STAY_FEEDBACK,
        InboxItemType.SELF_EXTENSION_FAILURE,
        InboxItemType.SELF_EXTENSION_SUCCESS,
        InboxItemType.SELF_EXTENSION_SUBMISSION,
        InboxItemType.CLEANING_CHARGE_REQUEST_FAILURE,
        InboxItemType.CLEANING_PROMOTION,
        InboxItemType.NPS_FEEDBACK,
        InboxItemType.EXTENSION_PROMOTION -> {
            navigateInAppModule(inboxItem)
        }

        InboxItemType.TASK_CONFIRMATION,
        InboxItemType.TASK_RESCHEDULE,
        InboxItemType.TASK_CANCELLATION,
        InboxItemType.REQUEST_CONFIRMATION,
        InboxItemType.REQUEST_COMMENT_UPDATE,
        InboxItemType.REQUEST_CANCELLATION,
        InboxItemType.REQUEST_TASK_RESCHEDULE,
        InboxItemType.MOVE_OUT_INSTRUCTIONS_NOTICE -> {
            // These inbox item types are expected to be filtered out before reaching here
            findNavController().navigateUp()
            // Navigates up first and then only logs. Unlike getDestination, nothing is thrown
            // here, so the user just returns to the previous screen.
            GALegacyLogger.e(HiddenInboxItemNavigationException(inboxItem.type))
        }
    }

    /**
     * The try block covers both the throw in getDestination and any exception raised while
     * navigating. For example, a hidden type that reached this method would throw
     * HiddenInboxItemNavigationException, which is caught, logged, and followed by navigateUp.
     */
    private fun navigateInAppModule(inboxItem: InboxItem) {
        try {
            // The item id is passed on under the same key this fragment reads its own argument
            // from.
            val innerItemId = bundleOf(INBOX_ROUTER_ITEM_ID_BUNDLE_KEY to inboxItem.itemId)
            val destination = getDestination(inboxItem.type)
            navigateSafe(destination, innerItemId)
        } catch (exception: Exception) {
            GALegacyLogger.e(exception)
            findNavController().navigateUp()
        }
    }

    /**
     * Maps a type to the navigation id passed to navigateSafe. Several types share one action; for
     * example, UNDEFINED and EXTENSION_PROMOTION both open the simple inbox item screen.
     */
    private fun getDestination(type: InboxItemType): Int = when (type) {
        InboxItemType.UNDEFINED,
        InboxItemType.VIEWING_ASSIGNED,
        InboxItemType.VIEWING_CANCELLED,
        InboxItemType.CHECK_OUT_INSTRUCTIONS,
        InboxItemType.MOVE_OUT_INSTRUCTIONS,
        InboxItemType.SELF_EXTENSION_SUCCESS,
        InboxItemType.SELF_EXTENSION_SUBMISSION,
        InboxItemType.EXTENSION_PROMOTION -> R.id.action_fragment_inbox_to_fragment_simple_inbox_item

        InboxItemType.TASK_FEEDBACK,
        InboxItemType.CLEANING_FEEDBACK -> R.id.action_fragment_inbox_to_options_feedback

        InboxItemType.CHECK_IN_INSTRUCTIONS,
        InboxItemType.MOVE_IN_INSTRUCTIONS -> R.id.action_fragment_inbox_to_check_in_instructions

        InboxItemType.CHECK_IN -> R.id.action_fragment_inbox_to_needs_check_in

        InboxItemType.NPS_FEEDBACK,
        InboxItemType.CHECK_OUT_FEEDBACK -> R.id.action_fragment_inbox_to_nps

        InboxItemType.STAY_EXTENSION -> R.id.action_fragment_inbox_to_stay_extension

        InboxItemType.MIDDLE_STAY_FEEDBACK -> R.id.action_fragment_inbox_to_rating_inbox_item

        InboxItemType.SELF_EXTENSION_FAILURE -> R.id.action_fragment_inbox_to_self_extension_failure

        InboxItemType.CLEANING_PROMOTION -> R.id.action_fragment_inbox_to_fragment_cleaning_promotion

        InboxItemType.CLEANING_CHARGE_REQUEST_FAILURE -> R.id.action_fragment_inbox_to_fragment_cleaning_charge_failed

        InboxItemType.OVERALL_FEEDBACK -> R.id.action_fragment_inbox_to_fragment_simple_inbox_item

        InboxItemType.THINGS_TO_KNOW -> R.id.action_fragment_inbox_to_fragment_things_to_know

        InboxItemType.WELCOME_INFO -> R.id.action_fragment_inbox_to_fragment_simple_inbox_item

        // This branch returns a fragment destination id rather than an action id like the other
        // branches.
        InboxItemType.SECURITY_DEPOSIT_INSTRUCTIONS -> R.id.fragment_security_deposit_instructions

        InboxItemType.CHECK_IN_FEEDBACK -> R.id.action_fragment_inbox_to_fragment_simple_inbox_item

        // Throwing here relies on navigateInAppModule catching the exception and navigating up.
        InboxItemType.TASK_CONFIRMATION,
        InboxItemType.TASK_RESCHEDULE,
        InboxItemType.TASK_CANCELLATION,
        InboxItemType.REQUEST_CONFIRMATION,
        InboxItemType.REQUEST_COMMENT_UPDATE,
        InboxItemType.REQUEST_CANCELLATION,
        InboxItemType.REQUEST_TASK_RESCHEDULE,
        InboxItemType.MOVE_OUT_INSTRUCTIONS_NOTICE -> {
            // These inbox item types are expected to be filtered out before reaching here
            throw HiddenInboxItemNavigationException(type)
        }
    }

    /**
     * Private exception used only to log or throw for hidden item types. Its message includes the
     * offending type.
     */
    private class HiddenInboxItemNavigationException(type: InboxItemType) : Exception(
        "We should not reach at this point, since we have filtered out inbox items of $type."
    )

    companion object {
        /**
         * Prefixed with the class name so the keys do not collide with other arguments in the same
         * bundle. The item id key is also used for the bundle sent to in-app destinations.
         */
        const val INBOX_ROUTER_ITEM_ID_BUNDLE_KEY = "InboxItemRouterFragment_inboxItemId"
        const val INBOX_ROUTER_RATING_BUNDLE_KEY = "InboxItemRouterFragment_rating"
    }
}
