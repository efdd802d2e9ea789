/*
 * Draws a pill-shaped Uber login button with an Uber icon before its label, swapping black and
 * white with the system theme; a preview renders it inside BgTheme.
 */
package com.soldevik.uber.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.button.DefaultButtonSize
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

@Composable
public fun UberButton(
  text: String,
  modifier: Modifier = Modifier,
  size: DefaultButtonSize = DefaultButtonSize.Regular,
  onClick: () -> Unit
) {
  // The light theme gives white content on black, and the dark theme inverts this so the button
  // contrasts with the screen background.
  val (contentColor, containerColor) =
    if (isSystemInDarkTheme()) {
      Color.Black to Color.White
    } else {
      Color.White to Color.Black
    }
  // Equal min and max pin the height to 44dp, and the 100dp radius exceeds half of that, so both
  // ends are fully round; when disabled, only the container fades to 40% alpha.
  Button(
    onClick = onClick,
    modifier = modifier.heightIn(min = 44.dp, max = 44.dp),
    shape = RoundedCornerShape(100.dp),
    colors =
    ButtonDefaults.buttonColors(
      containerColor = containerColor,
      contentColor = contentColor,
      disabledContainerColor = containerColor.copy(alpha = 0.4f),
      disabledContentColor = contentColor
    ),
    contentPadding = size
  ) {
    // The tint reads contentColor directly, so the icon keeps full strength in the disabled state
    // too.
    BgIcon(
      modifier = Modifier.padding(end = 8.dp),
      icon = Icons.uber,
      drawableSize = BgIconSize.Custom(20.dp),
      tint = contentColor
    )
    // Button supplies LocalContentColor, which resolves to the same contentColor whether enabled
    // or disabled, so the text matches the icon.
    BgText(text = text, style = BgTheme.typography.button, color = LocalContentColor.current)
  }
}

/**
 * Preview with a no-op click handler.
 */
@Composable
@Preview
fun UberButtonPreview() {
  BgTheme {
    UberButton(text = "Log In with Uber") {}
  }
}
