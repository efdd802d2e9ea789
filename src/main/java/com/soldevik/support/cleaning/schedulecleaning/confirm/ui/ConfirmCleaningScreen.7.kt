package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.providers.googlepay.ui.GooglePayButton
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.textresource.composeString

@Composable
internal fun CancellationPolicyItem(
    policy: ConfirmCleaningItem.CancellationPolicy,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(stringResource(R.string.confirm_cleaning_cancellation_policy_title))

        BgText(
            text = buildAnnotatedString {
                // The same timeframe string fills the placeholder and is passed as the part to
                // style, so both come from one call and stay identical.
                appendAndStylePartOfText(
                    text = stringResource(
                        R.string.confirm_cleaning_cancellation_policy_text,
                        policy.timeframe.composeString(),
                    ),
                    // The timeframe part of the text is rendered in bold
                    partOfText = policy.timeframe.composeString() to BgTheme.typography.body2.copy(
                        fontWeight = FontWeight.Bold,
                    ).toSpanStyle(),
                )
            },
            style = BgTheme.typography.body2,
            modifier = Modifier.testTag("confirm_cleaning_cancellation_policy_text_tag"),
        )
    }
}

@Composable
internal fun SubmitRequestItem(
    text: String,
    showTermsAndConditions: Boolean,
    onSubmitRequestClick: () -> Unit,
    onClickTermsAndConditions: () -> Unit,
) {
    SubmitRequestItemLayout(
        onClickTermsAndConditions = onClickTermsAndConditions,
        showTermsAndConditions = showTermsAndConditions,
        content = {
            DefaultButton(
                text = text,
                onClick = onSubmitRequestClick,
                modifier = Modifier
                    .testTag("confirm_cleaning_submit_button_tag")
                    .fillMaxWidth()
            )
        }
    )
}

@Composable
internal fun SubmitRequestWithGooglePayItem(
    showTermsAndConditions: Boolean,
    onSubmitRequestClick: () -> Unit,
    onClickTermsAndConditions: () -> Unit,
) {
    // Uses the same test tag as SubmitRequestItem, so tests find the submit button whether or not
    // Google Pay is offered.
    SubmitRequestItemLayout(
        onClickTermsAndConditions = onClickTermsAndConditions,
        showTermsAndConditions = showTermsAndConditions,
        content = {
            GooglePayButton(
                onClick = onSubmitRequestClick,
                modifier = Modifier
                    .testTag("confirm_cleaning_submit_button_tag")
                    .fillMaxWidth()
            )
        }
    )
}

/**
 * Shared by both submit variants: the optional terms always sit above the button passed as
 * content, with 24.dp between them when shown.
 */
@Composable
private fun SubmitRequestItemLayout(
    showTermsAndConditions: Boolean,
    onClickTermsAndConditions: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Centred, unlike the start-aligned cancellation policy column; both keep the same 16.dp side
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When hidden, the terms leave the column after their exit animation, so the button moves
        // up rather than keeping an empty 24.dp slot.
        AnimatedVisibility(
            visible = showTermsAndConditions,
        ) {
            TermsAndConditions(onClickTermsAndConditions)
        }
        content()
    }
}

@Composable
internal fun DividerItem() {
    // The 6.dp thick divider sits inside 32.dp of space above and below it, so it takes 70.dp of
    // height in all.
    BgDivider(
        modifier = Modifier.padding(vertical = 32.dp),
        color = BgTheme.bgSurfaceColors.surfaceTertiary,
        thickness = 6.dp,
    )
}
