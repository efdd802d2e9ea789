package com.soldevik.authentication.interceptors

import com.soldevik.authentication.models.Token
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * This [Interceptor] adds the Authorization header with the cached access token.
 * With access to [Chain], it is able to modify the original request and add the Authorization
 * header.
 */
class AuthenticationInterceptor(
  private val encryptedCache: EncryptedCache
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // The cache is read on every request, so a token stored or cleared between calls applies to
    // the very next one.
    val token = encryptedCache.get(Key.Token, Token::class)
    if (token == null) {
      // In case our token is not available in storage, the caller will receive a custom
      // Unauthorized response, in order to be aware that this has happened.
      return customUnauthorizedResponse(chain)
    }

    val originalRequest = chain.request()
    val newBuilder = originalRequest.newBuilder()
      .header("Authorization", "Bearer ${token.accessToken}")
      .build()
    // header() replaces any existing Authorization header instead of adding a second one.
    return chain.proceed(newBuilder)
  }

  private fun customUnauthorizedResponse(chain: Interceptor.Chain): Response {
    // This 401 is built locally and never reaches the network. The original request is attached so
    // the caller can tell which call was refused.
    return Response.Builder()
      .code(401)
      .body(
        """
        {
         "error": {
           "errors": [
             {
               "code": "CUSTOM_UNAUTHORIZED_RESPONSE",
               "message": "Check if cancel background jobs and logout occur simultaneously.",
               "field": "No missing field."
             }
           ]
          }
        }
        """.trimIndent().toResponseBody(null)
      )
      .message("Custom Unauthorized Response")
      .protocol(Protocol.HTTP_2)
      .request(chain.request())
      .build()
  }

}
