/*
 * Holds one question as received: type, an integer order and title are required, and comments may
 * be null or absent.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverallFeedbackQuestionResponse(
    @Json(name = "type") val type: String,
    @Json(name = "order")  val order : Int,
    @Json(name = "comments") val comments: String?,
    @Json(name = "title")  val title : String
)
