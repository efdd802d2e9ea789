/*
 * Declares the navigation calls that support screens use to move between cleaning, support case,
 * chat and task destinations, each started from a given Fragment. Implementations choose the
 * actual routes. Only getStringListFromCommaSeparatedString has a body here, and it reads a list
 * argument packed into a single Bundle string.
 */
package com.soldevik.support

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.soldevik.support.cleaning.models.CleaningType

interface SupportNavigator {
    fun navigateToCleaningList(
        from: Fragment,
        newItemId: String? = null,
        isPaidCleaning: Boolean = false,
        popCurrentDestination: Boolean = false
    )

    fun navigateToScheduleCleaning(from: Fragment)

    fun navigateToCleaningRules(
        from: Fragment,
        cleaningType: CleaningType
    )

    fun getStringListFromCommaSeparatedString(
        bundle: Bundle,
        key: String,
        separator: String = ","
    ): List<String> {
        // A missing or blank value gives an empty list; otherwise the string is split and each
        // part trimmed, so " a, b ,c" yields [a, b, c], while "a,,b" keeps an empty middle entry.
        return bundle.getString(key)?.takeIf { it.isNotBlank() }?.split(separator)
            ?.map { it.trim() } ?: emptyList()
    }

    fun navigateToSupportList(
        from: Fragment,
        newItemIds: List<String> = emptyList(),
        popUpTo: Int? = null
    )

    fun navigateToSupportSession(from: Fragment)

    fun navigateToSessionMessageActions(
        from: Fragment,
        messageId: String
    )

    fun navigateToSupportChat(
        from: Fragment,
        supportCaseId: String
    )

    fun navigateToChatMessageActions(
        from: Fragment,
        messageId: String,
        supportCaseId: String
    )

    fun navigateToFollowUpCreationMessageActions(
        from: Fragment
    )

    fun navigateToTaskSheet(from: Fragment, taskId: String)

    fun navigateToTaskList(
        from: Fragment,
        supportCaseId: String
    )

    fun navigateToRescheduleTask(
        from: Fragment,
        taskId: String
    )

    fun navigateToCancelTask(
        from: Fragment,
        taskId: String,
        supportCaseId: String
    )

    fun navigateToManageTask(
        from: Fragment,
        taskId: String,
        supportCaseId: String
    )

    /**
     * upToDestinationId is annotated as a resource id, so callers pass a destination id rather
     * than an arbitrary integer.
     */
    fun popBackStack(
        from: Fragment,
        @IdRes upToDestinationId: Int,
        inclusive: Boolean
    )

    fun navigateToRequestPNPermissions(
        from: Fragment,
        popCurrentDestination: Boolean = false
    )

    fun navigateUp(from: Fragment)
}
