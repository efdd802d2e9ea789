/*
 * Streams the chat stored locally for one support case as a SupportChat, running on the io
 * dispatcher. Each non-null row from the store goes through the mapper.
 */
package com.soldevik.support.session.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.SupportChatMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ObserveSupportChatUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportChatLocalRepo: SupportChatLocalRepo,
    private val supportChatMapper: SupportChatMapper
) : BaseFlowUseCase<SupportChat, ObserveSupportChatUseCase.Params>(), ObserveSupportChatUseCase {
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * filterNotNull drops the emissions where the store has no chat for the id, so collectors
     * receive nothing until a chat exists.
     */
    override fun doWork(params: ObserveSupportChatUseCase.Params): Flow<SupportChat> =
        supportChatLocalRepo.observeSupportChatBySupportCaseId(supportCaseId = params.supportCaseId)
            .filterNotNull()
            .map(supportChatMapper::toSupportChat)
}
