/*
 * Renders the bank transfer payment screen and connects it to BankTransferDetailsViewModel. The
 * entry composable collects state, sends a LoadData intent built from its arguments, and turns
 * every user action into a BankTransferDetailsIntent, so no screen state lives here beyond the
 * scroll position. One-off events from the view model pass through onUiEvent to the navigation
 * callbacks the caller supplies. BankTransferDetailsContent picks the content, loading or error
 * view from state.mode and adds the cancel dialog, whose visibility also comes from state.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldevik.compose.extensions.appendStyledText
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.alertdialog.BgAlertDialog
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.FlatButton
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.dropdown.BgDropDownMenuItem
import com.soldevik.designsystem.compose.dropdown.BgDropDownMenu
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.toolbar.ActionMethod
import com.soldevik.filepicker.arch.FilePickerDisplayOption
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsIntent
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsScreenMode
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsState
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent.BankDetailShared
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent.BankTransferSucceed
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent.ExitBankTransferFlow
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent.ExtendExpirationSucceed
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent.MakeCall
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsUIEvent.OpenFilePicker
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsViewModel
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.FooterButtonType
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.ReceiptState
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.ReceiptState.ExceedsMaxSize
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.ReceiptState.InvalidFileType
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.ReceiptState.UploadFailed
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.ReceiptState.ValidReceipt
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItem
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItem.GenericBankTransferDetailsItem
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.ui.items.BankTransferDetailsItem.TitleBankTransferDetailsItem
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.models.PaymentErrorResources
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.textresource.composeString
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

import org.threeten.bp.LocalDate

/**
 * Horizontal inset shared by the top-level sections of the content view. The attachment, receipt
 * errors and card rows use their own literal 16.dp values, so changing this does not move them.
 */
private val horizontalPadding = 16.dp

/**
 * Holds no screen state of its own. Every click handler is a thin lambda that wraps its argument
 * in an intent for the view model, and every outcome that leaves this screen arrives as a UI event
 * and is routed to one of the caller's callbacks. The scroll state is created here rather than in
 * the content so that the scroll-to-bottom request below can drive it.
 */
