package com.soldevik.myplace.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.toolbar.BgSmallAppBar
import com.soldevik.guestapp.features.myplace.R

/**
 * The bar shown over the list once it has scrolled past the property photos.
 */
@Composable
internal fun MyPlaceToolbar() {
    BgSmallAppBar(
        title = {
            BgText(
                text = stringResource(R.string.my_place_title),
                style = BgTheme.typography.subtitle1,
            )
        },
    )
}
