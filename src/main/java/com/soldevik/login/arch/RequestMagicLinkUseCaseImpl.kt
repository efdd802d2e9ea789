/*
 * Requests a magic link through the remote repository and maps the resulting ApiResult onto a
 * RequestMagicLinkResult. Every outcome, failures included, is returned inside Success. Callers
 * therefore have to inspect the RequestMagicLinkResult instead of the outer Result.
 */
package com.soldevik.login.arch

import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.login.arch.remote.MagicLinkRemoteRepo
import com.soldevik.login.arch.remote.MagicLinkRequestPayload

import kotlinx.coroutines.CoroutineDispatcher

class RequestMagicLinkUseCaseImpl(
  private val appCoroutineDispatchers: AppCoroutineDispatchers,
  private val magicLinkRemoteRepo: MagicLinkRemoteRepo,
  private val requestMagicLinkHttpErrorMapper: RequestMagicLinkHttpErrorMapper,
) : BaseResultUseCase<RequestMagicLinkResult, RequestMagicLinkUseCase.Params>(),
  RequestMagicLinkUseCase {

  /**
   * Supplies the IO dispatcher from the injected set, reading it again on each access.
   */
  override val dispatcher: CoroutineDispatcher
    get() = appCoroutineDispatchers.io

  override suspend fun run(params: RequestMagicLinkUseCase.Params): Result<RequestMagicLinkResult> {
    // Only the email goes into the payload, and params.propertyCode is not sent.
    val responsePayload = MagicLinkRequestPayload(params.email)
    val apiResult = magicLinkRemoteRepo.requestMagicLink(responsePayload)

    // Covers all four ApiResult cases. HTTP errors go through the injected mapper with their
    // status and error list, network failures become OFFLINE, and unknown failures become OTHER.
    val mappedResult = when (apiResult) {
      is ApiResult.ApiSuccess -> RequestMagicLinkResult.Success
      is ApiResult.ApiError -> RequestMagicLinkResult.Error(
        requestMagicLinkHttpErrorMapper.map(apiResult.code,apiResult.errors)
      )

      is ApiResult.NetworkError -> RequestMagicLinkResult.Error(
        RequestMagicLinkErrorType.OFFLINE
      )
      is ApiResult.UnknownError -> RequestMagicLinkResult.Error(
        RequestMagicLinkErrorType.OTHER
      )
    }
   return Success(mappedResult)
  }
}
