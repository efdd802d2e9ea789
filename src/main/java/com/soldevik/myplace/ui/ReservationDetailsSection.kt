/*
 * Renders a reservation details block as a Compose column: a title, then move-in and move-out
 * cells, then address and booking code cells with a divider before each. ReservationDetailsSection
 * reads one MyPlaceItem.ReservationDetailsItem and passes each field to a private cell composable.
 * It attaches the caller's click callbacks through the modifier it hands each cell, so the cells
 * only draw. The move-in and move-out cells show an action button only under the same condition
 * that enables their click. Test tags on the column and on each cell let UI tests find them, and
 * previews render sample values inside BgTheme.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldevik.compose.extensions.appendStyledText
import com.soldevik.compose.extensions.onLongClick
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellButton
import com.soldevik.designsystem.compose.cell.CellCaption
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.myplace.ui.items.ExtensionState
import com.soldevik.myplace.ui.items.MyPlaceItem
import com.soldevik.textresource.composeString

/**
 * Test tag for the [ReservationDetailsSection] composable.
 */
const val RESERVATION_DETAILS_SECTION_TAG = "reservation_details_section_tag"

/**
 * Test tag for the move-in item in [ReservationDetailsSection].
 */
const val RESERVATION_DETAILS_MOVE_IN_ITEM_TAG = "reservation_details_move_in_item_tag"

/**
 * Test tag for the move-out item in [ReservationDetailsSection].
 */
const val RESERVATION_DETAILS_MOVE_OUT_ITEM_TAG = "reservation_details_move_out_item_tag"

/**
 * Test tag for the address item in [ReservationDetailsSection].
 */
const val RESERVATION_DETAILS_ADDRESS_ITEM_TAG = "reservation_details_address_item_tag"

/**
 * Test tag for the booking code item in [ReservationDetailsSection].
 */
const val RESERVATION_DETAILS_BOOKING_CODE_ITEM_TAG = "reservation_details_booking_code_item_tag"

/**
 * Renders the reservation details section. It allows the user to change the move-in when that is
 * allowed and to extend the stay when the reservation is eligible for extension. Otherwise, the
 * booking details are shown without actions.
 *
 * @param item The contents of the reservation details section.
 * @param onChangeMoveInClick Triggers an action when the change move-in is clicked. Only clickable
 *    when the move-in can be changed.
 * @param onExtendStayClick Triggers an action when the extend stay is clicked. Only clickable
 *    when the extension is enabled.
 * @param onAddressClick Triggers an action when the address is clicked.
 * @param onAddressLongClick Triggers an action when the address is long clicked.
 * @param onBookingCodeClick Triggers an action when the booking code is clicked.
 *
 * @see [MyPlaceItem.ReservationDetailsItem]
 */
@Composable
fun ReservationDetailsSection(
    item: MyPlaceItem.ReservationDetailsItem,
    onChangeMoveInClick: () -> Unit,
    onExtendStayClick: () -> Unit,
    onAddressClick: () -> Unit,
    onAddressLongClick: () -> Unit,
    onBookingCodeClick: () -> Unit,
) {
    // The 24dp spacing applies to every child emitted into this Column, including the dividers and
    // the inline message that MoveOutItem emits after its cell, since MoveOutItem has no layout of
    // its own.
    Column(
        modifier = Modifier.testTag(RESERVATION_DETAILS_SECTION_TAG),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        BgText(
            text = stringResource(R.string.my_place_reservation_details_title),
            style = BgTheme.typography.h3,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )

        // The enabled flag uses item.canChangeMoveIn, which MoveInItem also uses to decide whether
        // to draw its button, so the two must change together or a visible button would do
        // nothing. Because padding comes before clickable, the extra 8dp sits outside the click
        // area, giving 24 + 8 = 32dp above the move-in cell.
        MoveInItem(
            modifier = Modifier
                .testTag(RESERVATION_DETAILS_MOVE_IN_ITEM_TAG)
                .padding(top = 8.dp)
                .clickable(onClick = onChangeMoveInClick, enabled = item.canChangeMoveIn),
            moveInDate = item.moveInDate,
            moveInTime = item.moveInTime,
            canChangeMoveIn = item.canChangeMoveIn
        )

        // Only ExtensionState.Enabled makes the cell clickable, and every other state leaves it
        // inert. This equality check matches the one MoveOutItem uses to show the extend button,
        // so the button and the click stay in step.
        MoveOutItem(
            modifier = Modifier
                .testTag(RESERVATION_DETAILS_MOVE_OUT_ITEM_TAG)
                .clickable(
                    onClick = onExtendStayClick,
                    enabled = item.extensionState == ExtensionState.Enabled
                ),
            moveOutDate = item.moveOutDate,
            moveOutTime = item.moveOutTime,
            extensionState = item.extensionState,
        )

        // Uses the same horizontalPadding as the title, so the divider lines up with the title
        // text.
        BgDivider(modifier = Modifier.padding(horizontal = horizontalPadding))

        // Both address callbacks go through the single onLongClick modifier, which takes the tap
        // action as onClickAction, so no separate clickable is added here.
        AddressItem(
            modifier = Modifier
                .testTag(RESERVATION_DETAILS_ADDRESS_ITEM_TAG)
                .onLongClick(
                    onLongClickAction = onAddressLongClick,
                    onClickAction = onAddressClick
                ),
            address = item.address
        )

        BgDivider(modifier = Modifier.padding(horizontal = horizontalPadding))

        // Unlike the move-in and move-out cells, the booking code cell passes no enabled flag and
        // stays clickable whatever the item holds.
        BookingCodeItem(
            modifier = Modifier
                .testTag(RESERVATION_DETAILS_BOOKING_CODE_ITEM_TAG)
                .clickable(onClick = onBookingCodeClick),
            bookingCode = item.bookingCode
        )
    }
}

