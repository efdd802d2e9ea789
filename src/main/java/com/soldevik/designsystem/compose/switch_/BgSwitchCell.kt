package com.soldevik.designsystem.compose.switch_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Composable that represents a switch with a label.
 *
 * @param modifier The Modifier to be applied to this layout
 * @param checked The state of the switch
 * @param enabled The enabled state of the switch
 * @param text The text of the label
 * @param onCheckedChange The action to be performed when the checked value is updated
 */
@Composable
fun BgSwitchCell(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    checked: Boolean,
    text: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dims the label with the same SWITCH_ALPHA the switch uses for its disabled colors, so
        // label and switch fade together; 1f keeps the label fully opaque when enabled.
        val alpha = if (enabled) 1f else SWITCH_ALPHA
        // weight(1f) gives the label all width left over after the switch, keeping the switch
        // pinned at the row's end.
        BgText(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            style = BgTheme.typography.body1,
            color = BgTheme.bgTextThemeColors.textColorPrimary.copy(alpha = alpha)
        )
        // Only the switch handles input; tapping the label does not toggle it.
        BgSwitch(enabled = enabled, onCheckedChange = onCheckedChange, checked = checked)
    }
}

@Composable
internal fun BgSwitchCellPreview() {
    BgTheme {
        BgSwitchCell(text = "this is a label", checked = false)
    }
}
