// Stand-in for the Zendesk Support SDK, which no registry here serves: the error a provider call fails with.
// The stand-in's store answers without a network, so body and headers are always empty.
package com.zendesk.service

class ErrorResponse(val status: Int, val reason: String?) {
    val isHttpError: Boolean get() = status > 0
    val responseBody: String? get() = null
    val responseBodyType: String? get() = null
    val responseHeaders: Map<String, String> get() = emptyMap()
}
