/*
 * Turns the current network state, together with the state before it, into the connectivity label
 * to display. The two offline states give a visible error label, and CONNECTED gives a short
 * success label.
 */
package com.soldevik.guestapp.features.home.connectivitylabel

import com.soldevik.connectivity.state.NetworkState
import com.soldevik.guestapp.R
import javax.inject.Inject

class ConnectivityLabelMapper @Inject constructor() {

    /**
     * The when is used as an expression with no else branch, so it must cover every NetworkState
     * value.
     */
    fun map(state: NetworkState, previous: NetworkState?): ConnectivityLabel = when (state) {
        // Both error states always show and use a durationInMillis of -1, unlike the 500 used for
        // CONNECTED.
        NetworkState.NO_INTERNET -> ConnectivityLabel(
            message = R.string.connectivity_indicator_label_no_internet,
            color = ConnectivityLabelBackground.ERROR,
            durationInMillis = -1,
            isVisible = true
        )
        NetworkState.DISCONNECTED -> ConnectivityLabel(
            message = R.string.connectivity_indicator_label_offline,
            color = ConnectivityLabelBackground.ERROR,
            durationInMillis = -1,
            isVisible = true
        )
        // Visible only after a change into CONNECTED. For example, previous DISCONNECTED shows the
        // label for 500 ms, while previous null (no earlier state) or CONNECTED keeps it hidden.
        NetworkState.CONNECTED -> ConnectivityLabel(
            message = R.string.connectivity_indicator_label_connected,
            color = ConnectivityLabelBackground.SUCCESS,
            durationInMillis = 500,
            isVisible = previous != null && previous != NetworkState.CONNECTED
        )
    }
}
