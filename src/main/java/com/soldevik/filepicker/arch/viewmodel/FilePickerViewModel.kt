/*
 * Drives a file picker screen. UI intents enter through handleIntent, which hands each one to a
 * handler. Handlers either update FilePickerState through emitStateSafe or emit one-off
 * FilePickerUIEvents that open the camera, gallery, file browser or app settings. LoadData has to
 * come first: it stores the size limit, allowed extensions and display options in state, then
 * checks storage permission to fill the recent-files carousel or request access. The camera flows
 * keep the created file in a field so the later PhotoCaptured or VideoCaptured intent can process
 * it. Every picked file goes through processFile, which checks it against state, starts thumbnail
 * and compression work, and is then wrapped into a FilePickerResult event.
 */
package com.soldevik.filepicker.arch.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.soldevik.androidpermissionprovider.AndroidPermissionProvider
import com.soldevik.androidpermissionprovider.StoragePermissionState
import com.soldevik.androidversionprovider.AndroidVersionProvider
import com.soldevik.compression.CompressionManager
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.filepicker.R
import com.soldevik.filepicker.analytics.FilePickerAnalyticPermissionStatus
import com.soldevik.filepicker.analytics.FilePickerAnalyticPickItemSource
import com.soldevik.filepicker.analytics.FilePickerAnalyticsTracker
import com.soldevik.filepicker.analytics.FilePickerPageViewTitle
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.arch.GetRecentFilesUseCase
import com.soldevik.filepicker.arch.ResultType
import com.soldevik.filepicker.arch.local.RecentFile
import com.soldevik.filepicker.arch.local.RecentFileType
import com.soldevik.filesystem.FileSystem
import com.soldevik.thumbnails.ImageThumbnailCreator
import com.soldevik.thumbnails.PdfThumbnailCreator
import com.soldevik.thumbnails.VideoThumbnailCreator
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class FilePickerViewModel @Inject constructor(
    private val fileSystem: FileSystem,
    private val videoThumbnailCreator: VideoThumbnailCreator,
    private val imageThumbnailCreator: ImageThumbnailCreator,
    private val pdfThumbnailCreator: PdfThumbnailCreator,
    private val getRecentFilesUseCase: GetRecentFilesUseCase,
    private val compressionManager: CompressionManager,
    private val androidPermissionProvider: AndroidPermissionProvider,
    private val androidVersionProvider: AndroidVersionProvider,
    private val filePickerAnalyticsTracker: FilePickerAnalyticsTracker,
) : BaseViewModel<FilePickerState, FilePickerIntent, FilePickerUIEvent>() {

    /**
     * A getter with no backing field, so the provider is asked again on each access. The
     * permanent-denial check and the permission request can therefore see different sets.
     */
    private val requiredPermissions: Set<String>
        get() = androidPermissionProvider.getRequestStoragePermissions()

    /**
     * Stays null until takePhoto or recordVideo creates a file, so a capture intent that arrives
     * before that does nothing.
     */
    private var file: File? = null

    /**
     * Limits how many carousel entries can be selected at once. It starts at 1 and only LoadData
     * replaces it.
     */
    private var maxSelections: Int = 1

    /**
     * With maxFileSize 0 and no allowed extensions, processFile returns InvalidFileType for any
     * file picked before LoadData fills these in.
     */
    override fun initialState() = FilePickerState(
        description = null,
        recentFiles = emptyList(),
        maxFileSize = 0,
        allowedFileExtensions = emptyList(),
        displayOptions = emptyList(),
        requestPermissions = OnceOffState(emptySet()),
        permissionPrompt = null,
    )

    override suspend fun handleIntent(intent: FilePickerIntent) {
        when(intent) {
            is FilePickerIntent.LoadData -> {
                handleLoadData(
                    maxFileSize = intent.maxFileSize,
                    maxSelections = intent.maxSelections,
                    hideDescription = intent.hideDescription,
                    options = intent.options,
                )
            }
            is FilePickerIntent.SelectFile -> {
                handleSelectFile(intent.fileUri)
            }
            is FilePickerIntent.OptionClicked -> {
                handleOptionClicked(intent.option)
            }
            is FilePickerIntent.AttachItem -> {
                handleAttachItem()
            }
            is FilePickerIntent.FileSelected -> {
                handleFileSelected(intent.uri)
            }
            is FilePickerIntent.SelectedFromGallery -> {
                handleSelectedFromGallery(intent.uri)
            }
            FilePickerIntent.PhotoCaptured -> {
                handlePhotoCaptured()
            }
            FilePickerIntent.VideoCaptured -> {
                handleVideoCaptured()
            }
            is FilePickerIntent.HandlePermissionResult -> handlePermissionResult(
                results = intent.results
            )
            is FilePickerIntent.ActionClick -> handleActionClick(intent.permissionPrompt)
        }
    }

    private fun handleOptionClicked(option: FilePickerDisplayOption) {
        when (option) {
            FilePickerDisplayOption.IMAGE_GALLERY -> openImageGallery()
            FilePickerDisplayOption.TAKE_PHOTO -> takePhoto()
            FilePickerDisplayOption.RECORD_VIDEO -> recordVideo()
            FilePickerDisplayOption.FILE -> openFiles()
        }
    }

    private suspend fun handleLoadData(
        maxFileSize: Int,
        maxSelections: Int,
        hideDescription: Boolean,
        options: List<FilePickerDisplayOption>,
    ) {
        // Zero or negative values are ignored and the previous limit is kept, so the default of 1
        // stays in force.
        if (maxSelections > 0) {
            this.maxSelections = maxSelections
        }

        val description = if (hideDescription) {
            null
        } else {
            buildDescription(maxFileSize, options)
        }

        val allowedFileExtensions = getAllowedExtensions(options)

        emitStateSafe { currentState ->
            currentState.copy(
                description = description,
                maxFileSize = maxFileSize,
                allowedFileExtensions = allowedFileExtensions,
                displayOptions = options,
            )
        }

        loadRecentImages()
        trackLoadData()
    }

    private fun buildDescription(
        maxFileSize: Int,
        options: List<FilePickerDisplayOption>,
    ): TextResource {
        // Integer division truncates. For example, 5_242_880 bytes gives 5, 1_500_000 bytes gives
        // 1, and anything under 1_048_576 bytes shows as 0.
        val maxFileSizeMb = maxFileSize / 1024 / 1024
        val fileFormats = TextResource.builder(", ").apply {
            // Either image option adds png and jpg once. The formats always appear in this fixed
            // order, whatever order the options came in.
            if (options.contains(FilePickerDisplayOption.TAKE_PHOTO) ||
                options.contains(FilePickerDisplayOption.IMAGE_GALLERY)
            ) {
                append("png")
                append("jpg")
            }

            if (options.contains(FilePickerDisplayOption.RECORD_VIDEO)) {
                append("mp4")
            }

            if (options.contains(FilePickerDisplayOption.FILE)) {
                append("pdf")
            }
        }
        return TextResource.fromStringId(
            R.string.file_picker_description_text,
            fileFormats,
            maxFileSizeMb,
        )
    }

    private fun getAllowedExtensions(options: List<FilePickerDisplayOption>): List<String> {
        val list = mutableListOf<String>()
        options.forEach { option ->
            val extensions = when (option) {
                FilePickerDisplayOption.IMAGE_GALLERY -> FileSystem.IMAGE_EXTENSIONS
                FilePickerDisplayOption.TAKE_PHOTO -> FileSystem.IMAGE_EXTENSIONS
                FilePickerDisplayOption.RECORD_VIDEO -> FileSystem.VIDEO_EXTENSIONS
                FilePickerDisplayOption.FILE -> {
                    // The FILE option accepts images as well as PDFs.
                    FileSystem.PDF_EXTENSIONS + FileSystem.IMAGE_EXTENSIONS
                }
            }
            list.addAll(extensions)
        }
        // distinct removes repeats. IMAGE_GALLERY together with TAKE_PHOTO, or either of them with
        // FILE, would otherwise add the image extensions twice.
        return list.distinct()
    }

    /**
     * This runs after the state update in handleLoadData because getRecentFiles derives its media
     * types from currentState.displayOptions.
     */
    private suspend fun loadRecentImages() {
        when (androidPermissionProvider.getStoragePermissionState()) {
            StoragePermissionState.FullPermission -> {
                val files = getRecentFiles()
                emitStateSafe { currentState ->
                    currentState.copy(recentFiles = files)
                }
            }

            // With partial access the carousel still shows the files that can be read, and the
            // PartialAccess prompt lets the user ask for more.
            StoragePermissionState.PartialPermission -> {
                val files = getRecentFiles()
                emitStateSafe { currentState ->
                    currentState.copy(permissionPrompt = FilePickerState.PermissionPrompt.PartialAccess, recentFiles = files)
                }
            }

            StoragePermissionState.PermissionDenied -> {
                handleMissingPermissions()
            }
        }
    }

    private fun handleMissingPermissions() {
        // Check if runtime request permissions have been permanently denied.
        // Once permanently denied, toggle the UI state to indicate the user should
        // grant permission via Settings.
        if (androidVersionProvider.currentAndroidVersion() < 33) {
            // Returns at the first permanently denied permission, so no runtime request is sent.
            // From API 33 on, this loop is skipped and the request is always dispatched.
            requiredPermissions.forEach {
                if (androidPermissionProvider.isPermissionPermanentlyDenied(it)) {
                    emitStateSafe { currentState ->
                        currentState.copy(permissionPrompt = FilePickerState.PermissionPrompt.Denied)
                    }
                    return
                }
            }
        }

        // Dispatch the runtime request to the user.
        dispatchRequestPermissions(null)
    }

    private fun handleSelectFile(uri: String) {
        // Tapping an already selected file always passes the check, because the limit only blocks
        // new selections. With maxSelections 1 and one file selected, tapping another file shows
        // the snackbar and leaves state unchanged, while tapping the selected file clears it.
        emitStateSafe { currentState ->
            val isAlreadySelected = currentState.recentFiles
                .any { it.uri == uri && it.isSelected }

            val selectedCount = currentState.recentFiles.count { it.isSelected }

            if (!isAlreadySelected && selectedCount >= maxSelections) {
                // Maximum number of files reached. Show warning snackbar and exit.
                val snackbarText = TextResource.fromStringId(R.string.file_picker_remove_selection)
                emitUIEvent(
                    FilePickerUIEvent.ShowSnackbar(
                        text = snackbarText,
                        style = SnackbarStyle.NEUTRAL,
                    )
                )
                return@emitStateSafe currentState
            }
            // Flips every entry whose uri matches and leaves the rest as they are.
            val updatedFiles = currentState.recentFiles.map {
                if (it.uri == uri) {
                    it.copy(
                        isSelected = !it.isSelected,
                    )
                } else {
                    it
                }
            }
            currentState.copy(recentFiles = updatedFiles)
        }

        // Recorded on every tap, including blocked taps and deselections.
        filePickerAnalyticsTracker.trackSelectItem(FilePickerAnalyticPickItemSource.CAROUSEL)
    }

    private fun takePhoto() {
        // Tracked before the file is created, so the event is counted even when createPhoto
        // returns null.
        filePickerAnalyticsTracker.trackSelectItem(FilePickerAnalyticPickItemSource.CAMERA)
        // When creation returns null, no camera event is sent and file keeps whatever value it had
        // before.
        fileSystem.createPhoto()?.also {
            file = it
            // The camera app is given an externally usable URI so it can write into the file just
            // created.
            val uri = fileSystem.getFileUriForExternalUse(it)
            emitUIEvent(FilePickerUIEvent.TakePhoto(uri))
        }
    }

    private fun recordVideo() {
        filePickerAnalyticsTracker.trackSelectItem(FilePickerAnalyticPickItemSource.CAMERA)
        fileSystem.createVideo()?.also {
            file = it
            val uri = fileSystem.getFileUriForExternalUse(it)
            emitUIEvent(FilePickerUIEvent.RecordVideo(uri))
        }
    }

    private fun openFiles() {
        emitUIEvent(FilePickerUIEvent.OpenFiles)
        filePickerAnalyticsTracker.trackSelectItem(FilePickerAnalyticPickItemSource.DOCUMENT)
    }

    private fun openImageGallery() {
        emitUIEvent(FilePickerUIEvent.OpenImageGallery)
        filePickerAnalyticsTracker.trackSelectItem(FilePickerAnalyticPickItemSource.GALLERY)
    }

    private fun handleAttachItem() {
        // URIs that getExternalFile cannot resolve are dropped. Files that fail validation still
        // contribute InvalidFileType or FileExceedsMaxSize entries to the result list.
        val results = currentState.recentFiles
            .filter { it.isSelected }
            .map { Uri.parse(it.uri) }
            .mapNotNull { fileSystem.getExternalFile(it) }
            .map { processFile(it) }
        // Nothing is emitted when no selected entry resolved to a file.
        if (results.isEmpty()) return
        returnResults(results)
    }

    private fun handleSelectedFromGallery(uri: String) {
        fileSystem.getExternalFile(Uri.parse(uri))?.also { file -> returnResult(processFile(file)) }
    }

    private fun handlePhotoCaptured() {
        // Both capture handlers process the same field, whichever camera flow set it last.
        file?.also { returnResult(processFile(it)) }
    }

    private fun handleVideoCaptured() {
        file?.also { returnResult(processFile(it)) }
    }

    private fun handleFileSelected(uri: String) {
        fileSystem.getExternalFile(Uri.parse(uri))?.also { returnResult(processFile(it)) }
    }

    /**
     * The checks run in order, so the extension is tested before the size. A file with a
     * disallowed extension reports InvalidFileType even when it is also too large. Length is in
     * bytes, compared with maxFileSize in bytes.
     */
    private fun processFile(file: File): ResultType {
        return if (!currentState.allowedFileExtensions.contains(file.extension)) {
            ResultType.InvalidFileType
        } else if (file.length() > currentState.maxFileSize) {
            ResultType.FileExceedsMaxSize
        } else {
            // The thumbnail is created on the calling coroutine. Compression is only launched, so
            // the PickedFile result is emitted before compression finishes.
            createThumbnail(file)
            compress(file)
            ResultType.PickedFile(file)
        }
    }

    /**
     * The first extension list that matches picks the creator. A file matching none gets no
     * thumbnail, and each creator receives only the file name, not the path.
     */
    private fun createThumbnail(file: File) {
        val fileExtension = file.extension
        when {
            FileSystem.VIDEO_EXTENSIONS.contains(fileExtension) -> {
                videoThumbnailCreator.create(file.name)
            }
            FileSystem.IMAGE_EXTENSIONS.contains(fileExtension) -> {
                imageThumbnailCreator.create(file.name)
            }
            FileSystem.PDF_EXTENSIONS.contains(fileExtension) -> {
                pdfThumbnailCreator.create(file.name)
            }
        }
    }

    private fun compress(file: File) {
        // Exceptions from compression go to loggingExceptionHandler instead of reaching
        // handleIntent's caller.
        viewModelScope.launch(loggingExceptionHandler) {
            compressionManager.compress(file.name)
        }
    }

    private fun returnResult(result: ResultType) {
        returnResults(listOf(result))
    }

    /**
     * Single picks and carousel batches both arrive at the UI as one FilePickerResult holding a
     * list.
     */
    private fun returnResults(results: List<ResultType>) {
        val scanResult = FilePickerResult(results)
        emitUIEvent(FilePickerUIEvent.ReturnResult(scanResult))
    }

    private suspend fun handlePermissionResult(results: Map<String, Boolean>) {
        // Nothing to process when there are no permission results.
        if (results.isEmpty()) return

        // The state is derived from the returned results rather than re-read from the provider.
        when(androidPermissionProvider.findStoragePermissionState(results)) {
            StoragePermissionState.FullPermission -> {
                val files = getRecentFiles()
                emitStateSafe { currentState ->
                    currentState.copy(recentFiles = files)
                }
            }
            StoragePermissionState.PartialPermission -> {
                val files = getRecentFiles()
                emitStateSafe { currentState ->
                    currentState.copy(recentFiles = files, permissionPrompt = FilePickerState.PermissionPrompt.PartialAccess)
                }
            }
            // Here Denied is set directly, without the permanent-denial check that
            // handleMissingPermissions performs.
            StoragePermissionState.PermissionDenied -> {
                emitStateSafe { currentState ->
                    currentState.copy(permissionPrompt = FilePickerState.PermissionPrompt.Denied)
                }
            }
        }
    }

    private suspend fun getRecentFiles(): List<SelectableFile> {
        // Options map to media types, and FILE contributes none, so a picker showing only FILE
        // asks the use case for an empty list of types.
        val mediaTypes = currentState.displayOptions
            .mapNotNull { option ->
                when(option) {
                    FilePickerDisplayOption.IMAGE_GALLERY,
                    FilePickerDisplayOption.TAKE_PHOTO -> RecentFileType.IMAGES
                    FilePickerDisplayOption.RECORD_VIDEO -> RecentFileType.VIDEOS
                    FilePickerDisplayOption.FILE -> null
                }
            }
            .distinct()

        // getOrThrow rethrows a failed lookup into the calling handler. Every entry starts
        // unselected, so reloading after a permission change clears earlier selections.
        return getRecentFilesUseCase(GetRecentFilesUseCase.Params(mediaTypes)).getOrThrow()
            .map { recentFile ->
                when (recentFile) {
                    is RecentFile.Image -> {
                        SelectableFile(
                            uri = recentFile.uri,
                            isSelected = false,
                            duration = null,
                        )
                    }
                    is RecentFile.Video -> {
                        SelectableFile(
                            uri = recentFile.uri,
                            isSelected = false,
                            duration = recentFile.durationMillis.toDurationText(),
                        )
                    }
                }
            }
    }

    /**
     * Milliseconds are truncated to whole seconds, and minutes are not wrapped into hours. For
     * example, 125_000 gives "2:05" and 3_725_000 gives "62:05".
     */
    private fun Int.toDurationText(): String {
        val seconds = this / 1_000
        val minutes = seconds / 60
        val remainingSeconds = (seconds % 60).toString().padStart(length = 2, padChar = '0')
        return "$minutes:$remainingSeconds"
    }

    /**
     * Denied can only be resolved in system settings. PartialAccess requests again and keeps the
     * PartialAccess prompt in state.
     */
    private fun handleActionClick(permissionPrompt: FilePickerState.PermissionPrompt) {
        when (permissionPrompt) {
            FilePickerState.PermissionPrompt.Denied -> {
                emitUIEvent(FilePickerUIEvent.OpenAppSettings)
            }
            FilePickerState.PermissionPrompt.PartialAccess -> {
                dispatchRequestPermissions(permissionPrompt)
            }
        }
    }

    private fun trackLoadData() {
        filePickerAnalyticsTracker.trackPage(FilePickerPageViewTitle.FILE_PICKER)
        // The permission state is queried again here, independently of loadRecentImages, and
        // partial access is reported as AUTHORIZED.
        val permissionStatus = when(androidPermissionProvider.getStoragePermissionState()) {
            StoragePermissionState.FullPermission,
            StoragePermissionState.PartialPermission -> FilePickerAnalyticPermissionStatus.AUTHORIZED
            StoragePermissionState.PermissionDenied -> FilePickerAnalyticPermissionStatus.DENIED
        }
        filePickerAnalyticsTracker.trackPermissionStatus(permissionStatus)
    }

    /**
     * The initial request from handleMissingPermissions passes null, which clears any prompt. A
     * PartialAccess retry keeps the prompt shown.
     */
    private fun dispatchRequestPermissions(permissionPrompt: FilePickerState.PermissionPrompt?) {
        emitStateSafe { currentState ->
            currentState.copy(
                requestPermissions = OnceOffState(requiredPermissions),
                permissionPrompt = permissionPrompt,
            )
        }
    }
}
