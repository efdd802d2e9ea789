/*
 * Holds localisation arguments decoded from JSON by Moshi's generated adapter.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Every field is nullable and defaults to null, so JSON with missing keys still parses. Note that
 * taskTypeTitle reads the JSON key taskType, separate from taskTypeEnum.
 */
@JsonClass(generateAdapter = true)
data class InboxNotificationLocArgs(
    @Json(name = "taskType")
    val taskTypeTitle: String? = null,
    @Json(name = "taskTypeEnum")
    val taskTypeEnum: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "propertyName")
    val propertyName: String? = null,
    @Json(name = "date")
    val date: ZonedDateTime? = null,
    @Json(name = "timezone")
    val timezone: String? = null,
    @Json(name = "moveOutInstructionsSentIn")
    val moveOutInstructionsSentIn: String? = null,
    @Json(name = "amount")
    val amount: String? = null,
    @Json(name = "months")
    val months: String? = null
)
