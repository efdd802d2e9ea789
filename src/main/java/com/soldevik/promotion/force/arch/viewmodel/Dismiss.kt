package com.soldevik.promotion.force.arch.viewmodel

/**
 * A [ForcePromotionUIEvent] that closes the promotion dialog.
 */
data object Dismiss : ForcePromotionUIEvent()
