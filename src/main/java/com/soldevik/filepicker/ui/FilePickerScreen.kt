/*
 * Renders a file-picker sheet and connects it to a FilePickerViewModel. FilePickerScreen sends its
 * configuration to the view model as a LoadData intent. It forwards each one-off UI event to a
 * caller callback and turns taps into intents. FilePickerContent is stateless: it draws a
 * FilePickerState as a handle, an optional description, a permission prompt and a recent-files
 * carousel, the option rows, and an attach button. Camera, gallery, settings and permission work
 * happens outside this code, through the callbacks the caller supplies.
 */
package com.soldevik.filepicker.ui

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.bottomsheet.BgBottomSheetListItem
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.FlatButton
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.filepicker.arch.FilePickerResult
import com.soldevik.filepicker.arch.viewmodel.FilePickerIntent
import com.soldevik.filepicker.arch.viewmodel.FilePickerState
import com.soldevik.filepicker.arch.viewmodel.FilePickerUIEvent
import com.soldevik.filepicker.arch.viewmodel.FilePickerViewModel
import com.soldevik.filepicker.arch.viewmodel.SelectableFile
import com.soldevik.guestapp.core.imageload.ImageLoader
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * Applied to the root Column of FilePickerContent, so UI tests can find the sheet by this tag.
 */
const val FILE_PICKER_TAG = "FilePickerTag"

/**
 * The four leading parameters reach the view model only through the LoadData intent. The
 * function-typed parameters are how every platform action leaves this screen. The view model is
 * obtained from viewModel() unless the caller passes one in.
 */
@Composable
fun FilePickerScreen(
    maxFileSize: Int,
    maxSelections: Int,
    hideDescription: Boolean,
    options: List<FilePickerDisplayOption>,
    onTakePhoto: (Uri) -> Unit,
    onRecordVideo: (Uri) -> Unit,
    onOpenFiles: () -> Unit,
    onOpenImageGallery: () -> Unit,
    onRequestPermissions: (Set<String>) -> Unit,
    onOpenAppSettings: () -> Unit,
    onShowSnackbar: (TextResource, SnackbarStyle) -> Unit,
    onResult: (FilePickerResult) -> Unit,
    model: FilePickerViewModel = viewModel(),
) {
    // Delegated state, so the content below recomposes whenever the view model publishes a new
    // FilePickerState.
    val state by model.collectAsState()

    // Fields such as description, displayOptions and attachButtonText come from processing this
    // LoadData intent with the arguments given to the screen.
    OnceEffect {
        model.processIntent(FilePickerIntent.LoadData(maxFileSize, maxSelections, hideDescription, options))
    }

    // Each branch calls exactly one caller callback and the screen performs none of these actions
    // itself. TakePhoto and RecordVideo carry the Uri the caller should hand to the capture.
    model.observeUIEvent {
        when (it) {
            is FilePickerUIEvent.TakePhoto -> onTakePhoto(it.uri)
            is FilePickerUIEvent.RecordVideo -> onRecordVideo(it.uri)
            FilePickerUIEvent.OpenFiles -> onOpenFiles()
            FilePickerUIEvent.OpenImageGallery -> onOpenImageGallery()
            is FilePickerUIEvent.ReturnResult -> onResult(it.result)
            FilePickerUIEvent.OpenAppSettings -> onOpenAppSettings()
            is FilePickerUIEvent.ShowSnackbar -> onShowSnackbar(it.text, it.style)
        }
    }

    // Every user action becomes an intent, and the content keeps no state of its own. A tap on a
    // thumbnail only changes its check mark after the view model emits a new state with isSelected
    // updated.
    FilePickerContent(
        state = state,
        onFileSelected = { fileUri -> model.processIntent(FilePickerIntent.SelectFile(fileUri)) },
        onOptionClicked = { option -> model.processIntent(FilePickerIntent.OptionClicked(option)) },
        onAttachItemClicked = { model.processIntent(FilePickerIntent.AttachItem) },
        onFilePickerActionClick = { model.processIntent(FilePickerIntent.ActionClick(it)) },
    )

    // Runs during composition. onRequestPermissions is called only when contentIfNotHandled yields
    // a non-null set of permission names.
    state.requestPermissions
        .contentIfNotHandled
        ?.let(onRequestPermissions)
}

