/*
 * Tracks an inbox action's state as pending, executed or failed. UNDEFINED is the fallback that
 * InboxActionStatusMapper returns for null or unknown strings.
 */
package com.soldevik.enums.inbox

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class InboxActionStatus(
    @EnumConvertibleKey
    val value: String
) {
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "pending")
    PENDING("pending"),

    @Json(name = "executed")
    EXECUTED("executed"),

    @Json(name = "failed")
    FAILED("failed")
}
