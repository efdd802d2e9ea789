/*
 * Pairs a label's text resource with the background style it is drawn in.
 */
package com.soldevik.paymenttimeline.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle

data class DueLabel(
	val text: TextResource,
	val labelStyle: BgLabelStyle
)
