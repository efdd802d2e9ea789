package com.soldevik.authentication.models

import android.util.Base64
import com.soldevik.serialization.MoshiSerializer
import kotlin.text.Charsets

/** Expiration of the JWT access token in millis, read from its payload. */
internal val AccessToken.expirationDay: Long
  get() {
    // The second dot-separated segment is the URL-safe Base64 payload.
    val tokenJson = String(
      Base64.decode(accessTokenValue.split(".")[1], Base64.URL_SAFE)!!,
      Charsets.UTF_8
    )
    // exp is in seconds; multiplying by 1000 turns 5 into 5000 ms.
    return MoshiSerializer.delegate.adapter(JWT::class.java).fromJson(tokenJson)!!.expiration * 1000
  }
