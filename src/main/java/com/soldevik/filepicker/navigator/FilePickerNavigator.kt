/*
 * Contract for opening the file picker from a fragment with selection and size limits, description
 * visibility and display options.
 */
package com.soldevik.filepicker.navigator

import androidx.fragment.app.Fragment
import com.soldevik.filepicker.arch.FilePickerDisplayOption

interface FilePickerNavigator {
    fun navigateToFilePicker(
        from: Fragment,
        maxSelections: Int,
        maxFileSize: Int,
        hideDescription: Boolean,
        displayOptions: List<FilePickerDisplayOption>,
    )
}
