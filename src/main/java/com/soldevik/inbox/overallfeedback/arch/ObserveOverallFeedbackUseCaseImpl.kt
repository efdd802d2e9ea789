/*
 * Streams the stored overall feedback for one item and reads only from the local repo, so values
 * saved by the fetch use case show up here.
 */
package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo
import com.soldevik.inbox.overallfeedback.models.OverallFeedback
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Impl of [ObserveOverallFeedbackUseCase].
 * @see ObserveOverallFeedbackUseCase
 */
class ObserveOverallFeedbackUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
    private val overallFeedbackMapper: OverallFeedbackMapper
) : BaseFlowUseCase<OverallFeedback, ObserveOverallFeedbackUseCase.Params>(),
    ObserveOverallFeedbackUseCase {

    /**
     * Hands the base class the io dispatcher from the injected set.
     */
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * Null emissions from the repo are dropped, so collectors receive only mapped OverallFeedback
     * values and see nothing until a non-null entity exists.
     */
    override fun doWork(params: ObserveOverallFeedbackUseCase.Params): Flow<OverallFeedback> =
        overallFeedbackLocalRepo.observeByItemId(itemId = params.itemId)
            .filterNotNull()
            .map { overallFeedbackDTO ->
                overallFeedbackMapper.toOverallFeedback(entity = overallFeedbackDTO)
            }
}
