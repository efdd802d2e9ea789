/*
 * Screen name reported by trackPage; unlike the event names, its title contains a space and
 * capitals.
 */
package com.soldevik.filepicker.analytics

enum class FilePickerPageViewTitle(val title: String) {
    FILE_PICKER("File Picker")
}
