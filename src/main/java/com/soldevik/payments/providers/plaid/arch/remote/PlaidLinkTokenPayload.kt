/*
 * Request body holding one city code, written under the JSON key cityCode.
 */
package com.soldevik.payments.providers.plaid.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidLinkTokenPayload(

    @Json(name = "cityCode")
    val cityCode: String
)
