/*
 * Hosts the task sheet's Compose screen inside a Hilt-injected fragment. The task id is read from
 * the fragment arguments, and the injected SupportNavigator handles every route except going back.
 * The screen never navigates by itself: each lambda field is passed down and calls back into this
 * fragment when the user acts. Once the view exists, the sheet is expanded and made cancelable.
 */
package com.soldevik.support.task.sheet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.SupportNavigator
import com.soldevik.support.cleaning.models.CleaningType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TaskSheetFragment : Hilt_TaskSheetFragment() {

    @Inject lateinit var supportNavigator: SupportNavigator

    /**
     * Lazy, so the arguments are read on first use during composition, not at construction; the !!
     * throws if the caller did not put TASK_ID_KEY in the arguments.
     */
    private val taskId: String by lazy { requireArguments().getString(TASK_ID_KEY)!! }

    /**
     * Pops this destination from the fragment's NavController.
     */
    private val onNavigateUp: () -> Unit = { findNavController().navigateUp() }

    private val onNavigateToManageTask = { taskId: String, supportCaseId: String ->
        supportNavigator.navigateToManageTask(this, taskId, supportCaseId)
    }

    private val onNavigateToCleaningRules = { cleaningType: CleaningType ->
        supportNavigator.navigateToCleaningRules(this, cleaningType)
    }

    private val onNavigateToChat = { supportCaseId: String ->
        supportNavigator.navigateToSupportChat(this, supportCaseId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it is torn down when
        // the fragment's view is destroyed rather than on window detach.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            BgTheme {
                TaskSheetScreen(
                    taskId,
                    onNavigateUp,
                    onNavigateToManageTask,
                    onNavigateToCleaningRules,
                    onNavigateToChat
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so expand() acts on a view that already exists.
        expand()
        setCancelable(true)
    }

    companion object {
        const val TASK_ID_KEY = "TaskSheetFragment_taskId"
    }
}
