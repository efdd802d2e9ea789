/*
 * Holds the file picker screen's state: recent files with their selection flags, size and
 * extension limits, display options, a one-shot permission request and an optional permission
 * prompt. The attach button label is computed from the selection count rather than stored, so
 * every copy of the state keeps it consistent with recentFiles.
 */
package com.soldevik.filepicker.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.filepicker.R
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.viewmodel.OnceOffState

/**
 * requestPermissions is wrapped in OnceOffState, and permissionPrompt may be null.
 */
data class FilePickerState(
    val description: TextResource?,
    val recentFiles: List<SelectableFile>,
    val maxFileSize: Int,
    val allowedFileExtensions: List<String>,
    val displayOptions: List<FilePickerDisplayOption>,
    val requestPermissions: OnceOffState<Set<String>>,
    val permissionPrompt: PermissionPrompt?
) {
    /**
     * Counts the selected recent files and returns null when none are selected. Otherwise it
     * returns a plural string for that count; for example, three selected files give the plural
     * form for 3.
     */
    val attachButtonText: TextResource?
        get() = recentFiles.count { it.isSelected }.let { selectedFilesCount ->
            if (selectedFilesCount <= 0) {
                null
            } else {
                TextResource.fromPluralStringId(R.plurals.file_picker_attach_item, selectedFilesCount)
            }
        }

    /**
     * Each subtype fixes its own message, action text and style, so the prompt alone carries
     * everything it needs to render. PartialAccess uses the informative style and Denied uses the
     * alert style.
     */
    sealed class PermissionPrompt(
        val messageResId: Int,
        val actionTextResId: Int,
        val inlineMessageStyle: InlineMessageStyle
    ) {
        data object PartialAccess : PermissionPrompt(
            messageResId = R.string.file_picker_partial_access_message,
            actionTextResId = R.string.file_picker_partial_access_action_title,
            inlineMessageStyle = InlineMessageStyle.INFORMATIVE
        )

        data object Denied : PermissionPrompt(
            messageResId = R.string.file_picker_denied_message,
            actionTextResId = R.string.file_picker_denied_action_title,
            inlineMessageStyle = InlineMessageStyle.ALERT
        )
    }
}
