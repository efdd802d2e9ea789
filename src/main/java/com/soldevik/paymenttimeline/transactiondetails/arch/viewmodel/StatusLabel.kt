/*
 * Pairs a label's TextResource with its BgLabelStyle; as a data class, two labels are equal only
 * when both fields match.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle

data class StatusLabel(
    val text: TextResource,
    val labelStyle: BgLabelStyle
)
