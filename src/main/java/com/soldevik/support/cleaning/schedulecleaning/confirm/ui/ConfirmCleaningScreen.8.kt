package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.textresource.composeString
import com.soldevik.ui.Slate

@Composable
private fun SummaryItem(
    item: ConfirmCleaningItem.Summary,
) {
    // spacedBy spaces only the children actually emitted, so skipped cells leave no gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // The start cell always renders, and its title comes from the item. The other cells use
        // fixed titles and appear only when their value is non-null.
        SummaryCell(
            title = stringResource(item.startDateTitle),
            body = item.startDate,
            modifier = Modifier.testTag("confirm_cleaning_starts_tag"),
        )

        // Frequency is a TextResource, resolved in composition, while endDate and services arrive
        // as ready strings. The cell order here is the on-screen order.
        item.frequency?.let {
            SummaryCell(
                title = stringResource(R.string.confirm_cleaning_summary_frequency),
                body = it.composeString(),
                modifier = Modifier.testTag("confirm_cleaning_frequency_tag"),
            )
        }

        item.endDate?.let {
            SummaryCell(
                title = stringResource(R.string.confirm_cleaning_summary_ends),
                body = it,
                modifier = Modifier.testTag("confirm_cleaning_ends_tag"),
            )
        }
        // A null services value hides this cell, but an empty string still renders it with an
        // empty body.
        item.services?.let {
            SummaryCell(
                title = stringResource(R.string.confirm_cleaning_summary_add_on_services),
                body = it,
                modifier = Modifier.testTag("confirm_cleaning_services_tag"),
            )
        }
    }
}

@Composable
private fun SummaryCell(
    modifier: Modifier,
    title: String,
    body: String,
) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's testTag is kept and
    // every cell spans the width.
    BgCell(
        body = CellBody.Text(body),
        title = CellTitle.Text(title),
        modifier = modifier.fillMaxWidth(),
    )
}

@Composable
private fun SectionTitle(
    title: String,
) {
    BgText(
        text = title,
        typography = BgTheme.typography.h3,
    )
}

@Composable
private fun Loading(
    resource: TextResource?,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BgProgressIndicator(size = BgProgressIndicatorSize.Regular)
            // With no resource only the spinner shows, still centred in the full screen.
            resource?.let {
                BgText(
                    text = it.composeString(),
                    typography = BgTheme.typography.body1,
                )
            }
        }
    }
}

@Composable
private fun Error(
    icon: DrawableResource.Illustration,
    title: String,
    description: String,
    onNavigateUp: () -> Unit,
    onErrorButtonClick: () -> Unit,
    buttonText: String,
) {
    // The error state has its own scaffold, so its close icon calls onNavigateUp.
    BgScaffold(
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        icon = Icons.close,
        onIconClick = onNavigateUp,
    ) { contentPadding ->
        Slate(
            illustration = icon,
            title = title,
            description = description,
            buttonText = buttonText,
            onButtonClick = onErrorButtonClick,
            // Shift the content up by the toolbar's top padding
            modifier = Modifier
                .offset(y = -contentPadding.calculateTopPadding())
                .padding(horizontal = 20.dp)
                .fillMaxSize(),
        )
    }
}
