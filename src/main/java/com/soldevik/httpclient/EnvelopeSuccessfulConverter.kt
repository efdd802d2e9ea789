package com.soldevik.httpclient

import com.squareup.moshi.Types
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads a success body as an [EnvelopeSuccessful] with the next converter and hands on its data.
 * An [EnvelopeFailed], which [EnvelopeFailedConverter] asks for, is read as it is.
 */
object EnvelopeSuccessfulConverter : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type == EnvelopeFailed::class.java) return null
        val envelopeType = Types.newParameterizedType(EnvelopeSuccessful::class.java, type)
        val delegate: Converter<ResponseBody, EnvelopeSuccessful<Any?>> =
            retrofit.nextResponseBodyConverter(this, envelopeType, annotations)
        return Converter<ResponseBody, Any?> { body -> delegate.convert(body)?.data }
    }
}
