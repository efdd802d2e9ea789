/*
 * Hosts the support chat Compose screen in a fragment and connects its callbacks to platform
 * navigation, activity results and fragment results. Camera and gallery launchers are registered
 * in onAttach, and their results become ViewModel intents. The file picker and the follow-up
 * action sheet report back through fragment result listeners; each listener is set just before
 * navigating and cleared after its first result. onCreateView builds a ComposeView that passes the
 * case id from the arguments, the ViewModel and the callback lambdas to SupportChatScreen.
 */
package com.soldevik.support.chat.ui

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
import androidx.fragment.app.Fragment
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
import com.soldevik.support.chat.arch.viewmodel.AttachSelectedFiles
import com.soldevik.support.chat.arch.viewmodel.ClickRetryFollowUp
import com.soldevik.support.chat.arch.viewmodel.PhotoCaptured
import com.soldevik.support.chat.arch.viewmodel.ReceivedTooLargeFile
import com.soldevik.support.chat.arch.viewmodel.SelectedFromGallery
import com.soldevik.support.chat.arch.viewmodel.SupportChatViewModel
import com.soldevik.support.session.arch.viewmodel.FileResult
import com.soldevik.textresource.asString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the navigator fields during onAttach, before any of the lambdas below can run,
 * because those lambdas read the fields only when they are invoked.
 */
