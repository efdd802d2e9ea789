/*
 * Carries out the login flow's moves on the navigation controller of the given fragment: forward
 * moves call navigateSafe with an action id from the navigation graph, back moves call navigateUp,
 * and the email move starts an implicit intent. It keeps no state, so one instance can serve every
 * fragment.
 */
package com.soldevik.login

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import com.soldevik.navigation.navigateSafe

class LoginNavigatorImpl: LoginNavigator {

    override fun navigateToWalkthrough(from: Fragment) =
        from.navigateSafe(R.id.action_navigate_to_walkthrough)

    override fun navigateToLoginMethods(from: Fragment) =
        from.navigateSafe(R.id.action_navigate_to_login_methods)

    override fun navigateToMagicLinkResult(
        from: Fragment,
        resultType: MagicLinkResultType
    ) {
        // The argument is stored under this exact key string, so whatever reads it must use the
        // same key; bundleOf throws IllegalArgumentException if MagicLinkResultType is a type a
        // Bundle cannot hold.
        val args = bundleOf("MagicLinkResultFragment:resultType" to resultType)

        from.navigateSafe(R.id.action_navigate_to_magic_link_result, args = args)
    }

    override fun navigateBackFromLoginMethods(from: Fragment) {
        // The Boolean result of navigateUp is dropped here and in the other back moves.
        from.findNavController().navigateUp()
    }

    override fun navigateBackFromMagicLinkResult(from: Fragment) {
        from.findNavController().navigateUp()
    }

    override fun navigateToEmailApp(from: Fragment) {
        with(Intent(Intent.ACTION_MAIN)) {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            // NO_HISTORY keeps the email app's activity out of the history stack once the user
            // leaves it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            // Nothing is opened when no installed app handles CATEGORY_APP_EMAIL.
            try {
                from.startActivity(this)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun navigateToWarmupReservation(from: Fragment, popStack: Boolean) {
        // Both branches go forward to the warmup reservation; the true branch uses the action that
        // also pops the stack.
        if (popStack) from.navigateSafe(R.id.action_navigate_to_warmup_reservation_and_pop_stack)
        else from.navigateSafe(R.id.action_navigate_to_warmup_reservation)
    }

    override fun navigateToInternetConnectionError(from: Fragment) {
        from.navigateSafe(R.id.action_navigate_to_internet_connection_error)
    }

    override fun navigateBackFromInternetConnectionError(from: Fragment) {
        from.findNavController().navigateUp()
    }

    override fun navigateToErrorSlate(from: Fragment) {
        from.navigateSafe(R.id.action_navigate_to_error_slate)
    }

    override fun navigateBackFromErrorSlate(from: Fragment) {
        from.findNavController().navigateUp()
    }

    override fun navigateBackFromSignInError(from: Fragment) {
        from.findNavController().navigateUp()
    }

    override fun navigateBackFromWarmUpReservation(from: Fragment) {
        from.findNavController().navigateUp()
    }
}