@Composable
fun BankTransferDetailsScreen(
  viewModel: BankTransferDetailsViewModel,
  paymentMethodTotals: List<PaymentMethodTotal>,
  endDate: LocalDate,
  termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
  bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
  onNavigateToSuccessfulPayment: () -> Unit,
  onBankDetailsShared: (TextResource) -> Unit,
  onExtendExpirationSucceed: () -> Unit,
  onExitBankTransferFlow: () -> Unit,
  onMakeCall: (contactPhone: String) -> Unit,
  onOpenFilePicker: (maxFileSize: Int, filePickerOptions: List<FilePickerDisplayOption>) -> Unit,
) {
  // State is read through state.value further down, so a new state from the view model recomposes
  // the content.
  val state = viewModel.collectAsState()
  val scrollState = rememberScrollState()

  // Each event the view model emits is handed to onUiEvent, which picks the matching callback. The
  // event only carries data; the navigation or system action is left to the caller.
  viewModel.observePersistedUIEvents {
    onUiEvent(
      uiEvent = it,
      onNavigateToSuccessfulPayment = onNavigateToSuccessfulPayment,
      onBankDetailsShared = onBankDetailsShared,
      onExtendExpirationSucceed = onExtendExpirationSucceed,
      onOpenFilePicker = onOpenFilePicker,
      onExitBankTransferFlow = onExitBankTransferFlow,
      onMakeCall = onMakeCall,
    )
  }

  // Sends the four screen inputs to the view model in one LoadData intent. Until the view model
  // reacts, the content is drawn from whatever initial state it exposes.
  OnceEffect {
    viewModel.processIntent(
      BankTransferDetailsIntent.LoadData(
        paymentMethodTotals,
        endDate,
        termPlansPaymentMethodsInfo,
        bankTransferAccounts
      )
    )
  }

  // With enabled set to false, this handler does not take over the system back press. ClickBack
  // still reaches the view model through the toolbar close icon, via onNavigateUp.
  BackHandler(false) {
    viewModel.processIntent(BankTransferDetailsIntent.ClickBack)
  }

  // The bank picker callback hands back an index into the title item's availableBanks list, not a
  // bank object. A footer click sends the FooterButtonType currently on screen, so the view model
  // learns which action the user chose.
  BankTransferDetailsContent(
    state = state.value,
    scrollState = scrollState,
    onClickBankDetail = { viewModel.processIntent(BankTransferDetailsIntent.CopyBankDetail(it)) },
    onChangeBankClick = { viewModel.processIntent(BankTransferDetailsIntent.ShowBankPicker) },
    onDismissBankPickerDialog = {
      viewModel.processIntent(BankTransferDetailsIntent.DismissBankPickerRequest)
    },
    onChangeBank = {
      viewModel.processIntent(BankTransferDetailsIntent.SelectBankAccount(it))
    },
    onClickShareBankDetails = {
      viewModel.processIntent(BankTransferDetailsIntent.ShareBankDetails)
    },
    onNavigateUp = {
      viewModel.processIntent(BankTransferDetailsIntent.ClickBack)
    },
    onRemoveAttachmentClicked = {
      viewModel.processIntent(BankTransferDetailsIntent.ClickRemoveFile)
    },
    onFooterButtonClick = {
      viewModel.processIntent(BankTransferDetailsIntent.ClickFooterButton(it))
    },
    onCancelPaymentClick = {
      viewModel.processIntent(BankTransferDetailsIntent.ClickCancelPayment)
    },
    onCloseDialogClick = {
      viewModel.processIntent(BankTransferDetailsIntent.ClickCloseDialog)
    },
    onErrorButtonClick = { viewModel.processIntent(BankTransferDetailsIntent.ExecuteErrorAction) },
  )

  // The scroll request is read through contentIfNotHandled, and the comparison with true makes a
  // null result behave like false.
  val scrollToBottom = state.value.scrollToBottom
  if (scrollToBottom.contentIfNotHandled == true) {
    // Keyed on scrollState, the effect starts when this branch enters composition and scrolls
    // smoothly to maxValue, the end of the scroll area, for example to bring a freshly attached
    // receipt into view.
    LaunchedEffect(scrollState) {
      scrollState.animateScrollTo(scrollState.maxValue)
    }
  }
}

/**
 * Stateless dispatcher over state.mode. The cancel dialog is placed after the when block, so it is
 * composed in every mode: content, loading or error.
 */
@Composable
fun BankTransferDetailsContent(
  state: BankTransferDetailsState,
  scrollState: ScrollState,
  onClickBankDetail: (item: GenericBankTransferDetailsItem) -> Unit,
  onChangeBankClick: () -> Unit,
  onDismissBankPickerDialog: () -> Unit,
  onChangeBank: (Int) -> Unit,
  onClickShareBankDetails: () -> Unit,
  onNavigateUp: () -> Unit,
  onRemoveAttachmentClicked: () -> Unit,
  onFooterButtonClick: (footerButtonType: FooterButtonType) -> Unit,
  onCancelPaymentClick: () -> Unit,
  onCloseDialogClick: () -> Unit,
  onErrorButtonClick: () -> Unit,
) {
  when (val mode = state.mode) {
    BankTransferDetailsScreenMode.Content -> BankTransferDetails(
      state,
      scrollState,
      onClickBankDetail,
      onChangeBankClick,
      onDismissBankPickerDialog,
      onChangeBank,
      onClickShareBankDetails,
      onNavigateUp,
      onRemoveAttachmentClicked,
      onFooterButtonClick
    )

    is BankTransferDetailsScreenMode.LoadingState -> {
      // The loading text is a TextResource resolved here with composeString, so Loading only
      // receives a plain String.
      Loading(mode.text.composeString(), onNavigateUp)
    }

    is BankTransferDetailsScreenMode.Error -> {
      // The error view gets only the error action callback. Its button sends ExecuteErrorAction,
      // and the view model decides what that action does.
      BankTransferDetailsError(mode.paymentErrorResources, onErrorButtonClick)
    }
  }

  CancelDialog(
    show = state.showCancelDialog,
    onCancelPaymentClick = onCancelPaymentClick,
    onCloseDialogClick = onCloseDialogClick
  )
}

