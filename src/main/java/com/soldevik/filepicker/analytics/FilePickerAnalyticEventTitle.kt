/*
 * Event names passed as AnalyticsEvent titles for permission status and item selection.
 */
package com.soldevik.filepicker.analytics

enum class FilePickerAnalyticEventTitle(val title: String) {
    FILE_PICKER_PERMISSIONS_STATUS("file_picker_permissions_status"),
    FILE_PICKER_SELECT_ITEM("file_picker_select_item")
}
