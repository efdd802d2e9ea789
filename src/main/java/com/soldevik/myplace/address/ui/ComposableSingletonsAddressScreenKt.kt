/*
 * A singleton holds one composable lambda that renders AddressScreenContent from fixed data. That
 * data is three identical GenericAddressItem entries with Uber enabled, placed in a top-aligned
 * Column on the theme's primary surface colour.
 */
package com.soldevik.myplace.address.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.myplace.address.arch.viewmodel.AddressState
import com.soldevik.myplace.address.ui.items.AddressItem

object ComposableSingletonsAddressScreenKt {
    /**
     * The lambda is exposed as a plain static field and is declared var, so it can be replaced at
     * runtime.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(color = BgTheme.bgSurfaceColors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every click handler is an empty lambda, so taps change nothing. The AddressState
            // list is rebuilt on each composition of this lambda.
            AddressScreenContent(
                state = AddressState(
                    items = listOf(
                        AddressItem.GenericAddressItem(
                            title = "Your Address",
                            text = "100 Sample Street, Exampletown, 00000",
                        ),
                        AddressItem.GenericAddressItem(
                            title = "Your Address",
                            text = "100 Sample Street, Exampletown, 00000",
                        ),
                        AddressItem.GenericAddressItem(
                            title = "Your Address",
                            text = "100 Sample Street, Exampletown, 00000",
                        ),
                    ),
                    isUberEnabled = true,
                ),
                onUberRideClick = {},
                onAddressItemClick = {},
                onShareAddressClick = {},
                onOpenMapClick = {},
            )
        }
    }
}
