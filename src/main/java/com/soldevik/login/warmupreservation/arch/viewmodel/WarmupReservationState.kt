/*
 * Holds screen state: a single sign-in message as a text resource.
 */
package com.soldevik.login.warmupreservation.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class WarmupReservationState(
    val signInMessage: TextResource
)
