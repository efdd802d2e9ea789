/*
 * Screen state holding the tooltip rows, empty at first and replaced whole on load.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.items.PaymentPlanTooltipItem

data class PaymentPlanTooltipState(val items: List<PaymentPlanTooltipItem>)
