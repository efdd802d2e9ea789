/*
 * Sealed root of the intents the force promotion view model handles.
 */
package com.soldevik.promotion.force.arch.viewmodel

sealed class ForcePromotionIntent