/**
 * Draws the move-in cell from plain values, with test tag, padding and click handling all supplied
 * through the caller's modifier. A null moveInTime leaves the caption out, and the button appears
 * only when canChangeMoveIn is true.
 */
@Composable
private fun MoveInItem(
    modifier: Modifier,
    moveInDate: String,
    moveInTime: TextResource?,
    canChangeMoveIn: Boolean
) {
    BgCell(
        modifier = modifier,
        icon = CellStartAccessory.FlatIcon(Icons.doorIn),
        title = CellTitle.Annotated(
            text = buildAnnotatedString {
                // The title and subtitle are built as annotated strings so that each takes a span
                // style from the theme typography: body1 for the label and subtitle1 for the date.
                appendStyledText(
                    text = stringResource(R.string.my_place_reservation_details_move_in_title),
                    spanStyle = BgTheme.typography.body1.toSpanStyle()
                )
            }
        ),
        subtitle = CellBody.Annotated(
            text = buildAnnotatedString {
                appendStyledText(
                    text = moveInDate,
                    spanStyle = BgTheme.typography.subtitle1.toSpanStyle()
                )
            }
        ),
        caption = moveInTime?.let { CellCaption.Text(it.composeString()) },
        button = if (canChangeMoveIn) {
            // This label is the only visible cue that the cell reacts to taps, because the caller
            // enables its clickable with the same canChangeMoveIn value.
            CellButton.Text(stringResource(R.string.my_place_reservation_details_move_in_button))
        } else {
            null
        },
        contentPadding = cellContentPadding
    )
}

/**
 * Draws the move-out cell and, for a pending extension, an informative message below it. For
 * Enabled, it shows the button and no message. For Pending, it shows the message without a button,
 * and the caller also leaves the cell unclickable. Any other state shows neither.
 */
@Composable
private fun MoveOutItem(
    modifier: Modifier,
    moveOutDate: String,
    moveOutTime: TextResource?,
    extensionState: ExtensionState
) {
    BgCell(
        modifier = modifier,
        icon = CellStartAccessory.FlatIcon(Icons.doorOut),
        title = CellTitle.Annotated(
            text = buildAnnotatedString {
                appendStyledText(
                    text = stringResource(R.string.my_place_reservation_details_move_out_title),
                    spanStyle = BgTheme.typography.body1.toSpanStyle()
                )
            }
        ),
        subtitle = CellBody.Annotated(
            text = buildAnnotatedString {
                appendStyledText(
                    text = moveOutDate,
                    spanStyle = BgTheme.typography.subtitle1.toSpanStyle()
                )
            }
        ),
        caption = moveOutTime?.let { CellCaption.Text(moveOutTime.composeString()) },
        button = if (extensionState == ExtensionState.Enabled) {
            // The label is shown only for Enabled, matching the caller's enabled check on the
            // clickable.
            CellButton.Text(stringResource(R.string.my_place_reservation_details_move_out_button))
        } else {
            null
        },
        contentPadding = cellContentPadding
    )

    // An is check is used because the message text comes from the Pending state itself. The
    // message is emitted into the caller's Column, so it lands between the move-out cell and the
    // first divider, 24dp from each.
    if (extensionState is ExtensionState.Pending) {
        InlineMessage(
            messageText = extensionState.message.composeString(),
            modifier = Modifier.padding(horizontal = horizontalPadding),
            messageIcon = Icons.info,
            messageStyle = InlineMessageStyle.INFORMATIVE
        )
    }
}

