/*
 * Compose UI for a screen that lists a user's payment methods, lets them pick, swipe-delete or add
 * one, and wires it to PaymentMethodsViewModel. PaymentMethodsScreen turns every user action into
 * an intent passed to processIntent, and routes the view model's persisted UI events to the
 * navigation and snackbar callbacks its caller supplies. PaymentMethodsContent is stateless: it
 * renders the scaffold, crossfades on state.isLoading, and overlays a dialog whenever state.dialog
 * is set, with the dialog buttons feeding back into ConfirmDelete, ReAuthenticate or CancelDelete.
 * The internal composables are row building blocks: swipeable saved and non-saved method rows, a
 * Google Pay row, add-method rows, dividers and a loading spinner. Test tags mark the root and the
 * payment method rows.
 */
package com.soldevik.payments.methods.ui

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.extensions.appendStyledText
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.alertdialog.BgAlertDialog
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellCaption
import com.soldevik.designsystem.compose.cell.CellEndAccessory
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.AddCreditCard
import com.soldevik.payments.methods.arch.viewmodel.AddPaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.AddPlaidAccount
import com.soldevik.payments.methods.arch.viewmodel.CancelDelete
import com.soldevik.payments.methods.arch.viewmodel.ClickNonSavedPaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.ClickPaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.ClickWallet
import com.soldevik.payments.methods.arch.viewmodel.ConfirmDelete
import com.soldevik.payments.methods.arch.viewmodel.DeleteNonSavedPaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.DeletePaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.LoadData
import com.soldevik.payments.methods.arch.viewmodel.NavigateBack
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodDialog
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsState
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsViewModel
import com.soldevik.payments.methods.arch.viewmodel.ReAuthenticate
import com.soldevik.payments.methods.arch.viewmodel.ShowSnackBar
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem
import com.soldevik.payments.providers.googlepay.ui.GooglePayMark
import com.soldevik.strings.R
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Test tags. A swipeable row carries PAYMENT_METHODS_PAYMENT_METHOD_TAG twice, once on the
 * SwipeToDismissBox and once on the PaymentMethodCell inside it. A test that expects one node per
 * method with this tag must account for that.
 */
internal const val PAYMENT_METHODS_ROOT_TAG = "payment_methods_root_tag"
internal const val PAYMENT_METHODS_LIST_TAG = "payment_methods_list_tag"
internal const val PAYMENT_METHODS_PAYMENT_METHOD_TAG = "payment_methods_payment_method_tag"

/**
 * Stateful entry point. The view model defaults to a Hilt-scoped instance, and every other effect
 * leaves the screen through the four navigation and snackbar callbacks.
 */
@Composable
fun PaymentMethodsScreen(
    onShowSnackBar: (TextResource) -> Unit,
    onNavigateToPlaidAccount: () -> Unit,
    onNavigateToAddCard: (PaymentProvider) -> Unit,
    onNavigateUp: () -> Unit,
    viewModel: PaymentMethodsViewModel = hiltViewModel()
) {
    // A delegated read, so any new PaymentMethodsState from the view model recomposes this
    // function and everything below that reads it.
    val state by viewModel.collectAsState()
    // Each event type maps to exactly one caller callback. AddCreditCard forwards its
    // paymentProvider, and ShowSnackBar forwards an unresolved TextResource for the caller to
    // render.
    viewModel.observePersistedUIEvents {
        when (it) {
            NavigateBack -> onNavigateUp()
            AddPlaidAccount -> onNavigateToPlaidAccount()
            is AddCreditCard -> onNavigateToAddCard(it.paymentProvider)
            is ShowSnackBar -> onShowSnackBar(it.text)
        }
    }
    // LoadData is sent through OnceEffect rather than called directly in the body, because a plain
    // call here would run again on every recomposition.
    OnceEffect { viewModel.processIntent(LoadData) }

    // Each lambda wraps a single intent and carries no logic of its own. onNavigateUp is the one
    // exception: it is passed straight through, so the close icon navigates without a round trip
    // through the view model. The NavigateBack event reaches the same callback.
    PaymentMethodsContent(
        state = state,
        onNavigateUp = onNavigateUp,
        onSelectPaymentMethod = {
            viewModel.processIntent(
                ClickPaymentMethod(it)
            )
        },
        onSelectWallet = { viewModel.processIntent(ClickWallet(it)) },
        onDeletePaymentMethod = {
            viewModel.processIntent(
                DeletePaymentMethod(
                    it
                )
            )
        },
        onSelectNonSavedPaymentMethod = {
            viewModel.processIntent(
                ClickNonSavedPaymentMethod
            )
        },
        onDeleteNonSavedPaymentMethod = {
            viewModel.processIntent(
                DeleteNonSavedPaymentMethod
            )
        },
        onAddPaymentMethodClick = { method, provider ->
            viewModel.processIntent(
                AddPaymentMethod(
                    method,
                    provider
                )
            )
        },
        onConfirmDeleteClick = {
            viewModel.processIntent(
                ConfirmDelete
            )
        },
        onConfirmUnlinkClick = {
            viewModel.processIntent(
                ReAuthenticate
            )
        },
        onCancelDialogClick = {
            viewModel.processIntent(
                CancelDelete
            )
        },
    )
}

