/*
 * Shows a list of message actions under an animated handle, with each action drawn as a tappable
 * cell. MessageActionContent lays out the column and the list, then hands each entry to the
 * private MessageActionItem. That function picks the label, icon, style and callback by matching
 * the entry against the delete and resend action objects. Clicks go straight to the caller's
 * lambdas, and no state is kept here.
 */
package com.soldevik.support.messageactions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.BgCellStyle
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.support.R
import com.soldevik.support.messageactions.ui.items.DeleteMessageActionItem
import com.soldevik.support.messageactions.ui.items.MessageActionItem
import com.soldevik.support.messageactions.ui.items.ResendMessageActionItem

private val horizontalPadding = 16.dp
/**
 * Tests can use these tags to find the drawer and its items; every action cell gets the same item
 * tag, so all of them can be found with one tag.
 */
internal const val SUPPORT_MESSAGE_ACTION_DRAWER_TAG = "support_message_action_drawer_tag"
internal const val SUPPORT_MESSAGE_ACTION_ITEM_TAG = "support_message_action_item_tag"

@Composable
fun MessageActionContent(
    items: List<MessageActionItem>,
    onDeleteClick: () -> Unit,
    onResendClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .testTag(SUPPORT_MESSAGE_ACTION_DRAWER_TAG)
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedHandle()

        LazyColumn(
            contentPadding = PaddingValues(
                top = 24.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given, so list items are identified by their position in items.
            items(
                items = items,
            ) { item ->
                MessageActionItem(
                    item = item,
                    onDeleteClick = onDeleteClick,
                    onResendClick = onResendClick
                )
            }
        }
    }
}

@Composable
private fun MessageActionItem(
    item: MessageActionItem,
    onDeleteClick: () -> Unit,
    onResendClick: () -> Unit,
) {
    // Each branch compares item by equality with an action object rather than by type.
    when (item) {
        DeleteMessageActionItem -> BgCell(
            modifier = Modifier
                .testTag(SUPPORT_MESSAGE_ACTION_ITEM_TAG)
                .clickable(onClick = onDeleteClick)
                .padding(horizontal = horizontalPadding),
            body = CellBody.Text(text = stringResource(R.string.support_message_action_delete)),
            startAccessory = CellStartAccessory.FlatIcon(icon = Icons.bin),
            style = BgCellStyle.DESTRUCTIVE,
        )

        // This branch mirrors the delete one but uses NORMAL styling, the sync icon and
        // onResendClick.
        ResendMessageActionItem -> BgCell(
            modifier = Modifier
                .testTag(SUPPORT_MESSAGE_ACTION_ITEM_TAG)
                .clickable(onClick = onResendClick)
                .padding(horizontal = horizontalPadding),
            body = CellBody.Text(text = stringResource(R.string.support_message_action_resend)),
            startAccessory = CellStartAccessory.FlatIcon(icon = Icons.arrowSync),
            style = BgCellStyle.NORMAL,
        )
    }
}
