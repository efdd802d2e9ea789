// Stand-in for the Zendesk Support SDK, which no registry here serves: the callback its providers answer through.
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ErrorResponse?)
}
