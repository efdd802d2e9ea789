package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.text.BgTextField
import com.soldevik.designsystem.compose.text.BgTextFieldSize
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R

@Composable
private fun IncludedItemRow(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .testTag("priced_item_root_tag")
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the title all width the price leaves, so a long title wraps and the
        // "free" label keeps its full width at the right edge. Top alignment keeps that label
        // level with the first title line.
        BgText(
            text = text,
            style = BgTheme.typography.body1,
            modifier = Modifier
                .testTag("priced_item_title_tag")
                .weight(1f)
        )
        // The price cell always shows the "free" string; this row takes no amount.
        BgText(
            text = stringResource(R.string.confirm_cleaning_request_details_free),
            style = BgTheme.typography.body1,
            modifier = Modifier.testTag("priced_item_price_tag")
        )
    }
}

@Composable
internal fun InvoiceInfo(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        BgIcon(imageVector = Icons.cardStack)
        // weight(1f) makes the text wrap in the space beside the icon.
        BgText(
            text = stringResource(R.string.confirm_cleaning_request_details_invoice_info),
            style = BgTheme.typography.body2,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
internal fun AddMessage(
    text: String,
    onTextChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.confirm_cleaning_add_message_title))
        val label = stringResource(R.string.confirm_cleaning_add_message_item_label)
        val placeholder = stringResource(R.string.confirm_cleaning_add_message_item_hint)
        // The field shows only the caller's text, so onTextChange must write the new value back or
        // typing will not appear.
        BgTextField(
            value = text,
            placeholder = placeholder,
            label = label,
            size = BgTextFieldSize.Specified.fromMinLines(5),
            onValueChange = onTextChange
        )
    }
}
