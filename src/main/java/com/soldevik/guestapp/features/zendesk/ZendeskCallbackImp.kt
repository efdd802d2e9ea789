/*
 * Adapts a Zendesk callback to a coroutine continuation. A success response passes through the
 * mapper and resumes the continuation with the mapped value. An SDK error or an exception thrown
 * by the mapper is first passed to the optional log function and then resumes the continuation as
 * a failure.
 */
package com.soldevik.guestapp.features.zendesk

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CancellableContinuation

class ZendeskCallbackImp<Response, Mapped>(
    private val continuation: CancellableContinuation<Mapped>,
    private val mapper: (Response) -> Mapped,
    private val log: (Throwable) -> Unit = { },
) : ZendeskCallback<Response>() {

    override fun onSuccess(response: Response) {
        try {
            val mapped = mapper(response)
            continuation.resumeWith(Result.success(mapped))
        } catch (e: Throwable) {
            log(e)
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onError(error: ErrorResponse?) {
        // A null error still builds a message: through the safe calls, each field prints as null.
        val exception = ZendeskFetchException(error.prettify())

        log(exception)
        continuation.resumeWith(Result.failure(exception))
    }

    private fun ErrorResponse?.prettify(): String {
        return """
            Is HTTP error:      ${this?.isHttpError}
            Reason:             ${this?.reason}
            Response Body:      ${this?.responseBody}
            Response Body Type: ${this?.responseBodyType}
            Response Headers:   ${this?.responseHeaders}
            Status:             ${this?.status}
    """.trimIndent()
    }
}
