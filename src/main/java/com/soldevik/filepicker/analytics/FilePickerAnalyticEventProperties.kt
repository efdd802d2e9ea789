/*
 * Metadata keys the tracker writes: STATUS for permission events, SOURCE for item selection.
 */
package com.soldevik.filepicker.analytics

enum class FilePickerAnalyticEventProperties(val title: String) {
    STATUS("status"),
    SOURCE("source")
}