/**
 * Lays out the main screen inside a scaffold whose close icon sends ClickBack and whose share icon
 * sends ShareBankDetails. The outer column splits the height between a scrolling body and the
 * footer.
 */
@Composable
fun BankTransferDetails(
  state: BankTransferDetailsState,
  scrollState: ScrollState,
  onClickBankDetail: (item: GenericBankTransferDetailsItem) -> Unit,
  onChangeBankClick: () -> Unit,
  onDismissBankPickerDialog: () -> Unit,
  onChangeBank: (Int) -> Unit,
  onClickShareBankDetails: () -> Unit,
  onNavigateUp: () -> Unit,
  onRemoveAttachmentClicked: () -> Unit,
  onFooterButtonClick: (footerButtonType: FooterButtonType) -> Unit,
) {
  BgScaffold(
    title = stringResource(R.string.self_extension_bank_transfer_toolbar_title),
    navigationIcon = Icons.close,
    onNavigationIconClick = onNavigateUp,
    actionMethod = ActionMethod.Icon(Icons.share),
    onActionClick = onClickShareBankDetails,
  ) { paddingValues ->
    Column(modifier = Modifier.fillMaxSize()) {
      // weight(1f) gives the scroll area all the height the footer does not use, which keeps the
      // footer pinned below it. The verticalScroll uses the hoisted scrollState that the
      // scroll-to-bottom effect animates.
      Column(
        modifier = Modifier
          .testTag("BankTransferDetailsTag")
          .weight(weight = 1f)
          .verticalScroll(scrollState)
      ) {
        AmountInfo(
          Modifier.padding(horizontal = horizontalPadding),
          state.amount
        )
        // The first step text closes with state.moreBanksIndication, a text supplied by the view
        // model.
        StepInfo(
          modifier = Modifier.padding(horizontal = horizontalPadding),
          title = stringResource(R.string.self_extension_bank_transfer_first_step_title),
          details = buildFirstStepMessage(state.moreBanksIndication),
        )

        BankDetails(
          modifier = Modifier.padding(horizontal = horizontalPadding),
          bankDetails = state.bankDetails,
          showBankPicker = state.showBankPicker,
          onClickBankDetail = onClickBankDetail,
          onChangeBankClick = onChangeBankClick,
          onDismissBankPickerDialog = onDismissBankPickerDialog,
          onChangeBank = onChangeBank,
        )

        StepInfo(
          modifier = Modifier.padding(horizontal = horizontalPadding),
          title = stringResource(R.string.self_extension_bank_transfer_second_step_title),
          details = buildSecondStepMessage(),
        )

        // The attachment needs the ColumnScope of this scrolling column for its expand and
        // collapse animation.
        Attachment(
          receiptState = state.receiptState,
          isUploading = state.isUploading,
          onRemoveAttachmentClicked = onRemoveAttachmentClicked
        )

        Spacer(Modifier.padding(top = 32.dp))
      }

      // The footer sits outside the scroll area. Its button is disabled while state.isUploading is
      // true, so no second footer action can start during an upload.
      BankTransferDetailsFooter(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        footerButtonType = state.footerButtonType,
        expirationTime = state.expirationTime,
        footerButtonEnabled = !state.isUploading,
        onFooterButtonClick = onFooterButtonClick,
      )
    }
  }
}

