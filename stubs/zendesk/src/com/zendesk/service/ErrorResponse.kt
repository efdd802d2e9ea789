// Stand-in for the Zendesk Support SDK, which no registry here serves: the error a provider call fails with.
// Status is the HTTP status, or 0 when no answer came; the stand-in keeps no body or headers.
package com.zendesk.service

class ErrorResponse(val status: Int, val reason: String?) {
    val isHttpError: Boolean get() = status > 0
    val responseBody: String? get() = null
    val responseBodyType: String? get() = null
    val responseHeaders: Map<String, String> get() = emptyMap()
}
