/*
 * Opens the file picker dialog through a navigation action, passing the selection limit, file size
 * cap, description visibility and display options as dialog arguments.
 */
package com.soldevik.guestapp.core.filepicker

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.navigator.FilePickerNavigator
import com.soldevik.guestapp.R
import com.soldevik.navigation.navigateSafe

internal class FilePickerNavigatorImpl : FilePickerNavigator {

    override fun navigateToFilePicker(
        from: Fragment,
        maxSelections: Int,
        maxFileSize: Int,
        hideDescription: Boolean,
        displayOptions: List<FilePickerDisplayOption>
    ) {
        // Values reach the dialog only through this bundle, so a key renamed here and not where it
        // is read leaves that argument unset.
        from.navigateSafe(
            R.id.action_to_dialog_file_picker,
            bundleOf(
                "FilePickerDialog:maxFileSizeKey" to maxFileSize,
                "FilePickerDialog:optionsKey" to displayOptions,
                "FilePickerDialog:maxSelections" to maxSelections,
                "FilePickerDialog:hideDescription" to hideDescription
            )
        )
    }
}