@AndroidEntryPoint
internal class SupportChatFragment : Hilt_SupportChatFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var supportNavigator: SupportNavigator

    @Inject
    lateinit var filePickerNavigator: FilePickerNavigator

    private val viewModel: SupportChatViewModel by viewModels()

    /**
     * Lazy because no activity exists when the fragment is constructed, so requireActivity is
     * deferred until the first link click.
     */
    private val urlClickListener: CustomTabsOnUrlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }

    private val callPhone: (String) -> Unit = { phone ->
        navigator.makeCall(phone)
    }

    private val openBrowser: (String) -> Unit = { link ->
        urlClickListener.onUrlClick(null, link)
    }

    private val openEmailApp: (String) -> Unit = { email ->
        navigator.composeEmail(email)
    }

    private val navigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * Read from the arguments on every access: it is null when the key is absent, and
     * requireArguments throws if the fragment was given no arguments bundle.
     */
    private val supportCaseId: String?
        get() = requireArguments().getString(BUNDLE_SUPPORT_CHAT_ID)

    /**
     * The result listener is registered before navigating, so the picker's result reaches this
     * fragment even though it is delivered later.
     */
    private val navigateToFilePicker: (Int, Int) -> Unit = { maxNoOfPhotos, maxNoOfDocuments ->
        setFilePickerResultListener()
        filePickerNavigator.navigateToFilePicker(
            this,
            maxNoOfPhotos,
            maxNoOfDocuments,
            true,
            listOf(
                FilePickerDisplayOption.IMAGE_GALLERY,
                FilePickerDisplayOption.TAKE_PHOTO,
                FilePickerDisplayOption.RECORD_VIDEO,
                FilePickerDisplayOption.FILE
            )
        )
    }

    /**
     * Depends on takePhotoLauncher, which is assigned in onAttach, so this must not run before the
     * fragment is attached.
     */
    private val onClickTakePhoto: (String) -> Unit = { photoUriAsString ->
        takePhotoLauncher.launch(Uri.parse(photoUriAsString))
    }

    /**
     * Sets a one-shot listener for the picker result; the picker's own navigation is started
     * separately by navigateToFilePicker.
     */
    private fun setFilePickerResultListener() {
        setFragmentResultListener("FilePickerDialog:resultKey") { _, result ->
            // The typed getParcelable overload exists only from API 33 on
            val parcelableResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("FilePickerDialog:fileResultKey", FilePickerResult::class.java)
            } else {
                // The untyped call returns any Parcelable, and as? turns a value of another type
                // into null, which skips the let block.
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("FilePickerDialog:fileResultKey") as? FilePickerResult
            }
            parcelableResult?.let { filePickerResult ->
                if (filePickerResult.results.any { it is ResultType.FileExceedsMaxSize }) {
                    viewModel.processIntent(ReceivedTooLargeFile)
                }
                val filteredResults = filePickerResult.results
                    .filterIsInstance<ResultType.PickedFile>()
                    .map { pickedFile ->
                        pickedFile.file
                    }
                    .map { file ->
                        FileResult(
                            name = file.name,
                            path = Uri.fromFile(file).toString(),
                            size = file.length()
                        )
                    }

                // No attach intent is sent when every entry was oversized or the list was empty.
                if (filteredResults.isNotEmpty()) {
                    viewModel.processIntent(AttachSelectedFiles(filteredResults))
                }
            }
            // Cleared even when the bundle held no usable result, so each picker visit delivers at
            // most once; the next visit registers the listener again.
            clearFragmentResultListener("FilePickerDialog:resultKey")
        }
    }

    /**
     * Both launchers are lateinit because registerForActivityResult must be called before the
     * fragment is created, which is why they are assigned in onAttach rather than in a property
     * initializer.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>

    private lateinit var chooseImageFromGalleryLauncher: ActivityResultLauncher<Unit>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        takePhotoLauncher = registerForActivityResult(
            contract = TakePhotoResultContract()
        ) { isPhotoTaken ->
            if (isPhotoTaken) {
                // A false result sends no intent, so a cancelled capture leaves the chat
                // unchanged.
                viewModel.processIntent(PhotoCaptured)
            }
        }

        chooseImageFromGalleryLauncher = registerForActivityResult(
            contract = ChooseImageFromGalleryResultContract()
        ) { uri ->
            uri?.let {
                // Only a non-null URI is forwarded, as a string.
                viewModel.processIntent(SelectedFromGallery(uri.toString()))
            }
        }
    }

    private val onClickPhotoFromGallery: () -> Unit = {
        chooseImageFromGalleryLauncher.launch(Unit)
    }

    private val onClickFileToPreview: (String) -> Unit = { fileUrl ->
        navigator.openUri(fileUrl)
    }

    private val onClickImageToPreview: (String) -> Unit = { imageUri ->
        navigator.openPhoto(Uri.parse(imageUri))
    }

    private val onClickVideoToPlay: (String, String) -> Unit = { videoUrl, verboseVideoName ->
        navigator.openVideo(VideoScreenData(VideoType.PROGRESSIVE, Uri.parse(videoUrl), verboseVideoName))
    }

    private val onShowSnackBar: (TextResource, SnackbarStyle) -> Unit = { message, snackbarStyle ->
        view?.let {
            // The view is null once the fragment's view is destroyed, and in that case the message
            // is silently dropped.
            SnackbarManager.show(
                it,
                text = message.asString(it.context),
                style = snackbarStyle
            )
        }
    }

    /**
     * The second parameter shadows the supportCaseId property, so the id supplied by the screen is
     * the one passed on, not the one from the arguments.
     */
    private val onClickChatMessageActions: (String, String) -> Unit = { chatMessageId, supportCaseId ->
        supportNavigator.navigateToChatMessageActions(this, chatMessageId, supportCaseId)
    }

    private val onClickTasksList: (String) -> Unit = {
        supportNavigator.navigateToTaskList(this, it)
    }

    private val onClickTaskSheet: (String) -> Unit = {
        supportNavigator.navigateToTaskSheet(this, it)
    }

    /**
     * Uses the same one-shot pattern as the file picker: the listener is set first, then
     * navigation starts, and the listener removes itself after one result.
     */
    private val onClickFollowUpMessageActions: () -> Unit = {
        setFragmentResultListener("ChatMessageActionFragment_resultKey") { _, result ->
            if (result.getBoolean("ChatMessageActionFragment_shouldResendFollowUpCreationMessage")) {
                // getBoolean returns false when the key is missing, so only an explicit true
                // triggers the retry.
                viewModel.processIntent(ClickRetryFollowUp)
            }
            clearFragmentResultListener("ChatMessageActionFragment_resultKey")
        }
        supportNavigator.navigateToFollowUpCreationMessageActions(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment's, so recreating the view after back navigation starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                BgTheme {
                    // Every navigation and result callback defined above is wired in here, and the
                    // screen shares the fragment-scoped ViewModel.
                    SupportChatScreen(
                        supportCaseId = supportCaseId,
                        onNavigateUp = navigateUp,
                        onCallPhone = callPhone,
                        onOpenBrowser = openBrowser,
                        onOpenEmail = openEmailApp,
                        onNavigateToFilePicker = navigateToFilePicker,
                        onTakePhoto = onClickTakePhoto,
                        onOpenGallery = onClickPhotoFromGallery,
                        onShowSnackBar = onShowSnackBar,
                        onPreviewFile = onClickFileToPreview,
                        onPreviewImage = onClickImageToPreview,
                        onPreviewVideo = onClickVideoToPlay,
                        onNavigateToChatMessageActions = onClickChatMessageActions,
                        onNavigateToFollowUpCreationMessageActions = onClickFollowUpMessageActions,
                        onNavigateToTasksList = onClickTasksList,
                        onNavigateToTaskSheet = onClickTaskSheet,
                        viewModel = viewModel
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Argument key that callers must put the case id under; the supportCaseId getter reads it.
         */
        const val BUNDLE_SUPPORT_CHAT_ID = "SupportChatFragment_supportCaseId"
    }
}
