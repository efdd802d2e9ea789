/*
 * Closed set of events the UI reacts to. Some carry data: a picker result to return, snackbar text
 * with its style, or a Uri for photo or video capture. The others are plain signals to open files,
 * the image gallery or app settings.
 */
package com.soldevik.filepicker.arch.viewmodel

import android.net.Uri
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.filepicker.arch.FilePickerResult

sealed class FilePickerUIEvent {
    data class ReturnResult(val result: FilePickerResult) : FilePickerUIEvent()

    data class ShowSnackbar(val text: TextResource, val style: SnackbarStyle) : FilePickerUIEvent()

    /**
     * As data objects, these payload-free events each exist as one instance, so any two
     * occurrences compare equal.
     */
    data object OpenFiles : FilePickerUIEvent()

    data object OpenImageGallery: FilePickerUIEvent()

    data class RecordVideo(val uri: Uri): FilePickerUIEvent()

    data class TakePhoto(val uri: Uri): FilePickerUIEvent()

    data object OpenAppSettings: FilePickerUIEvent()
}
