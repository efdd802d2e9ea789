/*
 * Wraps a Retrofit Call so that every outcome of an asynchronous request reaches the caller's
 * onResponse as an ApiResult, never onFailure. enqueue is the only supported path, because execute
 * throws. Successful responses become ApiSuccess, and error responses are decoded with the error
 * converter into ApiError. Transport failures are sorted into NetworkError or UnknownError.
 * Cancel, state, request and timeout queries go straight to the wrapped call.
 */
package com.soldevik.httpclient

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class BGResponseCall<S: Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, ResponseErrorCollection>
) : Call<ApiResult<S>> {
    override fun enqueue(callback: Callback<ApiResult<S>>) = delegate.enqueue(object :
        Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()
                val errorBody = response.errorBody()
                // A 2xx response with no body, such as a 204, is reported as UnknownError rather
                // than as success.
                val result = if (response.isSuccessful) {
                    if (body != null) {
                        ApiResult.ApiSuccess(body)
                    } else {
                        ApiResult.UnknownError(BgResponseCallException("Successful response with null body."))
                    }
                } else {
                    // Holds the converter's exception so that UnknownError can carry the real
                    // decoding failure instead of the generic message.
                    var parseError: Exception? = null
                    val errors = errorBody?.let {
                        // An empty body skips conversion, but a body of unknown length (-1) is
                        // still passed to the converter.
                        if (it.contentLength() == 0L) {
                            null
                        } else {
                            try {
                                errorConverter.convert(it)
                            } catch (e: Exception) {
                                parseError = e
                                null
                            }
                        }
                    }

                    if (errors != null) {
                        ApiResult.ApiError(errors.errors, code)
                    } else {
                        ApiResult.UnknownError(parseError ?: BgResponseCallException("Unsuccessful response with null errorBody. Error: $errorBody"))
                    }
                }

                // Every result, including errors, is delivered as a successful Retrofit response,
                // so callers only need to inspect the ApiResult.
                callback.onResponse(this@BGResponseCall, Response.success(result))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // Only connectivity failures count as network errors; anything else is unknown.
                val result = when (throwable) {
                    is UnknownHostException, is SocketException, is InterruptedIOException ->
                        ApiResult.NetworkError(throwable as IOException)
                    else -> ApiResult.UnknownError(throwable)
                }

                callback.onResponse(this@BGResponseCall, Response.success(result))
            }
        })

    override fun isExecuted() = delegate.isExecuted

    /**
     * Clones the delegate so the copy can be enqueued again with the same error converter.
     */
    override fun clone() : BGResponseCall<S>{
        val delegateClone = delegate.clone()
        return BGResponseCall(delegateClone, errorConverter)
    }

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<ApiResult<S>> = throw UnsupportedOperationException("BGResponseCall doesn't support execute")

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

}