/**
 * Joins three string resources and the moreBanks text with single spaces. Only the second part
 * gets the subtitle1 span; the others take the body1 style that StepInfo applies.
 */
@Composable
private fun buildFirstStepMessage(moreBanks: TextResource): AnnotatedString {
  return buildAnnotatedString {
    append(stringResource(R.string.self_extension_bank_transfer_first_step_part_1))
    append(" ")
    appendStyledText(
      text = stringResource(R.string.self_extension_bank_transfer_first_step_part_2),
      spanStyle = BgTheme.typography.subtitle1.toSpanStyle()
    )
    append(" ")
    append(stringResource(R.string.self_extension_bank_transfer_first_step_part_3))
    append(" ")
    append(moreBanks.composeString())
  }
}

/**
 * Two resource parts joined by a space, with the second in the subtitle1 span. The literal 5 is
 * passed as the format argument of the second part.
 */
@Composable
private fun buildSecondStepMessage(): AnnotatedString {
  return buildAnnotatedString {
    append(stringResource(R.string.self_extension_bank_transfer_second_step_part_1))
    append(" ")
    appendStyledText(
      text = stringResource(R.string.self_extension_bank_transfer_second_step_part_2, 5),
      spanStyle = BgTheme.typography.subtitle1.toSpanStyle()
    )
  }
}

/**
 * buildAmountString formats the whole part of the price in h3 and the decimal part in h4. The
 * outer h3 style sets the base for the rest of the text.
 */
@Composable
private fun AmountInfo(
  modifier: Modifier,
  price: DetailedFormattedPrice
) {
  BgText(
    text = price.buildAmountString(
      wholeStyle = BgTheme.typography.h3,
      decimalStyle = BgTheme.typography.h4
    ),
    style = BgTheme.typography.h3,
    modifier = modifier.padding(top = 16.dp)
  )
}

/**
 * The caller's modifier is applied to both texts, so each one gets the same horizontal inset plus
 * its own top padding: 32.dp above the title and 8.dp above the details.
 */
@Composable
private fun StepInfo(
  modifier: Modifier,
  title: String,
  details: AnnotatedString
) {
  // The title uses the secondary text color; the details below keep the default color.
  BgText(
    text = title,
    style = BgTheme.typography.subtitle2,
    color = BgTheme.bgTextThemeColors.textColorSecondary,
    modifier = modifier.padding(top = 32.dp)
  )

  BgText(
    text = details,
    style = BgTheme.typography.body1,
    modifier = modifier.padding(top = 8.dp)
  )
}

/**
 * Draws the bank rows inside a single bordered card with 8.dp rounded corners. The order of rows
 * is the order of state.bankDetails, and both row kinds draw a divider after themselves, the last
 * one included.
 */
@Composable
private fun BankDetails(
  modifier: Modifier,
  bankDetails: List<BankTransferDetailsItem>,
  showBankPicker: Boolean,
  onClickBankDetail: (item: GenericBankTransferDetailsItem) -> Unit,
  onChangeBankClick: () -> Unit,
  onDismissBankPickerDialog: () -> Unit,
  onChangeBank: (Int) -> Unit,
) {
  Column(
    modifier = modifier
      .padding(top = 32.dp)
      .border(
        width = 1.dp,
        color = BgTheme.bgBorderColors.borderPrimary,
        shape = RoundedCornerShape(8.dp)
      )
  ) {
    // Every row gets the same showBankPicker flag. Only title rows that show the change button use
    // it.
    bankDetails.forEach {
      BankDetailsItem(
        it,
        showBankPicker,
        onClickBankDetail,
        onChangeBankClick,
        onDismissBankPickerDialog,
        onChangeBank,
      )
    }
  }
}

/**
 * Picks the row composable by item subtype. Title rows get the bank picker callbacks, and generic
 * rows get only the copy callback.
 */
