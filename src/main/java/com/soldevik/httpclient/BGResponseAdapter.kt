/*
 * Retrofit call adapter that keeps the declared body type for conversion and wraps each call in
 * BGResponseCall, so its results arrive as ApiResult.
 */
package com.soldevik.httpclient

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class BGResponseAdapter<S : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, ResponseErrorCollection>
) : CallAdapter<S, Call<ApiResult<S>>> {
    override fun responseType() = successType
    override fun adapt(call: Call<S>): Call<ApiResult<S>> = BGResponseCall(call, errorBodyConverter)
}
