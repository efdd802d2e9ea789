/*
 * Hosts a Compose screen inside a Hilt-injected fragment. It reads the task id, support case id
 * and back-stack flag from the fragment arguments and passes them, with four click callbacks, to
 * ManageTaskScreen. Three of the callbacks forward to the injected SupportNavigator with this
 * fragment as the origin, and the navigation icon pops the nav controller. Both ids must be in the
 * arguments before the view is created, or the getters throw.
 */
package com.soldevik.support.task.manage.ui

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
class ManageTaskFragment : Hilt_ManageTaskFragment() {

    /**
     * Hilt fills this during attach, and the click lambdas read it only when invoked, so it is set
     * by the time they run.
     */
    @Inject
    lateinit var supportNavigator: SupportNavigator

    private val onClickNavigationIcon: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onCancelTaskClick = { taskId: String, supportCaseId: String ->
        supportNavigator.navigateToCancelTask(this, taskId, supportCaseId)
    }

    private val onRescheduleTaskClick = { taskId: String ->
        supportNavigator.navigateToRescheduleTask(this, taskId)
    }

    private val onSendAMessageItemClick = { supportCaseId: String ->
        supportNavigator.navigateToSupportChat(this, supportCaseId)
    }

    /**
     * This is re-read from the arguments on each access rather than cached; the !! throws if the
     * key is missing or holds null.
     */
    private val taskId: String
        get() = requireArguments().getString(BUNDLE_TASK_ID)!!

    private val supportCaseId: String
        get() = requireArguments().getString(BUNDLE_SUPPORT_CASE_ID)!!

    /**
     * This is false when the argument was never put.
     */
    private val isSupportChatOnBackStack: Boolean
        get() = requireArguments().getBoolean(BUNDLE_IS_SUPPORT_CHAT_ON_BACKSTACK, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    ManageTaskScreen(
                        taskId = taskId,
                        supportCaseId = supportCaseId,
                        isSupportChatOnBackStack = isSupportChatOnBackStack,
                        onClickNavigationIcon = onClickNavigationIcon,
                        onCancelTaskClick = onCancelTaskClick,
                        onRescheduleTaskClick = onRescheduleTaskClick,
                        onSendAMessageItemClick = onSendAMessageItemClick
                    )
                }
            }
        }
    }

    companion object {
        const val BUNDLE_TASK_ID = "ManageTaskFragment_taskId"
        const val BUNDLE_SUPPORT_CASE_ID = "ManageTaskFragment_supportCaseId"
        const val BUNDLE_IS_SUPPORT_CHAT_ON_BACKSTACK =
            "ManageTaskFragment_isSupportChatOnBackStack"
    }
}
