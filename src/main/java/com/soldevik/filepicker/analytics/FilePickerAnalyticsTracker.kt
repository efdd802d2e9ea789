/*
 * Turns file picker page views, permission outcomes and item selections into calls on the injected
 * AnalyticsTracker. Page views go to pageView with the FilePickerPageViewTitle text. Both event
 * kinds go to track as a FilePickerAnalyticEvent carrying a one-entry metadata map keyed by a
 * FilePickerAnalyticEventProperties title. No state is kept, so calls may come in any order.
 */
package com.soldevik.filepicker.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

class FilePickerAnalyticsTracker(private val analyticsTracker: AnalyticsTracker) {

    fun trackPage(filePickerPageViewTitle: FilePickerPageViewTitle) {
        AnalyticsPageView(filePickerPageViewTitle.title).let {
            analyticsTracker.pageView(it)
        }
    }

    /**
     * For example, DENIED sends the event file_picker_permissions_status with the metadata status
     * to denied.
     */
    fun trackPermissionStatus(filePickerAnalyticPermissionStatus: FilePickerAnalyticPermissionStatus) {
        val metadata = mapOf(
            FilePickerAnalyticEventProperties.STATUS.title to filePickerAnalyticPermissionStatus.title
        )
        FilePickerAnalyticEvent(FilePickerAnalyticEventTitle.FILE_PICKER_PERMISSIONS_STATUS, metadata).let {
            analyticsTracker.track(it)
        }
    }

    fun trackSelectItem(filePickerAnalyticPickItemSource: FilePickerAnalyticPickItemSource) {
        val metadata = mapOf(
            FilePickerAnalyticEventProperties.SOURCE.title to filePickerAnalyticPickItemSource.title
        )
        FilePickerAnalyticEvent(FilePickerAnalyticEventTitle.FILE_PICKER_SELECT_ITEM, metadata).let {
            analyticsTracker.track(it)
        }
    }
}