/**
 * Takes state and callbacks only, so it can be previewed or tested without a view model.
 * onNavigateUp defaults to a no-op, but every other callback must be supplied.
 */
@Composable
fun PaymentMethodsContent(
    state: PaymentMethodsState,
    onNavigateUp: () -> Unit = {},
    onSelectPaymentMethod: (PaymentMethod) -> Unit,
    onSelectWallet: (WalletBrand) -> Unit,
    onDeletePaymentMethod: (PaymentMethod) -> Unit,
    onSelectNonSavedPaymentMethod: () -> Unit,
    onDeleteNonSavedPaymentMethod: () -> Unit,
    onAddPaymentMethodClick: (PaymentMethodType, PaymentProvider) -> Unit,
    onConfirmDeleteClick: () -> Unit,
    onConfirmUnlinkClick: () -> Unit,
    onCancelDialogClick: () -> Unit,
) {
    BgScaffold(
        title = stringResource(id = R.string.payments_payment_method_screen_title),
        modifier = Modifier
            .testTag(PAYMENT_METHODS_ROOT_TAG),
        navigationIcon = Icons.close,
        onNavigationClick = onNavigateUp,
    ) {
        // Crossfade animates only when isLoading flips. During the transition the lambda's
        // isLoading is the old or new target for each of the two children, not state.isLoading.
        // That is why the body receives both the flag and the full state.
        Crossfade(targetState = state.isLoading, label = "PaymentMethodsContent crossfade") { isLoading ->
            PaymentMethodsContentBody(
                isLoading = isLoading,
                state = state,
                onSelectPaymentMethod = onSelectPaymentMethod,
                onDeletePaymentMethod = onDeletePaymentMethod,
                onAddPaymentMethodClick = onAddPaymentMethodClick,
                onSelectNonSavedPaymentMethod = onSelectNonSavedPaymentMethod,
                onDeleteNonSavedPaymentMethod = onDeleteNonSavedPaymentMethod,
                onSelectWallet = onSelectWallet,
            )
        }
    }

    // The dialog is composed after and outside the scaffold, and a null dialog shows nothing. The
    // buttons only send intents, so the dialog stays on screen until the view model clears
    // state.dialog.
    state.dialog?.let { dialog ->
        Dialog(
            dialog = dialog,
            onConfirmDeleteClick = onConfirmDeleteClick,
            onConfirmUnlinkClick = onConfirmUnlinkClick,
            onCancelDialogClick = onCancelDialogClick
        )
    }
}

@Composable
private fun Dialog(
    dialog: PaymentMethodDialog,
    onConfirmDeleteClick: () -> Unit,
    onConfirmUnlinkClick: () -> Unit,
    onCancelDialogClick: () -> Unit,
) {
    // A when statement over the PaymentMethodDialog enum, so a new dialog value needs its own
    // branch here.
    when (dialog) {
        // Confirm sends ConfirmDelete. Dismissing, by button or outside tap, sends CancelDelete.
        PaymentMethodDialog.CONFIRM_DELETION -> {
            BgAlertDialog(
                title = stringResource(id = R.string.payments_payment_method_screen_delete_dialog_title),
                body = stringResource(id = R.string.payments_payment_method_screen_delete_dialog_body),
                confirmText = stringResource(id = R.string.payments_payment_method_screen_delete_dialog_confirm),
                onConfirm = onConfirmDeleteClick,
                dismissText = stringResource(id = R.string.payments_payment_method_screen_delete_dialog_cancel),
                onDismiss = onCancelDialogClick,
            )
        }

        // Confirm goes through onConfirmUnlinkClick, which the screen turns into ReAuthenticate.
        // Dismissing reuses the same CancelDelete intent as the deletion dialog.
        PaymentMethodDialog.ADD_NEW_ACCOUNT -> {
            BgAlertDialog(
                title = stringResource(id = R.string.payments_payment_method_screen_add_new_account_dialog_title),
                body = stringResource(id = R.string.payments_payment_method_screen_add_new_account_dialog_body),
                confirmText = stringResource(id = R.string.payments_payment_method_screen_add_new_account_dialog_confirm),
                onConfirm = onConfirmUnlinkClick,
                dismissText = stringResource(id = R.string.payments_payment_method_screen_add_new_account_dialog_cancel),
                onDismiss = onCancelDialogClick,
            )
        }
    }
}

