/*
 * Navigation entry points for the move-in screens, each starting from the given fragment; every
 * details flag defaults to false.
 */
package com.soldevik.guestapp.features.movein

import androidx.fragment.app.Fragment

interface MoveInNavigator {

    fun navigateToMoveInHelp(from: Fragment)

    fun navigateToSupportSession(from: Fragment)

    fun navigateToMoveInForm(from: Fragment)

    fun navigateToMoveInDetails(
        from: Fragment,
        shouldOpenEditForm: Boolean = false,
        shouldScrollToVideo: Boolean = false,
        popCurrentDestination: Boolean = false
    )

}
