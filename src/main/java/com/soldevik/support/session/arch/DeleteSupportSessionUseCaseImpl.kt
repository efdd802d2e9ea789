/*
 * Deletes a support session in two steps: it first drops the locally stored chat for the session
 * id, except for INFORMATION_PROVIDED sessions, and then asks the remote repo to delete the
 * session. The dispatcher override hands the base use case the IO dispatcher. Every ApiResult
 * other than success is turned into a thrown DeleteSupportSessionException that carries the error
 * details.
 */
package com.soldevik.support.session.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.support.arch.local.SupportChatLocalRepo
import com.soldevik.support.session.arch.remote.SupportSessionRemoteRepo
import com.soldevik.support.session.models.SupportSessionStatus
import kotlinx.coroutines.CoroutineDispatcher

class DeleteSupportSessionUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val supportSessionRemoteRepo: SupportSessionRemoteRepo,
    private val supportChatLocalRepo: SupportChatLocalRepo,
) : BaseNoResultUseCase<DeleteSupportSessionUseCase.Params>(),
    DeleteSupportSessionUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: DeleteSupportSessionUseCase.Params) {
        // Sessions in INFORMATION_PROVIDED status keep their local chat
        if (params.supportSessionStatus != SupportSessionStatus.INFORMATION_PROVIDED) {
            // This runs before the remote call, so the local chat is already gone if the remote
            // delete then throws.
            supportChatLocalRepo.deleteChat(params.id)
        }

        // Success carries no value here. run returns normally only on ApiSuccess, and each other
        // result kind ends in an exception rather than a returned ApiResult.
        when (val response = supportSessionRemoteRepo.deleteSupportSession(params.id)) {
            is ApiResult.ApiSuccess -> Unit
            is ApiResult.ApiError ->
                throw toThrowable("${response.code} -> ${response.errors}")
            is ApiResult.UnknownError ->
                throw toThrowable("Failed while processing deleteSupportSession() response", response.error)
            is ApiResult.NetworkError ->
                throw toThrowable("Connection error", response.error)
        }
    }

    private fun toThrowable(message: String, cause: Throwable? = null): Throwable =
        DeleteSupportSessionUseCase.DeleteSupportSessionException(message, cause)
}