/**
 * Row for a saved method. The selection icon comes from the item and may be null, which leaves the
 * cell with no end accessory.
 */
@Composable
internal fun SwipeablePaymentMethod(
    method: PaymentMethodScreenItem.SwipeablePaymentMethod,
    position: Int,
    onClick: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    SwipeablePaymentMethodCell(
        text = method.text.composeString(),
        deleteText = stringResource(method.deleteText),
        deleteIcon = method.deleteIcon,
        brandIcon = method.brandIcon,
        selectionIcon = method.selectionIcon,
        position = position,
        onClick = onClick,
        onDelete = onDelete,
    )
}

/**
 * Row for a method that is not saved. Unlike the saved-method overload, its end icon is always
 * Icons.check, whatever the item holds.
 */
@Composable
internal fun SwipeablePaymentMethod(
    method: PaymentMethodScreenItem.NonSavedPaymentMethod,
    position: Int,
    onClick: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    SwipeablePaymentMethodCell(
        text = method.text.composeString(),
        deleteText = stringResource(method.deleteText),
        deleteIcon = method.deleteIcon,
        brandIcon = method.brandIcon,
        selectionIcon = Icons.check,
        position = position,
        onClick = onClick,
        onDelete = onDelete,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SwipeablePaymentMethodCell(
    text: String,
    deleteText: String,
    deleteIcon: DrawableResource.BgIcon,
    brandIcon: DrawableResource,
    selectionIcon: DrawableResource.BgIcon?,
    position: Int,
    onClick: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    // An end-to-start target is refused so the row settles back; every other target is accepted.
    // Only an end-to-start swipe calls onDelete, and it does so from inside the state change, not
    // after an animation ends.
    val swipeState = rememberSwipeToDismissBoxState(
        initialValue = SwipeToDismissBoxValue.Settled,
        confirmValueChange = {
            when (it) {
                // onDelete runs from inside confirmValueChange, which is evaluated during the
                // gesture rather than after composition. The callback should only send an intent,
                // not change composition state synchronously.
                SwipeToDismissBoxValue.EndToStart -> {
                    onDelete()
                }
                SwipeToDismissBoxValue.StartToEnd,
                SwipeToDismissBoxValue.Settled,
                -> Unit
            }
            it != SwipeToDismissBoxValue.EndToStart
        }
    )
    // Only end-to-start swipes are enabled, matching the end-aligned delete label and icon in
    // SwipeBackgroundContent.
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = {
            SwipeBackgroundContent(
                text = deleteText,
                icon = deleteIcon,
            )
        },
        modifier = Modifier
            .testTag(PAYMENT_METHODS_PAYMENT_METHOD_TAG)
            .testLazyItemPosition(position),
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
    ) {
        // The cell paints an opaque surface background before its padding, so the padded area
        // hides the warning-colored delete background too. That background is seen only where the
        // row has been dragged aside.
        PaymentMethodCell(
            modifier = Modifier
                .background(BgTheme.bgSurfaceColors.surfacePrimary)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = text,
            caption = null,
            brandIcon = brandIcon,
            selectionIcon = selectionIcon,
            onClick = onClick,
        )
    }
}

@Composable
private fun SwipeBackgroundContent(
    text: String,
    icon: DrawableResource.BgIcon,
    modifier: Modifier = Modifier,
) {
    // Content is aligned to CenterEnd because an end-to-start swipe uncovers the right side first.
    // The icon and label appear there as soon as dragging starts.
    Box(
        modifier = modifier
            .background(BgTheme.bgSurfaceColors.surfaceHighlightWarning)
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BgIcon(bgIcons = icon, colors = BgTheme.bgIconColors.iconInvert)
            BgText(
                text = text,
                style = BgTheme.typography.body2,
                colors = BgTheme.bgTextColors.textInvert,
            )
        }
    }
}

/**
 * A null onClick makes the cell non-clickable. caption is a string resource id, and null gives no
 * caption.
 */
