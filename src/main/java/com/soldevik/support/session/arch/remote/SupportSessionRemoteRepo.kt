/*
 * Declares the remote support-session operations as suspending calls: create, fetch by id, delete,
 * and post an event. Each wraps its outcome in ApiResult. Delete carries Unit; the others carry a
 * SupportSessionResponse.
 */
package com.soldevik.support.session.arch.remote

import com.soldevik.httpclient.ApiResult

interface SupportSessionRemoteRepo {
  suspend fun createSupportSession(
    createSupportSessionPayload: CreateSupportSessionPayload
  ): ApiResult<SupportSessionResponse>

  suspend fun getSupportSession(supportSessionId: String):
      ApiResult<SupportSessionResponse>

  suspend fun deleteSupportSession(id: String): ApiResult<Unit>

  suspend fun postSupportSessionEvent(
    postSupportSessionEventPayload: PostSupportSessionEventPayload
  ): ApiResult<SupportSessionResponse>
}
