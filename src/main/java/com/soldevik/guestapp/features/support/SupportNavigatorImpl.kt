/*
 * Implements SupportNavigator by turning each support-feature request into a Navigation component
 * action on the calling fragment's NavController. Most methods format a deep-link string resource
 * with their ids and pass it, with optional NavOptions, to the shared navigate extension. List and
 * chat targets first read the controller's current back stack so that a copy already there is
 * popped or reused rather than stacked again. Slide-up NavOptions are built for the session,
 * manage-task and cleaning scheduling screens. The class holds no state, and each call resolves
 * the controller from the fragment it is given.
 */
package com.soldevik.guestapp.features.support

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.soldevik.guestapp.R
import com.soldevik.navigation.getDefaultOptionsBuilder
import com.soldevik.navigation.isFragmentInBackStack
import com.soldevik.navigation.navigate
import com.soldevik.navigation.withSlideUpAnimation
import com.soldevik.support.SupportNavigator
import com.soldevik.support.chat.ui.SupportChatFragment
import com.soldevik.support.cleaning.models.CleaningType
import com.soldevik.support.R as SupportR

/**
 * Stateless, so one instance can serve any fragment in the graph.
 */
class SupportNavigatorImpl : SupportNavigator {

    override fun navigateUp(from: Fragment) {
        from.findNavController().navigateUp()
    }

    /**
     * Passes the arguments straight through; the Boolean result of popBackStack is dropped.
     */
    override fun popBackStack(from: Fragment, upToDestinationId: Int, inclusive: Boolean) {
        from.findNavController().popBackStack(upToDestinationId, inclusive)
    }

    override fun navigateToCleaningList(
        from: Fragment,
        newItemId: String?,
        isPaidCleaning: Boolean,
        popCurrentDestination: Boolean
    ) {
        // Checks every back stack entry, root first, for the app graph's cleaning list
        // destination.
        val isFragmentInBackStack = from.findNavController().currentBackStack.value.any {
            it.destination.id == R.id.fragment_cleaning_list
        }

        // Branch order matters: an existing list wins, so popCurrentDestination is ignored
        // whenever the list is already stacked. Popping the old list inclusive removes it and
        // everything above it before the deep link opens a fresh one with the new arguments. For
        // example, [home, list, detail] ends as home with a new list on top.
        val navOptions = when {
            isFragmentInBackStack -> {
                getDefaultOptionsBuilder()
                    .setPopUpTo(R.id.fragment_cleaning_list, inclusive = true)
                    .setLaunchSingleTop(true)
                    .build()
            }
            // Needs a current destination, because the !! throws if the controller has none. The
            // calling screen is removed, so back does not return to it.
            popCurrentDestination -> {
                getDefaultOptionsBuilder()
                    .setPopUpTo(from.findNavController().currentDestination!!.id, inclusive = true)
                    .build()
            }
            else -> getDefaultOptionsBuilder().build()
        }

        // A null newItemId selects the format without an item id. isPaidCleaning is formatted into
        // both variants.
        val deepLinkUri = newItemId?.let {
            from.getString(
                SupportR.string.cleaning_list_deep_link_with_newItemId,
                newItemId,
                isPaidCleaning
            )
        } ?: from.getString(
            SupportR.string.cleaning_list_deep_link_without_newItemId,
            isPaidCleaning
        )

        from.navigate(deepLinkUri, navOptions)
    }

    override fun navigateToSupportList(
        from: Fragment,
        newItemIds: List<String>,
        popUpTo: Int?,
    ) {
        // Uses the same back stack scan as the cleaning list, but for the support list
        // destination.
        val isFragmentInBackStack = from.findNavController().currentBackStack.value.any {
            it.destination.id == R.id.fragment_support_list
        }

        // Every branch sets single top, and an existing list again takes priority over the
        // caller's popUpTo.
        val navOptions = when {
            isFragmentInBackStack -> {
                getDefaultOptionsBuilder()
                    .setPopUpTo(R.id.fragment_support_list, inclusive = true)
                    .setLaunchSingleTop(true)
                    .build()
            }
            // popUpTo is a destination id from the caller and is popped inclusive.
            popUpTo != null -> {
                getDefaultOptionsBuilder()
                    .setPopUpTo(popUpTo, inclusive = true)
                    .setLaunchSingleTop(true)
                    .build()
            }
            else -> getDefaultOptionsBuilder().setLaunchSingleTop(true).build()
        }

        // The ids are joined into one argument, so ["a", "b"] gives "a,b". An empty list selects
        // the format with no ids.
        val deepLinkUri = if (newItemIds.isNotEmpty()) {
            val newItemIdsString = newItemIds.joinToString(separator = ",")
            from.getString(
                SupportR.string.supportchatlist_deep_link_with_newItemId,
                newItemIdsString
            )
        } else from.getString(SupportR.string.supportchatlist_deep_link_without_newItemId)

        from.navigate(deepLinkUri, navOptions)
    }

