package com.soldevik.promotion.force.arch.viewmodel

/** UI events. These are one-shot events that need to be consumed only once (navigation, toasts, etc.) */
sealed class ForcePromotionUIEvent
