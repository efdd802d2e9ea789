package com.soldevik.support.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.support.arch.UploadZendeskAssetsUseCase.UploadZendeskAssetsException
import com.soldevik.support.arch.remote.ZendeskTicketRemoteRepo
import com.soldevik.support.models.UploadedZendeskAttachment
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Uploads the files one after another. Any failed upload fails the whole batch.
 */
class UploadZendeskAssetsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val zendeskTicketRemoteRepo: ZendeskTicketRemoteRepo
) : BaseResultUseCase<List<UploadedZendeskAttachment>, UploadZendeskAssetsUseCase.Params>(),
    UploadZendeskAssetsUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: UploadZendeskAssetsUseCase.Params): Result<List<UploadedZendeskAttachment>> {
        return try {
            Success(
                params.uriStrings.map { uriString ->
                    zendeskTicketRemoteRepo.uploadAttachment(uriString)
                        ?: throw UploadZendeskAssetsException("Failed to upload $uriString")
                }
            )
        } catch (e: Exception) {
            Failure(e)
        } catch (e: Throwable) {
            // A file type the file system can't handle is a Throwable; it fails as an Exception so
            // callers that catch Exceptions store the message as failed.
            Failure(UploadZendeskAssetsException(e.message.orEmpty(), e))
        }
    }
}
