/*
 * Saves an edited overall feedback to local storage on the IO dispatcher without contacting the
 * server. The domain model is mapped to an entity and passed to the local repo's update.
 * Submission happens separately in SubmitOverallFeedbackUseCaseImpl, which later reads the stored
 * entity back by item id.
 */
package com.soldevik.inbox.overallfeedback.arch

import com.soldevik.inbox.overallfeedback.arch.local.OverallFeedbackLocalRepo
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateOverallFeedbackUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val overallFeedbackLocalRepo: OverallFeedbackLocalRepo,
    private val overallFeedbackMapper: OverallFeedbackMapper,
) : BaseNoResultUseCase<UpdateOverallFeedbackUseCase.Params>(),
    UpdateOverallFeedbackUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: UpdateOverallFeedbackUseCase.Params) {
        val entity = overallFeedbackMapper.toOverallFeedbackEntity(params.overallFeedback)
        overallFeedbackLocalRepo.update(entity)
    }
}
