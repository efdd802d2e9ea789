/*
 * Holds a composable lambda that renders WifiAmenityContent from a fixed sample network and a
 * remembered copied flag.
 */
package com.soldevik.guestapp.features.amenities.wifi.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.WifiAmenityState
import com.soldevik.reservation.models.Wifi

object `ComposableSingletons$WifiAmenityScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        var isPasswordCopied by remember { mutableStateOf(value = false) }
        WifiAmenityContent(WifiAmenityState(isPasswordCopied, Wifi("SampleNetwork", "123456789")), {

        }, {
            // The second and third callbacks both flip the remembered flag, so each call
            // recomposes the content with the opposite copied state.
            isPasswordCopied = !isPasswordCopied
        }, {
            isPasswordCopied = !isPasswordCopied
        })
    }
}
