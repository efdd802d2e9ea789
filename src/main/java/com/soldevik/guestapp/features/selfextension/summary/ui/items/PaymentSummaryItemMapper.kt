/*
 * Builds the three-row payment summary lists for the self-extension flow from the payment plan
 * info, the new end date and the chosen installment option. Both public entry points return rows
 * in the same order: date, payment type, then amount. They differ only in their label resources
 * and in whether a payment method appears in the payment-type text. Private helpers each build one
 * row. The date goes through the injected date formatter and the amount through the injected price
 * mapper. An installment-count caption is added unless payment is upfront.
 */
package com.soldevik.guestapp.features.selfextension.summary.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.resources
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import org.threeten.bp.LocalDate

public class PaymentSummaryItemMapper(
    private val dateFormatter: DateFormatter,
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
) {
    /**
     * The landing variant passes no payment method, so the payment-type row shows only the
     * installment option's title.
     */
    public fun mapToLandingSummary(
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        endDate: LocalDate,
        installments: Installments,
    ): List<PaymentSummaryItem> {
        return listOf(
            mapDateItem(
                title = R.string.self_extension_new_move_out_date_label,
                endDate = endDate
            ),
            mapPaymentTypeItem(installments = installments),
            mapAmountItem(
                title = R.string.self_extension_due_amount_label,
                termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
                installments = installments,
            )
        )
    }

    /**
     * After payment, the payment-type row uses the payment method's string, with the installment
     * title filled in as its format argument.
     */
    public fun mapToSuccessfulPaymentSummary(
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        endDate: LocalDate,
        installments: Installments,
        paymentMethodType: PaymentMethodType,
    ): List<PaymentSummaryItem> {
        return listOf(
            mapDateItem(
                title = R.string.self_extension_requested_move_out_date_label,
                endDate = endDate
            ),
            mapPaymentTypeItem(
                installments = installments,
                paymentMethodType = paymentMethodType
            ),
            mapAmountItem(
                title = R.string.self_extension_paid_amount_label,
                termPlansPaymentMethodsInfo = termPlansPaymentMethodsInfo,
                installments = installments,
            )
        )
    }

    private fun mapDateItem(title: Int, endDate: LocalDate) =
        PaymentSummaryItem.GenericPaymentSummaryItem(
            title = title,
            subtitle = TextResource.fromText(
                text = dateFormatter.formatDate(endDate, DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR)
            ),
            icon = Icons.doorOut
        )

    private fun mapPaymentTypeItem(
        installments: Installments,
        paymentMethodType: PaymentMethodType? = null,
    ) = PaymentSummaryItem.GenericPaymentSummaryItem(
        title = R.string.self_extension_payment_label,
        subtitle = paymentMethodType?.let {
            // With a payment method, its text resource is formatted with the installment option's
            // title as the argument. With a null method, the elvis below falls back to that title
            // on its own.
            TextResource.fromStringId(
                id = paymentMethodType.resources.textId,
                formatArgs = arrayOf(installments.resources.title)
            )
        } ?: installments.resources.title,
        icon = Icons.creditCard
    )

    /**
     * The row shows the first installment amount in the plan's currency, not a total. UPFRONT gets
     * no caption. Any other option gets a caption formatted with numberOfInstallments; for
     * example, 3 fills the payments-count label with 3.
     */
    private fun mapAmountItem(
        title: Int,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        installments: Installments,
    ) = PaymentSummaryItem.AmountPaymentSummaryItem(
        title = title,
        amount = detailedFormattedPriceMapper.map(
            amount = termPlansPaymentMethodsInfo.firstInstallmentAmount,
            currency = termPlansPaymentMethodsInfo.currency
        ),
        caption = if (installments != Installments.UPFRONT)
            TextResource.fromStringId(
                id = R.string.self_extension_number_of_payments_label,
                formatArgs = arrayOf(termPlansPaymentMethodsInfo.numberOfInstallments)
            ) else null,
        icon = Icons.coins
    )
}
