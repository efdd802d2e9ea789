/*
 * Defines the closed set of events the file picker's view model receives: configuration loading,
 * gallery, file and capture results, attach and option clicks, and permission outcomes. Because
 * the class is sealed, a when over it can cover every case without an else branch.
 */
package com.soldevik.filepicker.arch.viewmodel

import com.soldevik.filepicker.arch.FilePickerDisplayOption

sealed class FilePickerIntent {
    data class LoadData(
        val maxFileSize: Int,
        val maxSelections: Int,
        val hideDescription: Boolean,
        val options: List<FilePickerDisplayOption>
    ) : FilePickerIntent()

    data class SelectedFromGallery(val uri: String) : FilePickerIntent()
    data class FileSelected(val uri: String) : FilePickerIntent()
    data class SelectFile(val fileUri: String) : FilePickerIntent()
    data object PhotoCaptured : FilePickerIntent()
    data object VideoCaptured : FilePickerIntent()
    data object AttachItem : FilePickerIntent()
    /**
     * Carries the prompt whose action was tapped, so a handler can tell partial access from
     * denial.
     */
    data class ActionClick(val permissionPrompt: FilePickerState.PermissionPrompt) : FilePickerIntent()
    data class HandlePermissionResult(val results: Map<String, Boolean>) : FilePickerIntent()
    data class OptionClicked(val option: FilePickerDisplayOption) : FilePickerIntent()
}