@Composable
private fun BankDetailsItem(
  item: BankTransferDetailsItem,
  showBankPicker: Boolean,
  onClickBankDetail: (item: GenericBankTransferDetailsItem) -> Unit,
  onChangeBankClick: () -> Unit,
  onDismissBankPickerDialog: () -> Unit,
  onChangeBank: (Int) -> Unit,
) {
  when (item) {
    is TitleBankTransferDetailsItem -> TitleBankDetailsItem(
      item,
      showBankPicker,
      onChangeBankClick,
      onDismissBankPickerDialog,
      onChangeBank
    )
    is GenericBankTransferDetailsItem -> GenericBankDetailsItem(item, onClickBankDetail)
  }
}

/**
 * The title takes the remaining width through weight(1f), which pushes the change-bank control to
 * the row's end.
 */
@Composable
private fun TitleBankDetailsItem(
  item: TitleBankTransferDetailsItem,
  showBankPicker: Boolean,
  onChangeBankClick: () -> Unit,
  onDismissBankPickerDialog: () -> Unit,
  onChangeBank: (Int) -> Unit,
) {
  Row(
    modifier = Modifier.testTag("BankTransferDetailsItemTag"),
  ) {
    BgText(
      text = item.title,
      style = BgTheme.typography.subtitle1,
      modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .weight(1f)
    )

    ChangeBankAction(
      item,
      showBankPicker,
      onChangeBankClick,
      onDismissBankPickerDialog,
      onChangeBank,
    )
  }

  BgDivider(
    modifier = Modifier
      .padding(horizontal = 16.dp),
  )
}

/**
 * The picker can open only when showChangeButton is true. Otherwise nothing is drawn, and a true
 * showBankPicker has no visible effect for that item.
 */
@Composable
private fun ChangeBankAction(
  item: TitleBankTransferDetailsItem,
  showBankPicker: Boolean,
  onChangeBankClick: () -> Unit,
  onDismissBankPickerDialog: () -> Unit,
  onChangeBank: (Int) -> Unit,
) {
  if (item.showChangeButton) {
    // The Box makes the dropdown's anchor the change button, so the menu opens at the button.
    Box {
      FlatButton(
        text = stringResource(R.string.self_extension_bank_transfer_change_bank_account_button_title),
        modifier = Modifier
          .testTag("BankTransferDetailsChangeBankButtonTag")
          .padding(top = 12.dp, end = 8.dp),
        onClick = onChangeBankClick,
      )

      // The menu opens and closes purely from showBankPicker. An outside tap calls
      // onDismissRequest, which sends DismissBankPickerRequest, and the view model is expected to
      // clear the flag.
      BgDropDownMenu(
        expanded = showBankPicker,
        onDismissRequest = onDismissBankPickerDialog,
        modifier = Modifier
          .testTag("BankTransferDetailsChangeBankMenuTag")
          .wrapContentWidth()
          .background(BgTheme.colors.surface)
      ) {
        // The position in availableBanks is the value sent with SelectBankAccount. For example,
        // tapping the third bank sends 2, so the view model must read the same list order. A check
        // icon marks the bank whose isSelected is true.
        item.availableBanks.forEachIndexed { index, availableBank ->
          BgDropDownMenuItem(
            title = availableBank.bankName,
            onClick = { onChangeBank(index) },
            endIcon = if (availableBank.isSelected) Icons.check else null,
          )
        }
      }
    }
  }
}

/**
 * The whole row is clickable and sends the item back as a CopyBankDetail intent; the copy icon is
 * only a visual cue. The title is a string resource id resolved here, and the subtitle is already
 * text.
 */
