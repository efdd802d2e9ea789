package com.soldevik.httpclient

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts service methods that return [ApiResult] (suspend functions, seen by Retrofit as
 * Call<ApiResult<T>>); error bodies are read by the converter for [ResponseErrorCollection].
 */
object BGResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resultType)
        val errorBodyConverter = retrofit.responseBodyConverter<ResponseErrorCollection>(
            ResponseErrorCollection::class.java,
            annotations
        )
        return BGResponseAdapter<Any>(successType, errorBodyConverter)
    }
}
