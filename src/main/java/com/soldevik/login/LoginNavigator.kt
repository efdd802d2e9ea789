/*
 * Declares the screen moves of the login flow, each taking the fragment it starts from, including
 * opening an external email app.
 */
package com.soldevik.login

import androidx.fragment.app.Fragment
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType

interface LoginNavigator {

    fun navigateToWalkthrough(from: Fragment)

    fun navigateToLoginMethods(from: Fragment)

    fun navigateToMagicLinkResult(from: Fragment, resultType: MagicLinkResultType)

    fun navigateBackFromLoginMethods(from: Fragment)

    fun navigateBackFromMagicLinkResult(from: Fragment)

    fun navigateToEmailApp(from: Fragment)

    /**
     * popStack defaults to false for calls through this interface; true makes the implementation
     * use the action variant that pops the stack.
     */
    fun navigateToWarmupReservation(from: Fragment, popStack: Boolean = false)

    fun navigateToInternetConnectionError(from: Fragment)

    fun navigateBackFromInternetConnectionError(from: Fragment)
    fun navigateToErrorSlate(from: Fragment)
    fun navigateBackFromErrorSlate(from: Fragment)
    fun navigateBackFromSignInError(from: Fragment)
    fun navigateBackFromWarmUpReservation(from: Fragment)
}
