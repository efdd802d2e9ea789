/*
 * Hosts the reschedule screen as Compose content inside a Fragment: it reads a task id from its
 * arguments and passes the screen three callbacks, which go up one destination, pop back past the
 * manage-task destination, or show a success snackbar. The callbacks run only when the screen
 * invokes them, so `supportNavigator` must already have been injected by Hilt by then.
 */
package com.soldevik.support.task.reschedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.support.R
import com.soldevik.support.SupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RescheduleTaskFragment : Hilt_RescheduleTaskFragment() {

    companion object {
        /**
         * Arguments key for the task id; callers must store a non-null String under it, or
         * `getTaskId` throws.
         */
        const val BUNDLE_TASK_ID = "RescheduleTaskFragment_taskId"
    }

    @Inject
    lateinit var supportNavigator: SupportNavigator

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * Pops the back stack up to and including the manage-task destination, so this screen and that
     * sheet close together.
     */
    private val onNavigateBackToTaskSheet: () -> Unit = {
        supportNavigator.popBackStack(
            from = this,
            upToDestinationId = R.id.fragment_support_manage_task,
            inclusive = true
        )
    }

    private val onSuccessfulRequest: () -> Unit = {
        view?.apply {
            SnackbarManager.show(
                view = this,
                text = R.string.support_reschedule_task_request_reschedule_success_snackbar,
                style = SnackbarStyle.POSITIVE
            )
        }
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments, and NullPointerException
     * when the key is absent or null.
     */
    private fun getTaskId() = requireArguments().getString(BUNDLE_TASK_ID)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    RescheduleTaskScreen(
                        taskId = getTaskId(),
                        onNavigateUp = onNavigateUp,
                        onNavigateBackToTaskSheet = onNavigateBackToTaskSheet,
                        onSuccessfulRequest = onSuccessfulRequest
                    )
                }
            }
        }
    }
}
