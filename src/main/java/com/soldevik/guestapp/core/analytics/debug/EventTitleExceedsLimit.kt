/*
 * Exception holding the rejected title, with a default message built from it.
 */
package com.soldevik.guestapp.core.analytics.debug

data class EventTitleExceedsLimit(
    val title: String,
    override val message: String? = "$title exceeds maximum character limit",
) : Exception(message)