@Composable
internal fun PaymentMethodCell(
    text: String,
    @StringRes caption: Int?,
    brandIcon: DrawableResource,
    selectionIcon: DrawableResource.BgIcon?,
    onClick: (() -> Unit)?,
    modifier: Modifier,
) {
    BgCell(
        modifier = Modifier
            .testTag(PAYMENT_METHODS_PAYMENT_METHOD_TAG)
            .then(
                if (onClick != null) {
                    // clickable is applied before the caller's modifier, so the caller's padding
                    // and background fall inside the tap area and ripple. For example, the 16dp
                    // horizontal padding from SwipeablePaymentMethodCell is still tappable.
                    Modifier.clickable { onClick() }.then(modifier)
                } else {
                    modifier
                },
            ),
        body = CellBody.Text(text = text),
        caption = caption?.let { title ->
            CellCaption.Annotated(
                text = buildAnnotatedString {
                    // The whole caption is drawn in the warning text color, not just part of it.
                    appendStyledText(
                        text = stringResource(id = title),
                        style = SpanStyle(color = BgTheme.bgTextColors.textHighlightWarning),
                    )
                },
            )
        },
        startAccessory = when (brandIcon) {
            is DrawableResource.BgIcon -> {
                CellStartAccessory.FlatIcon(icon = brandIcon)
            }

            is DrawableResource.IconWithBackground -> {
                CellStartAccessory.ElevatedIcon(icon = brandIcon)
            }

            is DrawableResource.Illustration -> {
                CellStartAccessory.ThumbnailIcon(icon = brandIcon)
            }

            is DrawableResource.AnimatedIllustration -> null
        },
        endAccessory = selectionIcon?.let { icon ->
            CellEndAccessory.FlatIcon(icon = icon)
        },
    )
}

/**
 * Fixed 56dp row. Its label comes from the payments module's own R, not the shared strings R
 * imported above, so the two resource ids must not be confused.
 */
@Composable
internal fun GooglePayCell(
    modifier: Modifier,
    index: Int,
    icon: PaymentMethodScreenItem.WalletMethodTitle.EndIcon,
    onClick: () -> Unit,
) {
    // As in PaymentMethodCell, clickable precedes the caller's modifier, so any padding the caller
    // passes is part of the tap target.
    BgCell(
        modifier = Modifier
            .testLazyItemPosition(index)
            .height(56.dp)
            .clickable { onClick() }
            .then(modifier),
        body = CellBody.Text(text = stringResource(id = com.soldevik.payments.R.string.payments_google_pay_label)),
        startAccessory = CellStartAccessory.Custom { GooglePayMark() },
        endAccessory = when (icon) {
            // Chevron always shows. SelectionIcon shows only when its resource is non-null, and
            // otherwise the row has no end accessory.
            PaymentMethodScreenItem.WalletMethodTitle.EndIcon.Chevron -> CellEndAccessory.Chevron
            is PaymentMethodScreenItem.WalletMethodTitle.EndIcon.SelectionIcon -> {
                icon.resource?.let { CellEndAccessory.FlatIcon(icon = it) }
            }
        },
    )
}

@Composable
internal fun Divider(modifier: Modifier = Modifier) {
    // The 16dp padding applies on all four sides, so every divider adds vertical space as well as
    // an inset.
    BgDivider(modifier = modifier.padding(16.dp))
}

@Composable
internal fun AddPaymentMethodTitleItem(modifier: Modifier = Modifier) {
    // A 6dp tertiary-colored divider and the heading, separated by 32dp, with 32dp above and
    // below. Only the text is inset horizontally, so the thick divider spans the full width.
    Column(
        modifier = modifier
            .padding(vertical = 32.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        BgDivider(
            thickness = 6.dp,
            color = BgTheme.bgSurfaceColors.surfaceTertiary,
        )
        BgText(
            text = stringResource(id = R.string.payments_payment_method_screen_add_payment_method),
            modifier = Modifier
                .padding(horizontal = 20.dp),
            style = BgTheme.typography.h3
        )
    }
}

@Composable
internal fun AddPaymentMethodItem(
    text: TextResource,
    fee: TextResource,
    background: DrawableResource.IconWithBackground,
    position: Int,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 16dp horizontal inset is part of the tap target and
    // ripple.
    BgCell(
        modifier = Modifier
            .testLazyItemPosition(position)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        body = CellBody.Annotated(
            text = buildAnnotatedString {
                // Both texts are resolved in composition. The fee string is passed as the part of
                // the main text to be styled with caption1, so it is expected to appear within
                // text.
                appendAndStylePartOfText(
                    text = text.composeString(),
                    partOfText = fee.composeString() to BgTheme.typography.caption1.toSpanStyle(),
                )
            },
        ),
        startAccessory = CellStartAccessory.ElevatedIcon(icon = background),
    )
}

@Composable
internal fun Loading() {
    // Fills all available space and centers a regular-size progress indicator.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        BgProgressIndicator(size = BgProgressIndicatorSize.Regular)
    }
}
