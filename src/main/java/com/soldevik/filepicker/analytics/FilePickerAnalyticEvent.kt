/*
 * Analytics event named by a FilePickerAnalyticEventTitle, handing that title and the metadata map
 * (empty by default) to AnalyticsEvent.
 */
package com.soldevik.filepicker.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsEvent

data class FilePickerAnalyticEvent(
    val filePickerAnalyticEventTitle: FilePickerAnalyticEventTitle,
    override val eventMetadata: Map<String, Any> = mapOf()
) :
    AnalyticsEvent(filePickerAnalyticEventTitle.title, eventMetadata)
