package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R

/**
 * Typed as a LazyItemScope extension so it can be passed straight as a lazy list item's content;
 * the chained paddings add up to 24dp at the sides and 16dp at the bottom.
 */
private val addOnServicesDescription: @Composable LazyItemScope.() -> Unit = {
    BgText(
        text = stringResource(R.string.schedule_cleaning_add_on_services_description),
        style = BgTheme.typography.body2,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 24.dp),
    )
}
