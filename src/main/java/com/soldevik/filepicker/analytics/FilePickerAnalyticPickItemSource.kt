/*
 * Values stored under the source key, naming where a picked item came from.
 */
package com.soldevik.filepicker.analytics

enum class FilePickerAnalyticPickItemSource(val title: String) {
    GALLERY("gallery"),
    CAMERA("camera"),
    DOCUMENT("document"),
    CAROUSEL("carousel")
}