@Composable
private fun GenericBankDetailsItem(
  item: GenericBankTransferDetailsItem,
  onClick: (item: GenericBankTransferDetailsItem) -> Unit,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .testTag("BankTransferDetailsItemTag")
      .fillMaxWidth()
      .clickable { onClick(item) }
  ) {
    Column(
      modifier = Modifier
        .weight(1f)
    ) {
      BgText(
        text = stringResource(item.title),
        style = BgTheme.typography.body2,
        modifier = Modifier
          .padding(start = 16.dp, top = 16.dp, end = 16.dp)
      )

      // isEmphasized switches the value from body2 to subtitle2. The color stays secondary either
      // way.
      BgText(
        text = item.subtitle,
        style = if (item.isEmphasized) BgTheme.typography.subtitle2 else BgTheme.typography.body2,
        color = BgTheme.bgTextThemeColors.textColorSecondary,
        modifier = Modifier
          .padding(horizontal = 16.dp, vertical = 16.dp)
      )
    }

    BgIcon(
      icon = Icons.copy,
      iconSize = BgIconSize.Small,
      tint = BgTheme.colors.primary,
      modifier = Modifier
        .padding(horizontal = 16.dp)
    )
  }

  BgDivider(
    modifier = Modifier
      .padding(horizontal = 16.dp)
  )
}

/**
 * Draws a divider, a centered line with the expiration time, and the footer button. The button's
 * label resource comes from footerButtonType.title.
 */
@Composable
private fun BankTransferDetailsFooter(
  modifier: Modifier,
  footerButtonType: FooterButtonType,
  expirationTime: String,
  footerButtonEnabled: Boolean,
  onFooterButtonClick: (footerButtonType: FooterButtonType) -> Unit,
) {
  BgDivider()
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 16.dp),
    horizontalArrangement = Arrangement.Center
  ) {
    BgIcon(
      icon = Icons.clock,
      iconSize = BgIconSize.Small,
      modifier = Modifier.padding(end = 8.dp)
    )

    // expirationTime is already formatted text and goes into the availability label as its format
    // argument.
    BgText(
      text = stringResource(
        R.string.self_extension_bank_transfer_property_availability_label,
        expirationTime
      ),
      style = BgTheme.typography.caption1,
      textAlign = TextAlign.Center
    )
  }

  // The button passes its own footerButtonType on click, so one button serves whichever action the
  // state currently selects.
  DefaultButton(
    text = stringResource(footerButtonType.title),
    modifier = Modifier
      .testTag("BankTransferDetailsFooterButtonTag")
      .fillMaxWidth()
      .padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
    enabled = footerButtonEnabled,
    onClick = { onFooterButtonClick(footerButtonType) },
  )
}

/**
 * Shown only when receiptState is not null. AnimatedVisibility in a ColumnScope expands the
 * section in and shrinks it out vertically, instead of making the layout jump.
 */
@Composable
private fun ColumnScope.Attachment(
  receiptState: ReceiptState?,
  isUploading: Boolean,
  onRemoveAttachmentClicked: () -> Unit,
) {
  AnimatedVisibility(
    visible = receiptState != null,
  ) {
    Column {
      Spacer(modifier = Modifier.padding(top = 16.dp))

      // The three rejection states each map to one inline error message. A valid receipt shows the
      // file card. For a ValidReceipt, the loading indicator and the remove control are
      // complementary: while uploading, the card shows loading and hides remove.
      when (receiptState) {
        InvalidFileType -> {
          ReceiptError(
            messageRes = R.string.self_extension_bank_transfer_details_file_not_supported
          )
        }

        ExceedsMaxSize -> {
          ReceiptError(
            messageRes = R.string.self_extension_bank_transfer_details_exceeds_max_size_error
          )
        }

        UploadFailed -> {
          ReceiptError(
            messageRes = R.string.self_extension_bank_transfer_details_receipt_upload_failed
          )
        }

        is ValidReceipt -> {
          Attachment(
            title = receiptState.originalFilename,
            subtitle = receiptState.size,
            thumbnailUri = receiptState.thumbnailUri,
            isLoading = isUploading,
            showRemoveIcon = !isUploading,
            onRemoveClicked = onRemoveAttachmentClicked
          )
        }

        // The null branch only completes the when; this block is reached only while visible is
        // true or while the exit animation runs.
        null -> {}
      }
    }
  }
}

