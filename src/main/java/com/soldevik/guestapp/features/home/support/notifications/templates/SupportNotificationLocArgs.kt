/*
 * Holds the argument values a support notification carries; either one may be absent and defaults
 * to null.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportNotificationLocArgs(
    val cxName: String? = null,
    val comments: String? = null
)
