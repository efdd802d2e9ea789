package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellCaption
import com.soldevik.designsystem.compose.cell.CellStartAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.Illustration
import com.soldevik.designsystem.compose.icon.IllustrationSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.payments.providers.googlepay.ui.GooglePayMark
import com.soldevik.strings.R
import com.soldevik.textresource.asTextResource
import com.soldevik.textresource.composeString

// Row of accepted card brands, optionally followed by the Google Pay mark and a bank icon.
@Composable
private fun CardBrands(showBankIcon: Boolean, showGooglePay: Boolean) {
    // The Visa, Mastercard and American Express marks are always shown. The flags only add items
    // after them, Google Pay first and then the bank icon.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Illustration(
            modifier = Modifier.padding(horizontal = 4.dp),
            illustration = DrawableResource.Illustration(Icons.visa.resId),
            size = IllustrationSize.Custom(32.dp)
        )
        Illustration(
            modifier = Modifier.padding(horizontal = 4.dp),
            illustration = DrawableResource.Illustration(Icons.masterCard.resId),
            size = IllustrationSize.Custom(32.dp)
        )
        Illustration(
            modifier = Modifier.padding(horizontal = 4.dp),
            illustration = DrawableResource.Illustration(Icons.americanExpress.resId),
            size = IllustrationSize.Custom(32.dp)
        )
        // Each optional mark is its own child, so spacedBy puts 8dp before it only when it is
        // shown.
        if (showGooglePay) GooglePayMark()
        if (showBankIcon) {
            BgIcon(
                modifier = Modifier.padding(4.dp),
                icon = Icons.bank,
                size = BgIconSize.Medium
            )
        }
    }
}

@Composable
fun TermsAndConditions(onClickTermsAndConditions: () -> Unit) {
    val termsAndConditionsText = buildAnnotatedString {
        val termsAndConditionsUrlTag = "terms_and_conditions_url_tag"
        val termsAndConditionsUrl = stringResource(
            R.string.cleaning_preview_screen_terms_and_conditions_2
        )

        // The second resource is appended after a space and also passed as the part to style bold
        // and underlined under the URL tag, so the visible link text and the styled part always
        // come from the same string.
        appendAndStylePartOfText(
            text =
                stringResource(R.string.cleaning_preview_screen_terms_and_conditions_1) +
                    " " + termsAndConditionsUrl,
            urlTag = termsAndConditionsUrlTag,
            stylePart = Pair(
                first = termsAndConditionsUrl,
                second = SpanStyle(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            )
        )
    }

    BgText(
        text = termsAndConditionsText,
        style = BgTheme.typography.body2,
        onClick = { onClickTermsAndConditions() },
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun IyzicoPaymentMethod(
    text: TextResource,
    fee: TextResource,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.testTag("confirm_cleaning_iyzico_payment_method_tag"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PayWithTitle()
        BgCell(
            title = CellTitle.Annotated(
                title = buildAnnotatedString {
                    // Both resources are resolved here, and the fee's string names the part of the
                    // text that takes caption1's span style. Unlike the terms text, no URL tag is
                    // given, so this part is styled but not tagged as a link.
                    appendAndStylePartOfText(
                        text = text.composeString(),
                        stylePart = Pair(
                            fee.composeString(),
                            BgTheme.typography.caption1.toSpanStyle()
                        )
                    )
                }
            ),
            caption = CellCaption.Text(
                text = stringResource(
                    id = R.string.cleaning_preview_screen_payment_section_credit_debit_card_info
                )
            ),
            startAccessory = CellStartAccessory.ElevatedIcon(
                icon = Icons.WithBackground.creditCard
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun PayWithTitle() {
    BgText(
        text = stringResource(R.string.cleaning_preview_screen_payment_section_title),
        style = BgTheme.typography.h3
    )
}

@Preview
@Composable
fun SubmitRequestItemPreview() {
    BgTheme {
        Column(
            modifier = Modifier
                .background(BgTheme.colors.bgSurfaceDefault)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SummaryButton(
                isLoading = false,
                onClick = { },
                footerTitlePrice = CellTitle.Text("$5000"),
                subtitle = R.string.add_payment_method.asTextResource(),
                icon = Icons.WithBackground.addPayment
            )
        }
    }
}

@Preview
@Composable
fun SubmitRequestWithGooglePayItemPreview() {
    BgTheme {
        Column(
            modifier = Modifier
                .background(BgTheme.colors.bgSurfaceDefault)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This is the same as the preview above except that useGooglePay is true.
            SummaryButton(
                isLoading = false,
                onClick = { },
                footerTitlePrice = CellTitle.Text("$5000"),
                subtitle = R.string.add_payment_method.asTextResource(),
                icon = Icons.WithBackground.addPayment,
                useGooglePay = true
            )
        }
    }
}

@Preview
@Composable
fun AddPaymentMethodPreview() {
    BgTheme {
        Column(
            modifier = Modifier
                .background(BgTheme.colors.bgSurfaceDefault)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This uses the separate add-payment-method button. It takes no icon, unlike
            // SummaryButton above.
            AddPaymentMethodSummaryButton(
                isLoading = false,
                onClick = { },
                footerTitlePrice = CellTitle.Text("$5000"),
                subtitle = R.string.add_payment_method.asTextResource()
            )
        }
    }
}
