/*
 * Checks how the Retrofit that NetworkModule builds turns a response envelope into an ApiResult. A
 * success gives its data. A failure gives the listed errors with the status code. An error body
 * that cannot be read as an envelope gives UnknownError. Each test gets a Service whose OkHttp
 * client never reaches the network, because an interceptor answers every call with the given
 * status and body.
 */
package com.soldevik.httpclient

import com.soldevik.enums.ApiErrorCode
import com.soldevik.guestapp.di.network.BaseUrlProvider
import com.soldevik.guestapp.di.network.NetworkModule
import com.soldevik.serialization.MoshiSerializer
import kotlinx.coroutines.test.runTest
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.http.GET

class EnvelopeConvertersTest {

    private interface Service {
        @GET("/api/items")
        suspend fun items(): ApiResult<List<String>>
    }

    private fun serviceAnswering(code: Int, body: String): Service {
        // The interceptor builds the response itself and never calls chain.proceed, so no request
        // leaves the process.
        val answer = Interceptor { chain ->
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }
        // The base URLs only have to parse, since the interceptor answers every call.
        val baseUrlProvider = object : BaseUrlProvider {
            override val baseUrl = "http://localhost/"
            override val googleApisUrl = "http://localhost/"
        }
        // Uses the app's own Moshi converter factory over the shared serializer, so envelope
        // parsing here is the app's.
        return NetworkModule.provideNonAuthenticatedRetrofit(
            baseUrlProvider,
            NetworkModule.providesMoshiConverterFactory(MoshiSerializer.delegate),
            OkHttpClient.Builder().addInterceptor(answer).build()
        ).create(Service::class.java)
    }

    @Test
    fun aSuccessEnvelopeGivesItsData() = runTest {
        val result = serviceAnswering(200, """{"data":["a","b"]}""").items()

        assertEquals(ApiResult.ApiSuccess(listOf("a", "b")), result)
    }

    @Test
    fun aFailureEnvelopeGivesItsErrorsAndStatusCode() = runTest {
        // The error's code string maps to the ApiErrorCode constant of the same name.
        val body = """{"error":{"errors":[{"code":"RESERVATION_NOT_FOUND","message":"No such booking","field":"id"}]}}"""

        val result = serviceAnswering(404, body).items()

        val error = ResponseError(ApiErrorCode.RESERVATION_NOT_FOUND, "No such booking", "id")
        assertEquals(ApiResult.ApiError(listOf(error), 404), result)
    }

    @Test
    fun anErrorBodyThatIsNoEnvelopeGivesAnUnknownError() = runTest {
        val result = serviceAnswering(500, "<html>oops</html>").items()

        // Only the result's class is compared; what the UnknownError holds is not checked.
        assertEquals(ApiResult.UnknownError::class, result::class)
    }
}
