/*
 * Rebuilds the support chat screen state from the latest values of six upstream flows, running
 * again whenever any of them emits. The transform casts each slot by position, so the flows array
 * must be ordered: chat, messages, follow-up options, tasks, cleaning configuration, follow-up
 * context. It writes the chat and follow-up context back onto the view model and maps messages
 * into display items. It then derives the title, the overflow prompt and the input flags, pushes a
 * new state through emitStateSafe, and emits Unit downstream.
 */
package com.soldevik.support.chat.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.R
import com.soldevik.support.analytics.SupportPageViewTitle
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.isCleaning
import com.soldevik.support.task.models.Task
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Holds the view model and changes it directly, so collecting this flow has side effects beyond
 * the Unit values it emits.
 */
internal class HandleLoadDataCombinedFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: SupportChatViewModel,
    private val timeZone: TimeZone,
) : Flow<Unit> {

    /**
     * The List casts are unchecked because of type erasure, so a list with the wrong element type
     * only fails later, when its elements are read.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The combine machinery calls transform only after every flow has produced at least one
        // value, and then again on each new emission from any flow.
        collector.combineInternal(
            flows = flows,
            arrayFactory = { arrayOfNulls(flows.size) },
            transform = { values ->
                val supportChat = values[0] as SupportChat
                val supportChatMessages = values[1] as List<SupportChatMessage>
                val followUpCreationOptions = values[2] as List<FollowUpCreationOption>
                val tasks = values[3] as List<Task>
                val cleaningConfiguration = values[4] as CleaningConfiguration
                val onFollowUpCreationContext = values[5] as OnFollowUpCreationContext

                viewModel.supportChat = supportChat
                viewModel.onFollowUpCreationContext = onFollowUpCreationContext

                val cleaningTimeFrame = cleaningConfiguration.configuration?.timeFrame ?: CleaningTimeFrame.DEFAULT
                val cleaningDays = cleaningConfiguration.configuration?.cleaningDays ?: emptyList()
                val supportChatItems =
                    viewModel.supportChatItemMapper.map(
                        supportChatMessages,
                        tasks,
                        followUpCreationOptions,
                        onFollowUpCreationContext,
                        timeZone,
                        supportChat.isCleaning,
                        cleaningTimeFrame,
                        cleaningDays,
                    )
                val title = supportChat.title
                    ?.let { TextResource.fromText(it) }
                    ?: if (supportChat.isCleaning) {
                        // A non-null chat title always wins. For example, a cleaning chat with a
                        // null title falls back to the cleaning toolbar string, and any other chat
                        // falls back to the generic one.
                        TextResource.fromStringId(R.string.support_chat_toolbar_title_cleaning)
                    } else {
                        TextResource.fromStringId(R.string.support_chat_toolbar_title)
                    }
                val isFollowUpPromptVisible =
                    onFollowUpCreationContext is OnFollowUpCreationContext.NoData &&
                        viewModel.getShowFollowUpPrompt(supportChat)
                if (isFollowUpPromptVisible && viewModel.currentState.overflowMessage == null) {
                    // The page view is logged only when the prompt is visible and the current
                    // state holds no overflow message yet.
                    viewModel.supportAnalyticsTracker.pageView(SupportPageViewTitle.SUPPORT_FOLLOW_UP_OVERFLOW)
                }
                val shouldDisableChatInput =
                    viewModel.shouldDisableChatInput(
                        supportChat,
                        onFollowUpCreationContext,
                    )
                viewModel.emitStateSafe { currentState ->
                    currentState.copy(
                        title = title,
                        tasksButtonTitle = viewModel.buildTasksButtonTitle(tasks),
                        items = supportChatItems,
                        hideChatInput = viewModel.getHideChatInput(supportChat),
                        shouldDisableChatInput = shouldDisableChatInput,
                        overflowMessage =
                            viewModel.buildOverflowMessage(
                                shouldShowFollowUpPrompt = isFollowUpPromptVisible,
                                chat = supportChat,
                            ),
                    )
                }
                emit(Unit)
            },
        )
    }
}
