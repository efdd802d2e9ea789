/*
 * A login analytics event that passes its LoginEventTitle's title and its metadata up to
 * AnalyticsEvent.
 */
package com.soldevik.login.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class LoginEvent(
    val loginEventTitle: LoginEventTitle,
    override val eventMetadata: Map<String, Any> = emptyMap()
) : AnalyticsEvent(
    loginEventTitle.title,
    eventMetadata
)