/**
 * Takes only state and callbacks, so it can be rendered with any FilePickerState.
 */
@Composable
fun FilePickerContent(
    state: FilePickerState,
    onFileSelected: (String) -> Unit,
    onOptionClicked: (FilePickerDisplayOption) -> Unit,
    onAttachItemClicked: () -> Unit,
    onFilePickerActionClick: (FilePickerState.PermissionPrompt) -> Unit,
) {
    // Arrangement.spacedBy adds 16dp only between children that actually lay something out. With a
    // null description and no files or prompt, the handle sits 16dp above the first option row.
    Column(
        modifier = Modifier
            .testTag(FILE_PICKER_TAG)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Handle
        AnimatedHandle()
        // Description
        Header(hasDescription = state.description != null, description = state.description?.composeString().orEmpty())
        // Recent files
        RecentFilesSection(
            prompt = state.permissionPrompt,
            files = state.recentFiles,
            onFileSelected = onFileSelected,
            onFilePickerActionClick = onFilePickerActionClick,
        )
        // Options
        DisplayOptions(
            displayOptions = state.displayOptions,
            onOptionClicked = onOptionClicked
        )
        // Attach Item
        AttachItemButton(
            resource = state.attachButtonText,
            onAttachItemClicked = onAttachItemClicked
        )
    }
}

/**
 * The caller passes the text through orEmpty, so hasDescription, not the string, decides whether
 * anything is drawn. When it is false, no gap is added for the header.
 */
@Composable
private fun Header(
    hasDescription: Boolean,
    description: String
) {
    if (hasDescription) {
        // The extra 8dp of bottom padding adds to the Column's 16dp spacing, giving 24dp below the
        // description.
        BgText(
            text = description,
            style = BgTheme.typography.body2,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            alignment = TextAlign.Center,
        )
    }
}

/**
 * Emits one row per option, in list order, straight into the parent Column, so rows are spaced
 * 16dp apart. Each click hands the same option object back to the caller.
 */
@Composable
private fun DisplayOptions(
    displayOptions: List<FilePickerDisplayOption>,
    onOptionClicked: (FilePickerDisplayOption) -> Unit,
) {
    displayOptions.forEach { displayOption ->
        BgBottomSheetListItem(
            icon = DrawableResource.BgIcon(displayOption.iconRes),
            title = stringResource(displayOption.textRes),
            modifier = Modifier.clickable { onOptionClicked(displayOption) }
        )
    }
}

@Composable
private fun RecentFilesSection(
    prompt: FilePickerState.PermissionPrompt?,
    files: List<SelectableFile>,
    onFileSelected: (String) -> Unit,
    onFilePickerActionClick: (FilePickerState.PermissionPrompt) -> Unit,
) {
    // The prompt and the carousel are independent: both, either or neither may appear. Each one
    // becomes its own child of the parent Column.
    if (prompt != null) {
        MissingPermissions(prompt = prompt, onFilePickerActionClick = onFilePickerActionClick)
    }
    if (files.isNotEmpty()) {
        Carousel(
            files = files,
            onFileSelected = onFileSelected
        )
    }
}

@Composable
private fun MissingPermissions(
    prompt: FilePickerState.PermissionPrompt,
    onFilePickerActionClick: (FilePickerState.PermissionPrompt) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The action button sits above the message and is pushed to the end edge with a 24dp
        // inset. Its click passes the same prompt back, so the view model knows which prompt was
        // acted on.
        FlatButton(
            text = stringResource(prompt.actionTextResId),
            onClick = { onFilePickerActionClick(prompt) },
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 24.dp)
        )
        InlineMessage(
            text = stringResource(prompt.messageResId),
            icon = Icons.info,
            style = prompt.inlineMessageStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * file.uri stays a String. It is parsed only to load the thumbnail, and the raw string is sent
 * back on click, so the view model receives the exact identifier it supplied.
 */
@Composable
private fun Carousel(
    files: List<SelectableFile>,
    onFileSelected: (String) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(files) { file ->
            SelectableThumbnail(
                isSelected = file.isSelected,
                thumbnailUri = Uri.parse(file.uri),
                duration = file.duration,
                onClick = { onFileSelected(file.uri) },
            )
        }
    }
}