    override fun navigateToRequestPNPermissions(from: Fragment, popCurrentDestination: Boolean) {
        val navOptions = when {
            // Like the cleaning list branch, this needs a non-null current destination and removes
            // the calling screen.
            popCurrentDestination -> {
                getDefaultOptionsBuilder()
                    .setPopUpTo(
                        from.findNavController().currentDestination!!.id,
                        inclusive = true
                    )
                    .build()
            }
            else -> getDefaultOptionsBuilder().build()
        }

        // The permission link comes from the app's resources, not the support module's.
        from.navigate(from.getString(R.string.notifications_permission_deep_link), navOptions)
    }

    override fun navigateToSupportSession(from: Fragment) {
        // Slide-up animation is applied on top of a plain builder, not the default options
        // builder.
        val navOptions = NavOptions.Builder()
            .withSlideUpAnimation()
            .build()

        from.navigate(from.getString(SupportR.string.support_session_deep_link), navOptions)
    }

    override fun navigateToSupportChat(from: Fragment, supportCaseId: String) {
        // Both chat destination kinds count. The first match from the root is taken, so if both
        // are stacked, the lower one is chosen.
        val isFragmentInBackStack = from.findNavController().currentBackStack.value
            .map { it.destination.id }
            .firstOrNull { it in setOf(R.id.fragment_support_chat, R.id.fragment_support_cleaning_chat) }

        // Popping with inclusive false keeps the found chat and removes only the screens above it,
        // so [list, chat, task] becomes [list, chat]. supportCaseId is used only when no chat is
        // stacked.
        if (isFragmentInBackStack != null) {
            from.findNavController().popBackStack(isFragmentInBackStack, inclusive = false)
        } else {
            from.navigate(from.getString(SupportR.string.support_chat_deep_link, supportCaseId))
        }
    }

    override fun navigateToSessionMessageActions(
        from: Fragment,
        messageId: String
    ) {
        // These direct links pass no NavOptions and leave the back stack as it is.
        from.navigate(from.getString(SupportR.string.support_session_message_action_deep_link, messageId))
    }

    override fun navigateToChatMessageActions(
        from: Fragment,
        messageId: String,
        supportCaseId: String,
    ) {
        from.navigate(
            from.getString(SupportR.string.support_chat_message_action_deep_link, messageId, supportCaseId)
        )
    }

    override fun navigateToFollowUpCreationMessageActions(from: Fragment) {
        from.navigate(from.getString(SupportR.string.support_follow_up_creation_message_action_deep_link))
    }

    override fun navigateToTaskSheet(from: Fragment, taskId: String) {
        from.navigate(from.getString(SupportR.string.support_task_sheet_deep_link, taskId))
    }

    override fun navigateToManageTask(
        from: Fragment,
        taskId: String,
        supportCaseId: String,
    ) {
        val navOptions = NavOptions.Builder()
            .withSlideUpAnimation()
            .build()

        // The result of this check is formatted into the link, so the manage-task screen is told
        // whether a SupportChatFragment lies beneath it.
        val isSupportChatInBackStack = from.findNavController().isFragmentInBackStack(SupportChatFragment::class)

        from.navigate(
            from.getString(
                SupportR.string.support_manage_task_deep_link,
                taskId,
                supportCaseId,
                isSupportChatInBackStack,
            ),
            navOptions,
        )
    }

    override fun navigateToTaskList(from: Fragment, supportCaseId: String) {
        from.navigate(from.getString(SupportR.string.support_task_list_deep_link, supportCaseId))
    }

    override fun navigateToRescheduleTask(from: Fragment, taskId: String) {
        from.navigate(from.getString(SupportR.string.support_reschedule_task_deep_link, taskId))
    }

    override fun navigateToCancelTask(from: Fragment, taskId: String, supportCaseId: String) {
        from.navigate(from.getString(SupportR.string.support_cancel_task_deep_link, taskId, supportCaseId))
    }

    override fun navigateToScheduleCleaning(from: Fragment) {
        // Shares the slide-up options used by the session and manage-task screens.
        val navOptions = NavOptions.Builder()
            .withSlideUpAnimation()
            .build()

        from.navigate(from.getString(SupportR.string.schedule_cleaning_deep_link), navOptions)
    }

    override fun navigateToCleaningRules(from: Fragment, cleaningType: CleaningType) {
        val navOptions = NavOptions.Builder()
            .withSlideUpAnimation()
            .build()

        from.navigate(
            from.getString(SupportR.string.schedule_cleaning_rules_deep_link, cleaningType.value),
            navOptions,
        )
    }
}
