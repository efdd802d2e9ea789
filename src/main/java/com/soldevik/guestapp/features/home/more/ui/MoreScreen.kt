/*
 * Draws the "More" tab: a menu list and two confirmation dialogs, all driven by a hilt-provided
 * view model. Taps become intents sent through processIntent. The view model's state then redraws
 * the list, title and dialog visibility. One-off UI events are mapped onto navigation callbacks
 * given by the host. Dialogs are shown only from state flags, so confirming or dismissing one just
 * sends an intent and the dialog goes away when the state changes.
 */
package com.soldevik.guestapp.features.home.more.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.alertdialog.BgAlertDialog
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.DefaultButtonSize
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.home.more.MoreItemType
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreIntent
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreState
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreUIEvent
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreViewModel
import com.soldevik.guestapp.features.home.more.ui.items.MoreItem
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * The four navigation lambdas are called only from observed UI events, never straight from a
 * click, so the view model decides when navigation happens.
 */
@Composable
internal fun MoreScreen(
    viewModel: MoreViewModel = hiltViewModel(),
    onNavigateToReservations: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onNavigateToDevTools: () -> Unit,
    onNavigateToLanguageSettings: () -> Unit,
) {
    // Delegated read of the view model's state; each new state recomposes this function and
    // MoreContent below.
    val state by viewModel.collectAsState()

    // LoadData is sent from an effect, not from the body, because the body reruns on every
    // recomposition caused by state changes.
    OnceEffect { viewModel.processIntent(MoreIntent.LoadData) }

    // Each emitted event is passed to onUiEvent, which picks the matching host callback; a new
    // MoreUIEvent subtype needs a branch there.
    viewModel.observeUIEvent {
        it.onUiEvent(
            onNavigateToReservations = onNavigateToReservations,
            onOpenUrl = onOpenUrl,
            onNavigateToDevTools = onNavigateToDevTools,
            onNavigateToLanguageSettings = onNavigateToLanguageSettings,
        )
    }

    // Maps each item type to exactly one intent. For example, tapping LANGUAGE sends
    // ChangeLanguage, and LanguageDialog only appears once the state reports showLanguageDialog.
    val onClickItem: (MoreItemType) -> Unit = {
        when (it) {
            MoreItemType.MY_BOOKINGS -> viewModel.processIntent(MoreIntent.OpenMyBookings)
            MoreItemType.LANGUAGE -> viewModel.processIntent(MoreIntent.ChangeLanguage)
            MoreItemType.ABOUT -> viewModel.processIntent(MoreIntent.OpenAbout)
            MoreItemType.UPDATE_APP_VERSION -> viewModel.processIntent(MoreIntent.Update)
            MoreItemType.TERMS_AND_CONDITIONS -> viewModel.processIntent(MoreIntent.ShowTerms)
            MoreItemType.LOGOUT -> viewModel.processIntent(MoreIntent.LogOut)
            MoreItemType.DEV_TOOLS -> viewModel.processIntent(MoreIntent.OpenDevTools)
            // This type has no intent, but the when must still cover it, so it does nothing.
            MoreItemType.LATEST_APP_VERSION -> Unit
        }
    }

    MoreContent(
        state = state,
        onClickItem = onClickItem,
        onConfirmLogOut = { viewModel.processIntent(MoreIntent.LogOutConfirmed) },
        onDismissLogOut = { viewModel.processIntent(MoreIntent.DismissLogOut) },
        onLanguageDialogConfirm = { viewModel.processIntent(MoreIntent.LanguageDialogConfirmed) },
        onLanguageDialogDismiss = { viewModel.processIntent(MoreIntent.DismissLanguageDialog) },
    )
}

/**
 * Stateless: it takes the whole screen state plus callbacks, so it can be composed with hand-built
 * MoreState and no view model.
 */
@Composable
fun MoreContent(
    state: MoreState,
    onClickItem: (MoreItemType) -> Unit,
    onConfirmLogOut: () -> Unit,
    onDismissLogOut: () -> Unit,
    onLanguageDialogConfirm: () -> Unit,
    onLanguageDialogDismiss: () -> Unit,
) {
    // A null username gives an empty scaffold title.
    BgScaffold(
        title = state.username.orEmpty(),
        modifier = Modifier.testTag("MoreScreenRootTag"),
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .testTag("MoreScreenListTag"),
        ) {
            // The item's list index is passed down so generic rows can expose their position to
            // tests.
            itemsIndexed(state.items) { index, item ->
                MoreItem(index, item, onClickItem)
            }
        }
    }
    // The dialogs are composed beside the scaffold, not inside the list. The dismiss button and an
    // outside dismiss request share one callback, so both send DismissLogOut.
    LogOutDialog(
        state.showLogOutDialog,
        onConfirm = onConfirmLogOut,
        onDismiss = onDismissLogOut,
        onDismissRequest = onDismissLogOut,
    )
    // Same as the log-out dialog: the dismiss button and a dismiss request both send
    // DismissLanguageDialog.
    LanguageDialog(
        state.showLanguageDialog,
        onConfirm = onLanguageDialogConfirm,
        onDismiss = onLanguageDialogDismiss,
        onDismissRequest = onLanguageDialogDismiss,
    )
}