@Composable
private fun AddressItem(
    modifier: Modifier,
    address: String
) {
    // Draws the address cell with its button always present. Taps and long presses come from the
    // caller's modifier rather than from the button.
    BgCell(
        modifier = modifier,
        icon = CellStartAccessory.FlatIcon(Icons.mapPin),
        title = CellTitle.Text(
            text = stringResource(R.string.my_place_reservation_details_address_title)
        ),
        subtitle = CellBody.Text(text = address),
        button = CellButton.Text(
            text = stringResource(R.string.my_place_reservation_details_address_button)
        ),
        contentPadding = cellContentPadding
    )
}

@Composable
private fun BookingCodeItem(
    modifier: Modifier,
    bookingCode: String
) {
    // Draws the booking code cell without a button. The code is tinted with the brand text colour
    // through a SpanStyle that sets only the colour.
    BgCell(
        modifier = modifier,
        icon = CellStartAccessory.FlatIcon(Icons.password),
        title = CellTitle.Text(
            text = stringResource(R.string.my_place_reservation_details_booking_code_title)
        ),
        subtitle = CellBody.Annotated(
            text = buildAnnotatedString {
                appendStyledText(
                    text = bookingCode,
                    spanStyle = SpanStyle(color = BgTheme.bgTextColors.textBrand)
                )
            }
        ),
        contentPadding = cellContentPadding
    )
}

/**
 * Sample data for the previews: a changeable move-in and an extendable stay.
 */
private val reservationDetailsSectionSampleData = MyPlaceItem.ReservationDetailsItem(
    moveInDate = "Mon, 25/07/2022",
    moveInTime = TextResource.fromText("From 2 p.m."),
    canChangeMoveIn = true,
    moveOutDate = "Mon, 25/10/2022",
    moveOutTime = null,
    extensionState = ExtensionState.Enabled,
    address = "1 Sample Street, Sample Town, 00000, Sampleland",
    bookingCode = "SAMPLE1"
)

/**
 * Preview of the [ReservationDetailsSection] composable.
 */
@Preview
@Composable
fun ReservationDetailsSectionPreview() {
    // Wrapped in BgTheme because the cells read BgTheme.typography and BgTheme.bgTextColors while
    // composing.
    BgTheme {
        // The sample has canChangeMoveIn set to true and ExtensionState.Enabled, so both buttons
        // show and no pending message appears. Its null moveOutTime leaves out the move-out
        // caption.
        ReservationDetailsSection(
            item = reservationDetailsSectionSampleData,
            onChangeMoveInClick = {},
            onExtendStayClick = {},
            onAddressClick = {},
            onAddressLongClick = {},
            onBookingCodeClick = {}
        )
    }
}

/**
 * Preview of the [MoveInItem] composable.
 */
@Preview
@Composable
fun MoveInItemPreview() {
    // With canChangeMoveIn true and a non-null time, this preview shows the caption and the change
    // button together.
    BgTheme {
        MoveInItem(
            modifier = Modifier,
            moveInDate = "Mon, 25/07/2022",
            moveInTime = TextResource.fromText("From 2 p.m."),
            canChangeMoveIn = true
        )
    }
}

/**
 * Preview of the [MoveOutItem] composable.
 */
@Preview
@Composable
fun MoveOutItemPreview() {
    BgTheme {
        // Enabled shows the extend button and no inline message, and the non-null moveOutTime adds
        // a caption.
        MoveOutItem(
            modifier = Modifier,
            moveOutDate = "Mon, 25/07/2022",
            moveOutTime = TextResource.fromText("From 12 p.m."),
            extensionState = ExtensionState.Enabled
        )
    }
}

/**
 * Preview of the [AddressItem] composable.
 */
@Preview
@Composable
fun AddressItemPreview() {
    // The address cell takes no state, so one preview covers its only layout.
    BgTheme {
        AddressItem(
            modifier = Modifier,
            address = "1 Sample Street, Sample Town, 00000, Sampleland"
        )
    }
}

/**
 * Preview of the [BookingCodeItem] composable.
 */
@Preview
@Composable
fun BookingCodeItemPreview() {
    BgTheme {
        // Any string works here, because the cell draws the code as given in the brand colour.
        BookingCodeItem(
            modifier = Modifier,
            bookingCode = "(1, 1, 1, 1, 1)"
        )
    }
}
