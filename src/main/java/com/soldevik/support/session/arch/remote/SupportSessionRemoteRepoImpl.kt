/*
 * Implements SupportSessionRemoteRepo by passing every call, with its arguments unchanged, to
 * SupportSessionService. The ApiResult comes back as is, with no mapping, caching or retry in
 * between. Callers therefore see results and failures exactly as the service produced them.
 */
package com.soldevik.support.session.arch.remote

import com.soldevik.httpclient.ApiResult

class SupportSessionRemoteRepoImpl(
  private val supportSessionService: SupportSessionService
) : SupportSessionRemoteRepo {
  override suspend fun createSupportSession(
    createSupportSessionPayload: CreateSupportSessionPayload
  ): ApiResult<SupportSessionResponse> =
      supportSessionService.createSupportSession(createSupportSessionPayload)

  override suspend fun getSupportSession(supportSessionId: String): ApiResult<SupportSessionResponse> =
      supportSessionService.getSupportSession(supportSessionId)

  override suspend fun deleteSupportSession(id: String): ApiResult<Unit> = supportSessionService
      .deleteSupportSession(id)

  override suspend fun postSupportSessionEvent(
    postSupportSessionEventPayload: PostSupportSessionEventPayload
  ): ApiResult<SupportSessionResponse> =
      supportSessionService.postSupportSessionEvent(postSupportSessionEventPayload)
}