/**
 * A 100dp square clipped to 8dp rounded corners, with the border drawn in the same shape. Children
 * are drawn in order, so the selection icon and badge sit on top of the image.
 */
@Composable
private fun SelectableThumbnail(
    isSelected: Boolean,
    thumbnailUri: Uri,
    duration: String?,
    onClick: () -> Unit,
) {
    // Follows the system dark setting rather than any app-level theme flag.
    val borderColor =
        if (isSystemInDarkTheme()) BgColorPalette.Grey.ash else BgColorPalette.Grey.alto
    val shape = RoundedCornerShape(8.dp)

    Box(
        modifier = Modifier
            .size(100.dp)
            .clip(shape)
            .border(1.dp, borderColor, shape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Thumbnail Image
        ImageLoader(
            model = if (duration != null) {
                // A non-null duration is what marks a file as a video here. ContentUris.parseId
                // reads the numeric id from the last path segment, so .../media/42 gives 42.
                // getThumbnail uses that id with MICRO_KIND to return a small Bitmap. Images skip
                // this step and pass the Uri straight to ImageLoader.
                val context = LocalContext.current
                MediaStore.Video.Thumbnails.getThumbnail(
                    context.contentResolver,
                    ContentUris.parseId(thumbnailUri),
                    MediaStore.Video.Thumbnails.MICRO_KIND,
                    null
                )
            } else thumbnailUri,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            onClick = onClick,
        )

        // Select / unselect icon
        SelectionIcon(
            selected = isSelected,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
        )

        // Video indicator ONLY for videos
        duration?.let {
            // Placed at the bottom-start corner, opposite the selection icon at the top-end
            // corner.
            VideoBadge(
                durationText = it,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 8.dp)
            )
        }
    }
}

/**
 * The caller's modifier comes first, so its alignment and 8dp offset apply before the clip and
 * background. The padding added after the background lies inside it: the icon and text are inset
 * 4dp horizontally and 2dp vertically within the dark pill.
 */
@Composable
private fun VideoBadge(
    durationText: String,
    modifier: Modifier
) {
    val textColor = BgColorPalette.Grey.white

    val backgroundModifier = modifier
        .clip(RoundedCornerShape(6.dp))
        .background(BgColorPalette.Grey.black.copy(alpha = 0.6f))

    Row(
        modifier = backgroundModifier.padding(
            horizontal = 4.dp,
            vertical = 2.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BgIcon(
            icon = Icons.videoBold,
            size = BgIconSize.Small,
            tint = textColor
        )
        // maxLines = 1 keeps a long duration string from growing the badge vertically over the
        // thumbnail.
        BgText(
            text = durationText,
            style = BgTheme.typography.caption1,
            color = textColor,
            modifier = Modifier.padding(start = 4.dp),
            maxLines = 1,
        )
    }
}

@Composable
private fun SelectionIcon(selected: Boolean, modifier: Modifier) {
    // Both branches are composable calls returning Unit, so the return only picks which indicator
    // is drawn. Selected shows a check icon on a white circle. Unselected shows an empty 16dp
    // white circle with a thin ring.
    return if (selected) {
        BgIcon(
            icon = Icons.checkCircleBold,
            size = BgIconSize.Small,
            tint = BgColorPalette.Blue.denim,
            modifier = modifier
                .clip(CircleShape)
                .background(BgColorPalette.Grey.white),
        )
    } else {
        // A Spacer has no content of its own, so the size, clip, border and background alone draw
        // the empty ring. The ring colour also follows the system dark setting.
        Spacer(
            modifier = modifier
                .size(16.dp)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = if (isSystemInDarkTheme()) BgColorPalette.Grey.ash else BgColorPalette.Blue.denim,
                    shape = CircleShape
                )
                .background(BgColorPalette.Grey.white)
        )
    }
}

/**
 * Draws nothing when resource is null, so the view model hides the button by leaving
 * attachButtonText unset.
 */
@Composable
fun AttachItemButton(
    resource: TextResource?,
    onAttachItemClicked: () -> Unit,
) {
    resource?.let {
        // fillMaxWidth comes after the paddings, so the button spans the width minus 16dp on each
        // side and keeps 16dp below it.
        DefaultButton(
            text = it.composeString(),
            onClick = onAttachItemClicked,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth()
        )
    }
}
