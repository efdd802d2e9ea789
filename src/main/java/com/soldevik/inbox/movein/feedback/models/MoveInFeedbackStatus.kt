/*
 * Feedback statuses, where each constant's JSON name equals its value string, so Moshi and
 * MoveInFeedbackStatusMapper read the same lowercase text.
 */
package com.soldevik.inbox.movein.feedback.models

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * [MoveInFeedback] status.
 */
enum class MoveInFeedbackStatus(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "provided") PROVIDED("provided"),
    @Json(name = "pending") PENDING("pending"),
    @Json(name = "failed") FAILED("failed")
}