/**
 * Chooses a row layout by item subtype; only GenericMoreItem gets the index, for its test position
 * tag.
 */
@Composable
private fun MoreItem(
    index: Int,
    item: MoreItem,
    onClickItem: (MoreItemType) -> Unit,
) {
    when (item) {
        is MoreItem.AppVersionMoreItem -> AppVersionItem(item, onClickItem)
        is MoreItem.GenericMoreItem -> GenericMoreItem(index, item, onClickItem)
        is MoreItem.LogOutMoreItem -> LogOutItem(item, onClickItem)
    }
}

@Composable
private fun GenericMoreItem(
    index: Int,
    item: MoreItem.GenericMoreItem,
    onClickItem: (MoreItemType) -> Unit,
) {
    // The whole cell is clickable and reports the item's moreItemType back to the screen's click
    // mapping.
    BgCell(
        body = CellBody.Text(item.title.composeString()),
        modifier = Modifier
            .testLazyItemPosition(index)
            .clickable { onClickItem(item.moreItemType) },
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    )
}

@Composable
private fun AppVersionItem(
    item: MoreItem.AppVersionMoreItem,
    onClickItem: (MoreItemType) -> Unit,
) {
    // The version block is framed by a divider above and below, unlike the other rows.
    Column(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
        BgDivider()
        Row {
            // weight(1f) lets the text column take the leftover width, which pushes the optional
            // update button to the end of the row.
            Column(
                modifier = Modifier
                    .padding(vertical = 32.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                // Title and subtitle are both optional; a null one leaves out that text line
                // instead of drawing empty text.
                item.title?.let {
                    BgText(
                        text = item.title.composeString(),
                        style = BgTheme.typography.caption1,
                    )
                }
                item.subtitle?.let {
                    BgText(
                        text = item.subtitle.composeString(),
                        style = BgTheme.typography.body2,
                    )
                }
            }
            // In this row only the button is clickable, so when isUpdateButtonVisible is false the
            // row never calls onClickItem.
            if (item.isUpdateButtonVisible) {
                DefaultButton(
                    text = stringResource(id = R.string.more_update_button_title),
                    onClick = { onClickItem(item.moreItemType) },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    size = DefaultButtonSize.Small,
                )
            }
        }
        BgDivider()
    }
}

@Composable
private fun LogOutItem(
    item: MoreItem.LogOutMoreItem,
    onClickItem: (MoreItemType) -> Unit,
) {
    // clickable comes before padding in the chain, so the touch area includes the 16dp and 24dp
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("MoreScreenLogOutTag")
            .clickable { onClickItem(item.moreItemType) }
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The log-out label uses the theme's error color, which sets it apart from the other rows.
        BgText(
            text = item.title.composeString(),
            style = BgTheme.typography.button,
            color = BgTheme.colors.error,
        )
    }
}

/**
 * The dialog is composed only while visible is true; when the state flag turns false, the dialog
 * leaves the composition.
 */
@Composable
private fun LogOutDialog(
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (visible) {
        BgAlertDialog(
            title = stringResource(id = R.string.logout_dialog_title_text),
            body = stringResource(id = R.string.logout_dialog_body_text),
            confirmText = stringResource(id = R.string.logout_dialog_yes_button_text),
            onConfirm = onConfirm,
            dismissText = stringResource(id = R.string.logout_dialog_no_button_text),
            onDismiss = onDismiss,
            onDismissRequest = onDismissRequest,
        )
    }
}

/**
 * Same structure as LogOutDialog, with the language strings; visibility is controlled only by the
 * caller's flag.
 */
@Composable
private fun LanguageDialog(
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (visible) {
        BgAlertDialog(
            title = stringResource(id = R.string.language_dialog_title_text),
            body = stringResource(id = R.string.language_dialog_body_text),
            confirmText = stringResource(id = R.string.language_dialog_yes_button_text),
            onConfirm = onConfirm,
            dismissText = stringResource(id = R.string.language_dialog_no_button_text),
            onDismiss = onDismiss,
            onDismissRequest = onDismissRequest,
        )
    }
}

/**
 * Turns a view-model event into one host callback. NavigateToAbout and ShowTerms both open the url
 * carried by the event, while the other events carry no data.
 */
private fun MoreUIEvent.onUiEvent(
    onNavigateToReservations: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onNavigateToDevTools: () -> Unit,
    onNavigateToLanguageSettings: () -> Unit,
) {
    when (this) {
        is MoreUIEvent.NavigateToAbout -> onOpenUrl(url)
        MoreUIEvent.NavigateToDevTools -> onNavigateToDevTools()
        MoreUIEvent.NavigateToMyBookings -> onNavigateToReservations()
        is MoreUIEvent.ShowTerms -> onOpenUrl(url)
        MoreUIEvent.NavigateToLanguageSettings -> onNavigateToLanguageSettings()
    }
}
