package com.soldevik.httpclient

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads an error body as an [EnvelopeFailed] and hands on its [ResponseErrorCollection]; other
 * types go to the next converters.
 */
object EnvelopeFailedConverter : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type != ResponseErrorCollection::class.java) return null
        val delegate: Converter<ResponseBody, EnvelopeFailed> =
            retrofit.nextResponseBodyConverter(this, EnvelopeFailed::class.java, annotations)
        return Converter<ResponseBody, ResponseErrorCollection> { body -> delegate.convert(body)?.error }
    }
}
