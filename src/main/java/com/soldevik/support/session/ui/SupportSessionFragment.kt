/*
 * Hosts the support session Compose screen and turns its callbacks into navigation,
 * activity-result launches and view-model intents. Camera and gallery launchers are registered in
 * onAttach, and their results go to the view model as intents. onCreateView builds a ComposeView
 * and passes the screen a set of lambda fields. These call the injected navigators, the launchers,
 * the Custom Tabs listener or the snackbar manager. Opening the file picker first installs a
 * one-shot fragment result listener, which turns picked files into FileResult values and reports
 * oversize picks.
 */
package com.soldevik.support.session.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.arch.ResultType
import com.soldevik.filepicker.navigator.FilePickerNavigator
import com.soldevik.navigation.Navigator
import com.soldevik.navigation.VideoScreenData
import com.soldevik.navigation.VideoType
import com.soldevik.navigation.resultcontract.ChooseImageFromGalleryResultContract
import com.soldevik.navigation.resultcontract.TakePhotoResultContract
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.support.SupportNavigator
import com.soldevik.support.session.arch.viewmodel.AttachSelectedFiles
import com.soldevik.support.session.arch.viewmodel.FileResult
import com.soldevik.support.session.arch.viewmodel.PhotoCaptured
import com.soldevik.support.session.arch.viewmodel.ReceivedTooLargeFile
import com.soldevik.support.session.arch.viewmodel.SelectedFromGallery
import com.soldevik.support.session.arch.viewmodel.SupportSessionViewModel
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SupportSessionFragment : Hilt_SupportSessionFragment() {

    @Inject
    lateinit var supportNavigator: SupportNavigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var filePickerNavigator: FilePickerNavigator

    /**
     * Both launchers are lateinit and assigned in onAttach, because AndroidX requires
     * registerForActivityResult before the fragment is created; launching before onAttach would
     * throw on the uninitialized property.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    private lateinit var chooseImageFromGalleryLauncher: ActivityResultLauncher<Unit>

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes and
     * backs both the screen and the result callbacks below.
     */
    internal val viewModel: SupportSessionViewModel by viewModels()

    /**
     * Lazy so that requireActivity is first called when a link is opened, not while the fragment
     * is constructed and no activity is attached yet.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a true result is forwarded; PhotoCaptured carries no URI, so the photo location is
        // the one earlier passed to onTakePhoto.
        takePhotoLauncher = registerForActivityResult(
            TakePhotoResultContract(),
        ) { isCaptured ->
            if (isCaptured) {
                viewModel.processIntent(PhotoCaptured)
            }
        }
        chooseImageFromGalleryLauncher = registerForActivityResult(
            ChooseImageFromGalleryResultContract(),
        ) { uri ->
            uri ?: return@registerForActivityResult
            viewModel.processIntent(SelectedFromGallery(uri.toString()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle owner, so the composition
        // is torn down with the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            BgTheme {
                SupportSessionScreen(
                    onNavigateUp = onNavigateUp,
                    onNavigateToSupportChatList = onNavigateToSupportChatList,
                    onNavigateToFilePicker = onNavigateToFilePicker,
                    onPreviewFile = onPreviewFile,
                    onPreviewImage = onPreviewImage,
                    onPreviewVideo = onPreviewVideo,
                    onTakePhoto = onTakePhoto,
                    onOpenGallery = onOpenGallery,
                    onShowSnackBar = onShowSnackBar,
                    onCallPhone = onCallPhone,
                    onOpenBrowser = onOpenBrowser,
                    onOpenEmail = onOpenEmail,
                    onNavigateToMessageActions = onNavigateToMessageActions,
                    viewModel = viewModel,
                )
            }
        }
    }

    /**
     * These lambda fields are initialized during construction, in declaration order, so they are
     * all set before onCreateView hands them to the screen.
     */
    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * Leaves this session screen first, then opens the support list with the given case ids.
     */
    private val onNavigateToSupportChatList: (supportCaseIds: List<String>) -> Unit =
        { supportCaseIds ->
            findNavController().navigateUp()
            supportNavigator.navigateToSupportList(this, supportCaseIds)
        }

    /**
     * The second value is passed on as maxFileSize.
     */
    private val onNavigateToFilePicker: (selectionLimit: Int, imageQuality: Int) -> Unit =
        { selectionLimit, maxSize ->
            setFilePickerResultListener()
            val displayOptions = listOf(
                FilePickerDisplayOption.IMAGE_GALLERY,
                FilePickerDisplayOption.TAKE_PHOTO,
                FilePickerDisplayOption.RECORD_VIDEO,
                FilePickerDisplayOption.FILE,
            )
            filePickerNavigator.navigateToFilePicker(
                from = this,
                maxSelections = selectionLimit,
                maxFileSize = maxSize,
                hideDescription = true,
                displayOptions = displayOptions,
            )
        }

    /**
     * The string is converted to a Uri for the camera contract; the outcome arrives in the
     * takePhotoLauncher callback registered in onAttach.
     */
    private val onTakePhoto: (photoToBeUri: String) -> Unit = { photoToBeUri ->
        takePhotoLauncher.launch(photoToBeUri.toUri())
    }

    /**
     * The gallery contract takes Unit as its input, so there is nothing to pass.
     */
    private val onOpenGallery: () -> Unit = {
        chooseImageFromGalleryLauncher.launch(Unit)
    }

    private val onPreviewFile: (fileUri: String) -> Unit = { uri ->
        navigator.openUri(uri)
    }

    private val onPreviewImage: (imageUri: String) -> Unit = { imageUri ->
        navigator.openPhoto(imageUri.toUri())
    }

    private val onPreviewVideo: (videoUri: String, filename: String) -> Unit =
        { videoUri: String, filename: String ->
            navigator.openVideo(
                VideoScreenData(
                    type = VideoType.PROGRESSIVE,
                    uri = videoUri.toUri(),
                    filename = filename,
                ),
            )
        }
    /**
     * The view is null once onDestroyView has run, and then no snackbar is shown; otherwise the
     * text resource is resolved with the view's context.
     */
    private val onShowSnackBar: (subtitle: TextResource, style: SnackbarStyle) -> Unit =
        { title, style ->
            view?.let { view ->
                SnackbarManager.show(view, text = title.asString(view.context), style = style)
            }
        }

    private val onCallPhone: (phone: String) -> Unit = { phone ->
        navigator.makeCall(phone)
    }

    private val onOpenBrowser: (url: String) -> Unit = { url ->
        urlClickListener.onUrlClick(null, url)
    }

    private val onOpenEmail: (email: String) -> Unit = { email ->
        navigator.composeEmail(email)
    }

    private val onNavigateToMessageActions: (messageId: String) -> Unit = { messageId ->
        supportNavigator.navigateToSessionMessageActions(this@SupportSessionFragment, messageId)
    }

    // Handles a single file picker result, then removes the listener.
    private fun setFilePickerResultListener() {
        // Registering again under the same key replaces any earlier listener, so opening the
        // picker twice leaves only one listener.
        setFragmentResultListener("FilePickerDialog:resultKey") { _, bundle ->
            val filePickerResult: FilePickerResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "FilePickerDialog:fileResultKey",
                    FilePickerResult::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("FilePickerDialog:fileResultKey") as? FilePickerResult
            }
            // If no result is present, no intent is sent, but the listener is still cleared below.
            filePickerResult?.let {
                val filePickerResults = filePickerResult.results
                // Oversize entries are reported once, however many there are, and valid picks are
                // still attached. For example, results [PickedFile a, FileExceedsMaxSize,
                // PickedFile b] send ReceivedTooLargeFile once, then AttachSelectedFiles with two
                // entries.
                if (filePickerResults.any { it is ResultType.FileExceedsMaxSize }) {
                    viewModel.processIntent(ReceivedTooLargeFile)
                }

                // path stores the file's URI string from toUri, not a plain filesystem path, and
                // size is the file's length in bytes.
                val files = filePickerResults.filterIsInstance<ResultType.PickedFile>()
                    .map { it.file }
                val fileResults = files.map { file ->
                    FileResult(
                        name = file.name,
                        path = file.toUri().toString(),
                        size = file.length(),
                    )
                }
                // If every pick was too large or the list was empty, no attach intent is sent.
                if (fileResults.isNotEmpty()) {
                    viewModel.processIntent(AttachSelectedFiles(fileResults))
                }
            }
            // The listener clears itself inside its own callback, so each picker opening handles
            // exactly one result.
            clearFragmentResultListener("FilePickerDialog:resultKey")
        }
    }
}
