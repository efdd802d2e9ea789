/*
 * Values stored under the status key when tracking the file picker permission outcome.
 */
package com.soldevik.filepicker.analytics

enum class FilePickerAnalyticPermissionStatus(val title: String) {
    AUTHORIZED("authorized"),
    DENIED("denied")
}
