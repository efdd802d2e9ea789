/*
 * Hosts a Compose file-picker screen in a Hilt-injected dialog fragment, reading its settings from
 * the fragment arguments. It hands the screen callbacks that open the camera, gallery, file
 * selector or app settings, and that request runtime permissions. Results from those activities
 * and from the permission prompt come back to this fragment and go to FilePickerViewModel as
 * FilePickerIntent values. When the screen reports a FilePickerResult, the dialog publishes it as
 * a fragment result under REQUEST_KEY and leaves the navigation stack.
 */
package com.soldevik.filepicker.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.arch.viewmodel.FilePickerIntent
import com.soldevik.filepicker.arch.viewmodel.FilePickerViewModel
import com.soldevik.navigation.RC_CAPTURE_PHOTO
import com.soldevik.navigation.RC_CAPTURE_VIDEO
import com.soldevik.navigation.RC_FILE_SELECTOR
import com.soldevik.navigation.RC_OPEN_GALLERY
import com.soldevik.navigation.openAppSettings
import com.soldevik.navigation.openFileSelector
import com.soldevik.navigation.openGalleryForImage
import com.soldevik.navigation.startCapturingImage
import com.soldevik.navigation.startRecordingVideo
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class FilePickerDialog : Hilt_FilePickerDialog() {

    /**
     * A missing key gives 0, because getInt falls back to zero; requireArguments throws if the
     * dialog was created without an arguments bundle.
     */
    private val maxFileSize: Int by lazy {
        requireArguments().getInt(MAX_FILE_SIZE_KEY)
    }

    private val maxSelections: Int by lazy {
        requireArguments().getInt(MAX_SELECTIONS_KEY, DEFAULT_MAX_SELECTIONS)
    }

    private val hideDescription: Boolean by lazy {
        requireArguments().getBoolean(HIDE_DESCRIPTION_KEY, false)
    }

    /**
     * A missing key or a non-list value gives an empty list, and filterIsInstance silently drops
     * elements of any other type, so a list with no valid options also ends up empty.
     */
    private val options: List<FilePickerDisplayOption> by lazy {
        val options = requireArguments().get(OPTIONS_KEY)
        if (options is List<*>) {
            options.filterIsInstance<FilePickerDisplayOption>()
        } else {
            emptyList()
        }
    }

    /**
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the fragment reaches the STARTED state. The callback gets a map from each
     * permission name to whether it was granted.
     */
    private val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        viewModel.processIntent(FilePickerIntent.HandlePermissionResult(permissions))
    }

    /**
     * viewModels() ties the model to this fragment, so it survives configuration changes for as
     * long as the dialog stays on the back stack.
     */
    internal val viewModel: FilePickerViewModel by viewModels()

    internal val onTakePhoto: (Uri) -> Unit = { photoUri ->
        startCapturingImage(photoUri)
    }

    internal val onRecordVideo: (Uri) -> Unit = { videoUri ->
        startRecordingVideo(videoUri)
    }

    internal val onOpenFiles: () -> Unit = {
        openFileSelector()
    }

    internal val onOpenImageGallery: () -> Unit = {
        openGalleryForImage()
    }

    /**
     * An empty set is skipped, so the permission contract is never started with nothing to
     * request.
     */
    internal val onRequestPermissions: (Set<String>) -> Unit = { permissions ->
        if (permissions.isNotEmpty()) {
            requestPermissions.launch(permissions.toTypedArray())
        }
    }

    internal val onOpenAppSettings: () -> Unit = {
        openAppSettings()
    }

    /**
     * The snackbar is attached to the dialog window's decor view so it draws above the dialog. If
     * the dialog or its window is already gone, nothing is shown.
     */
    internal val onShowSnackbar: (TextResource, SnackbarStyle) -> Unit = { text, style ->
        dialog
            ?.window
            ?.decorView
            ?.let { decorView ->
                SnackbarManager.show(decorView, text.asString(decorView.context), style = style)
            }
    }

    /**
     * The result is set before navigateUp so the caller's listener for REQUEST_KEY gets it when it
     * resumes. bundleOf throws at runtime unless FilePickerResult is a type a Bundle can hold,
     * such as Parcelable or Serializable.
     */
    internal val onResult: (FilePickerResult) -> Unit = { filePickerResult ->
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(FILE_RESULT_KEY to filePickerResult)
        )
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // follows the fragment's view lifecycle rather than window detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                FilePickerScreen(
                    maxFileSize = maxFileSize,
                    maxSelections = maxSelections,
                    hideDescription = hideDescription,
                    options = options,
                    onTakePhoto = onTakePhoto,
                    onRecordVideo = onRecordVideo,
                    onOpenFiles = onOpenFiles,
                    onOpenImageGallery = onOpenImageGallery,
                    onRequestPermissions = onRequestPermissions,
                    onOpenAppSettings = onOpenAppSettings,
                    onShowSnackbar = onShowSnackbar,
                    onResult = onResult,
                    model = viewModel
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped here, so the view model hears nothing when the
        // user backs out of the camera, gallery or file selector.
        if (resultCode != Activity.RESULT_OK) return
        // Request codes used by the navigation helpers that start these activities
        when (requestCode) {
            // Photo and video intents carry no URI: the target URI was handed to the camera app
            // when onTakePhoto or onRecordVideo started it.
            RC_CAPTURE_PHOTO ->
                viewModel.processIntent(FilePickerIntent.PhotoCaptured)

            RC_CAPTURE_VIDEO ->
                viewModel.processIntent(FilePickerIntent.VideoCaptured)

            // The gallery and the file selector return the chosen content URI in the result
            // intent's data, and it is passed on as a string.
            RC_OPEN_GALLERY ->
                viewModel.processIntent(
                    FilePickerIntent.SelectedFromGallery(
                        uri = data!!.data!!.toString()
                    )
                )

            RC_FILE_SELECTOR ->
                viewModel.processIntent(
                    FilePickerIntent.FileSelected(
                        uri = data!!.data!!.toString()
                    )
                )
        }
    }

    companion object {
        /**
         * Keys are prefixed with the class name so they don't clash with other entries in a shared
         * bundle. Callers must use these same constants when building arguments and when listening
         * for the result.
         */
        const val MAX_FILE_SIZE_KEY = "FilePickerDialog:maxFileSizeKey"
        const val MAX_SELECTIONS_KEY = "FilePickerDialog:maxSelections"
        const val HIDE_DESCRIPTION_KEY = "FilePickerDialog:hideDescription"
        const val OPTIONS_KEY = "FilePickerDialog:optionsKey"

        const val REQUEST_KEY = "FilePickerDialog:resultKey"
        const val FILE_RESULT_KEY = "FilePickerDialog:fileResultKey"

        private const val DEFAULT_MAX_SELECTIONS = 1
    }
}
