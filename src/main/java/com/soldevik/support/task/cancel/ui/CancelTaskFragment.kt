/*
 * Hosts the task-cancel Compose screen in a fragment. It passes the screen the task and support
 * case ids from its arguments, plus three callbacks. Two callbacks navigate through the injected
 * navigator: one goes up a destination, the other pops back past the manage-task destination. The
 * third shows a positive snackbar on the fragment's view.
 */
package com.soldevik.support.task.cancel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.support.R
import com.soldevik.support.SupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CancelTaskFragment : Hilt_CancelTaskFragment() {

    companion object {
        /**
         * Argument keys; whoever creates this fragment must put both ids under them.
         */
        internal const val BUNDLE_TASK_ID = "CancelTaskFragment_taskId"
        internal const val BUNDLE_SUPPORT_CASE_ID = "CancelTaskFragment_supportCaseId"
    }

    @Inject
    lateinit var supportNavigator: SupportNavigator

    /**
     * Both getters reread the arguments on every access and throw if either id is missing.
     */
    internal val taskId get() = requireArguments().getString(BUNDLE_TASK_ID)!!
    internal val supportCaseId get() = requireArguments().getString(BUNDLE_SUPPORT_CASE_ID)!!
    private val onClickNavigationIcon = { supportNavigator.navigateUp(this) }
    /**
     * With inclusive = true the manage-task destination is removed too, so the user lands on
     * whatever sat below it.
     */
    private val onCloseScreenUpToTaskSheet = {
        supportNavigator.popBackStack(
            from = this,
            upToDestinationId = R.id.fragment_support_manage_task,
            inclusive = true
        )
    }


    /**
     * Does nothing when the fragment has no view, for example if the event arrives after the view
     * is destroyed.
     */
    private val onShowSuccessfulCancelledFeedback: () -> Unit = {
        view?.let { view ->
            SnackbarManager.show(
                view = view,
                style = SnackbarStyle.POSITIVE,
                text = R.string.support_task_cancel_appointment_cancelled
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition only when the view tree's lifecycle is destroyed, not
            // merely when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BgTheme {
                    CancelTaskScreen(
                        taskId = taskId,
                        supportCaseId = supportCaseId,
                        onClickNavigationIcon = onClickNavigationIcon,
                        onCloseScreenUpToTaskSheet = onCloseScreenUpToTaskSheet,
                        onShowSuccessfulCancelledFeedback = onShowSuccessfulCancelledFeedback
                    )
                }
            }
        }
    }
}
