/*
 * Shows the Compose task list for one support case inside a fragment, reading the case id from the
 * fragment arguments and wrapping the screen in BgTheme. The screen gets two callbacks: one pops
 * the navigation back stack, the other passes a task id to the injected SupportNavigator.
 */
package com.soldevik.support.task.tasklist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.SupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TaskListFragment : Hilt_TaskListFragment() {

    companion object {
        /**
         * Callers must put the case id string under this key in the fragment arguments.
         */
        const val BUNDLE_SUPPORT_CHAT_ID = "TaskListFragment_supportCaseId"
    }

    @Inject lateinit var supportNavigator: SupportNavigator

    /**
     * Runs findNavController only when invoked, after the fragment is attached to its navigation
     * host.
     */
    private val onNavigateUp: () -> Unit = { findNavController().navigateUp() }

    private val onNavigateToTaskSheet: (String) -> Unit = { taskId: String ->
        supportNavigator.navigateToTaskSheet(this, taskId)
    }

    /**
     * Re-read on each access; this throws if the arguments or the key are missing.
     */
    private val supportCaseId: String
        get() = requireArguments().getString(BUNDLE_SUPPORT_CHAT_ID)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(context = requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's own lifecycle.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            BgTheme {
                TaskListScreen(
                    supportCaseId = supportCaseId,
                    onNavigateUp = onNavigateUp,
                    onNavigateToTaskSheet = onNavigateToTaskSheet
                )
            }
        }
    }
}
