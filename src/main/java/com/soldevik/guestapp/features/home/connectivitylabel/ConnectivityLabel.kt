/*
 * Holds what the connectivity banner shows: a string resource, a background kind, a display
 * duration and a visibility flag.
 */
package com.soldevik.guestapp.features.home.connectivitylabel

import androidx.annotation.StringRes

data class ConnectivityLabel(
    @StringRes val message: Int,
    val color: ConnectivityLabelBackground,
    val durationInMillis: Long,
    val isVisible: Boolean
)