/**
 * Shared error banner for receipt problems, inset 16.dp to line up with the card rows.
 */
@Composable
private fun ReceiptError(@StringRes messageRes: Int) {
  InlineMessage(
    text = stringResource(messageRes),
    iconResource = Icons.alert,
    style = InlineMessageStyle.ERROR,
    modifier = Modifier.padding(horizontal = 16.dp)
  )
}

/**
 * Loading view with the same toolbar title and close icon as the content view, but without the
 * share action. Closing from here still sends ClickBack.
 */
@Composable
private fun Loading(
  message: String,
  onNavigateUp: () -> Unit,
) {
  BgScaffold(
    title = stringResource(R.string.self_extension_bank_transfer_toolbar_title),
    navigationIcon = Icons.close,
    onNavigationIconClick = onNavigateUp,
  ) { paddingValues ->
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      BgProgressIndicator(
        size = BgProgressIndicatorSize.Small
      )

      BgText(
        text = message,
        style = BgTheme.typography.body1
      )
    }
  }
}

/**
 * The dialog exists only while show is true, and neither button hides it locally. The view model
 * must reset showCancelDialog after ClickCancelPayment or ClickCloseDialog.
 */
@Composable
private fun CancelDialog(
  show: Boolean,
  onCancelPaymentClick: () -> Unit,
  onCloseDialogClick: () -> Unit,
) {
  if (show) {
    BgAlertDialog(
      title = stringResource(R.string.self_extension_bank_transfer_dialog_title),
      message = stringResource(R.string.self_extension_bank_transfer_dialog_body),
      primaryButtonText = stringResource(R.string.self_extension_bank_transfer_dialog_confirm_button),
      primaryButtonAction = onCancelPaymentClick,
      secondaryButtonText = stringResource(R.string.self_extension_bank_transfer_dialog_dismiss_button),
      secondaryButtonAction = onCloseDialogClick
    )
  }
}

@Composable
private fun BankTransferDetailsError(
  resources: PaymentErrorResources,
  onButtonClick: () -> Unit,
) {
  // When resources.action is null, the button text passed is null. onButtonClick is passed either
  // way.
  Slate(
    illustration = DrawableResource.Illustration(resources.icon),
    title = stringResource(resources.title),
    message = stringResource(resources.message),
    primaryButtonText = resources.action?.let { stringResource(it) },
    onPrimaryButtonClick = onButtonClick
  )
}

/**
 * Plain function, not a composable: it maps each UI event onto exactly one caller callback and
 * forwards the event's data, such as the share text, the picker limits or the phone number. Object
 * events are matched by equality and data events with is.
 */
private fun onUiEvent(
  uiEvent: BankTransferDetailsUIEvent,
  onNavigateToSuccessfulPayment: () -> Unit,
  onBankDetailsShared: (TextResource) -> Unit,
  onExtendExpirationSucceed: () -> Unit,
  onOpenFilePicker: (Int, List<FilePickerDisplayOption>) -> Unit,
  onExitBankTransferFlow: () -> Unit,
  onMakeCall: (contactPhone: String) -> Unit,
) {
  when (uiEvent) {
    is BankDetailShared -> onBankDetailsShared(uiEvent.shareBankDetailsText)
    is OpenFilePicker -> onOpenFilePicker(uiEvent.maxFileSize, uiEvent.filePickerOptions)

    is ExitBankTransferFlow -> onExitBankTransferFlow()
    BankTransferSucceed -> onNavigateToSuccessfulPayment()
    ExtendExpirationSucceed -> onExtendExpirationSucceed()
    is MakeCall -> onMakeCall(uiEvent.contactPhone)
  }
}
