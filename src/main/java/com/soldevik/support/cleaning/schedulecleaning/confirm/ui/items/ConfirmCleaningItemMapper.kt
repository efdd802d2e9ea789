/*
 * Builds the ordered list of UI items for the cleaning confirmation screen from a cleaning
 * preview, the cleaning configuration and the chosen payment method. The public map function works
 * out the payment method type, its amount and the formatted total once, then hands them to private
 * section builders that append to one shared mutable list. Those builders must run in the order
 * map calls them, because each appends to the end of that list and the screen shows the items in
 * that order. The payment-method and fee parts appear only when at least one payment provider
 * configuration is present; without one, the screen shows invoice information and a plain submit
 * button.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.formatter.day.DayFormat
import com.soldevik.formatter.day.DayFormatter
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.methods.SelectedPaymentMethod.Wallet
import com.soldevik.payments.providers.models.BaseProviderConfiguration
import com.soldevik.payments.ui.card.brandData
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.strings.R as PaymentsR
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import com.soldevik.support.cleaning.models.CleaningPreview
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import com.soldevik.support.cleaning.models.PricingType
import com.soldevik.support.cleaning.models.sorted
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.AdHocRequestDetails
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.AddMessageItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.AddPaymentMethodItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.CancellationPolicy
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.ChangePaymentMethodItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.Divider
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.GooglePayItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.IyzicoPaymentMethodItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.PayAndSubmitRequest
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.PayAndSubmitRequestWithGooglePay
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.PeriodicRequestDetails
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.SubmitRequest
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem.Summary
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.PricingDetailItem.FeeItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.PricingDetailItem.IncludedItem
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.PricingDetailItem.PricedItem
import com.soldevik.support.cleaning.schedulecleaning.ui.getTitleTextResource
import com.soldevik.support.cleaning.schedulecleaning.ui.getResources

import java.math.BigDecimal

import kotlin.text.takeLast

import org.threeten.bp.LocalDate

/**
 * Stateless apart from the injected formatters, so one instance can map any number of previews;
 * every call builds a new list.
 */
class ConfirmCleaningItemMapper(
    private val dateFormatter: DateFormatter,
    private val dayFormatter: DayFormatter,
    private val bgListFormatter: BgListFormatter,
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val numberFormatter: NumberFormatter,
) {

    /**
     * Output order is Summary, Divider, then the payment method item and a Divider only when
     * paymentConfigurations is non-empty, then the request details, Divider, AddMessageItem,
     * Divider, CancellationPolicy, Divider and one submit item. The list never ends with a
     * Divider.
     */
    fun map(
        selectedPaymentMethod: SelectedPaymentMethod?,
        isGooglePayReady: Boolean,
        cleaningPreview: CleaningPreview,
        cleaningConfigurationDetails: CleaningConfigurationDetails,
        paymentConfigurations: List<BaseProviderConfiguration>,
    ): List<ConfirmCleaningItem> {
        // Every section builder appends to this one list, which is copied into a read-only list on
        // return.
        val items = mutableListOf<ConfirmCleaningItem>()
        val hasPaymentConfigurations = paymentConfigurations.isNotEmpty()
        // Any configuration for instant bank transfer turns on the bank icon in the "add payment
        // method" item.
        val isInstantBankTransferEnabled =
            paymentConfigurations.any { it.paymentMethodType == PaymentMethodType.INSTANT_BANK_TRANSFER }
        // A preview without a frequency is treated as a one-off request throughout, which controls
        // the summary labels, the details item type and the cancellation offset.
        val isAdHocRequest = cleaningPreview.frequency == null
        // A new card is always paid as a credit card
        val selectedPaymentMethodType = when (selectedPaymentMethod) {
            null -> null
            is SelectedPaymentMethod.ExistingPaymentMethod -> selectedPaymentMethod.paymentMethod.type
            is SelectedPaymentMethod.NewCard -> PaymentMethodType.CREDIT_CARD
            is SelectedPaymentMethod.PaymentProviderUI -> selectedPaymentMethod.paymentMethodType
            is Wallet -> selectedPaymentMethod.paymentMethodType
        }
        // Picks the first amount entry whose type equals the selected method type. This supplies
        // the fee breakdown and may change the total.
        val selectedPaymentMethodAmount =
            cleaningPreview.paymentMethodAmounts.find { it.type == selectedPaymentMethodType }
        // For example, if the card entry has a total of 105 while the preview total is 100,
        // selecting a card shows 105. With no matching entry the preview's own 100 is used.
        val totalAmount =
            selectedPaymentMethodAmount?.totalAmount ?: cleaningPreview.totalAmount
        // Formatted once here so the details section and the pay button show the same total.
        val totalPrice =
            detailedFormattedPriceMapper.map(totalAmount, cleaningPreview.currency.code)

        summarySection(
            summarySection = items,
            isAdHocRequest = isAdHocRequest,
            cleaningPreview = cleaningPreview,
            configurationCleaningDays = cleaningConfigurationDetails.cleaningDays
        )
        items.divider()
        // Without payment configurations there is no payment method item and no second divider, so
        // the details section follows the summary's divider directly.
        if (hasPaymentConfigurations) {
            paymentMethodSection(
                paymentMethodSection = items,
                isInstantBankTransferEnabled = isInstantBankTransferEnabled,
                isGooglePayReady = isGooglePayReady,
                selectedPaymentMethod = selectedPaymentMethod,
                paymentMethodAmounts = cleaningPreview.paymentMethodAmounts,
            )
            items.divider()
        }
        requestDetails(
            requestDetails = items,
            isAdHocRequest = isAdHocRequest,
            hasPaymentConfigurations = hasPaymentConfigurations,
            cleaningPreview = cleaningPreview,
            selectedPaymentMethodAmount = selectedPaymentMethodAmount,
            totalPrice = totalPrice,
        )
        items.divider()
        messageSection(items)
        items.divider()
        cancellationPolicySection(
            cancellationPolicySection = items,
            cleaningPreview = cleaningPreview,
            cleaningConfigurationDetails = cleaningConfigurationDetails
        )
        items.divider()
        // Receives the same totalPrice as the details section, so the button amount always agrees
        // with the displayed total.
        submitSection(
            submitSection = items,
            selectedPaymentMethod = selectedPaymentMethod,
            hasPaymentConfigurations = hasPaymentConfigurations,
            totalPrice = totalPrice
        )

        return items.toList()
    }

    /**
     * Sends the request to exactly one details builder, chosen by whether the preview has a
     * frequency. Both builders receive the same arguments.
     */
    @Suppress("LongParameterList")
    private fun requestDetails(
        requestDetails: MutableList<ConfirmCleaningItem>,
        isAdHocRequest: Boolean,
        hasPaymentConfigurations: Boolean,
        cleaningPreview: CleaningPreview,
        selectedPaymentMethodAmount: PaymentMethodAmount?,
        totalPrice: DetailedFormattedPrice,
    ) {
        when (isAdHocRequest) {
            true -> adHocRequestDetailsSection(
                requestDetails,
                hasPaymentConfigurations,
                cleaningPreview,
                selectedPaymentMethodAmount,
                totalPrice,
            )

            false -> periodicRequestDetailsSection(
                requestDetails,
                hasPaymentConfigurations,
                cleaningPreview,
                selectedPaymentMethodAmount,
                totalPrice,
            )
        }
    }

    /**
     * Divider is a single shared object, so the same instance is appended each time.
     */
    private fun MutableList<ConfirmCleaningItem>.divider() {
        add(Divider)
    }

    /**
     * Used for the summary's start and end dates. Session rows use the shorter day-name format.
     */
    private fun formatSummaryDate(date: LocalDate): String {
        return dateFormatter.formatDate(date, DateFormat.FULL_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR)
    }

    /**
     * The label reads "when" for a one-off request and "starts on" for a periodic one. The end
     * date is the last entry of instances and is shown only for periodic requests that have
     * instances. Included services leave out the base CLEANING type. They are null when nothing
     * else is included; the details sections list CLEANING first.
     */
    private fun summarySection(
        summarySection: MutableList<ConfirmCleaningItem>,
        isAdHocRequest: Boolean,
        cleaningPreview: CleaningPreview,
        configurationCleaningDays: List<Day>,
    ) = summarySection.add(
        Summary(
            startDateTitle = if (isAdHocRequest) {
                R.string.confirm_cleaning_summary_when
            } else {
                R.string.confirm_cleaning_summary_starts_on
            },
            startDate = formatSummaryDate(cleaningPreview.period.from),
            frequency = cleaningPreview.frequency?.let {
                buildFormattedFrequency(
                    frequency = it,
                    days = cleaningPreview.days,
                    configurationCleaningDays = configurationCleaningDays,
                )
            },
            endDate = cleaningPreview.instances
                .takeIf { cleaningPreview.frequency != null && it.isNotEmpty() }
                ?.last()
                ?.let(::formatSummaryDate),
            services = cleaningPreview.services
                .filter { it.type != CleaningServiceType.CLEANING }
                .takeIf { it.isNotEmpty() }
                ?.sorted(includeCleaning = false)
                ?.map { it.getTitleTextResource() }
                ?.let(bgListFormatter::format)
        )
    )

    /**
     * Appends one PeriodicRequestDetails item, which carries a per-session price and a row for
     * each scheduled session in addition to the totals.
     */
    @Suppress("LongParameterList")
    private fun periodicRequestDetailsSection(
        periodicRequestDetailsSection: MutableList<ConfirmCleaningItem>,
        hasPaymentConfigurations: Boolean,
        cleaningPreview: CleaningPreview,
        paymentMethodAmount: PaymentMethodAmount?,
        totalPrice: DetailedFormattedPrice,
    ) {
        val currency = cleaningPreview.currency.code
        // instanceAmount is the price of one session, and the session rows reuse it unchanged.
        val priceFormatted =
            detailedFormattedPriceMapper.map(cleaningPreview.instanceAmount, currency)
        // Subtotals start from the preview's total before fees, not from the method-specific
        // total. They stay empty unless a payment method amount with a positive fee exists.
        val pricingDetails = mapSubtotals(
            paymentMethodAmount = paymentMethodAmount,
            currency = currency,
            totalAmountBeforeFees = cleaningPreview.totalAmount
        )
        val services =
            cleaningPreview.services.sorted(includeCleaning = true).mapServices(currency)
        // Each session row pairs its formatted date with the same per-session price, so three
        // instances produce three identical price cells.
        val instances = cleaningPreview.instances.map { instance ->
            PricedItem(
                TextResource.fromText(
                    text = dateFormatter.formatDate(
                        instance,
                        DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR
                    )
                ),
                priceFormatted
            )
        }
        // Only whether excluded instances exist is passed on; the excluded dates themselves do not
        // appear in the item.
        val showExcludedInstances = cleaningPreview.excludedInstances.isNotEmpty()

        // showInvoiceInfo is true only when there are no payment configurations. The title switches
        // between the payment-details and request-details strings on the same condition.
        periodicRequestDetailsSection.add(
            PeriodicRequestDetails(
                title = when (hasPaymentConfigurations) {
                    true -> PaymentsR.string.cleaning_preview_screen_payment_section_details
                    false -> R.string.confirm_cleaning_request_details_title
                },
                pricePerSession = priceFormatted,
                totalPrice = totalPrice,
                services = services,
                sessions = instances,
                hasExcludedBankHolidays = showExcludedInstances,
                subtotals = pricingDetails,
                showInvoiceInfo = !hasPaymentConfigurations,
            )
        )
    }

    /**
     * Builds the same title, totals, services and subtotals as the periodic builder, but has no
     * per-session price, session rows or excluded-holiday flag.
     */
    @Suppress("LongParameterList")
    private fun adHocRequestDetailsSection(
        adHocRequestDetailsSection: MutableList<ConfirmCleaningItem>,
        hasPaymentConfigurations: Boolean,
        cleaningPreview: CleaningPreview,
        paymentMethodAmount: PaymentMethodAmount?,
        totalPrice: DetailedFormattedPrice,
    ) {
        val currency = cleaningPreview.currency.code
        val pricingDetails = mapSubtotals(
            paymentMethodAmount = paymentMethodAmount,
            currency = currency,
            totalAmountBeforeFees = cleaningPreview.totalAmount
        )
        val services =
            cleaningPreview.services.sorted(includeCleaning = true).mapServices(currency)

        adHocRequestDetailsSection.add(
            AdHocRequestDetails(
                title = when (hasPaymentConfigurations) {
                    true -> PaymentsR.string.cleaning_preview_screen_payment_section_details
                    false -> R.string.confirm_cleaning_request_details_title
                },
                totalPrice = totalPrice,
                services = services,
                subtotals = pricingDetails,
                showInvoiceInfo = !hasPaymentConfigurations,
            )
        )
    }

    /**
     * Maps each service to a row without a price when it is INCLUDED, and otherwise to a row
     * priced in the preview currency.
     */
    private fun List<CleaningService>.mapServices(currency: String): List<PricingDetailItem> =
        map { service ->
            when (service.price.type) {
                PricingType.INCLUDED ->
                    IncludedItem(service.getTitleTextResource())

                // UNDEFINED pricing is shown the same way as PRICED, using whatever amount the
                // service carries.
                PricingType.UNDEFINED,
                PricingType.PRICED -> PricedItem(
                    service.getTitleTextResource(),
                    detailedFormattedPriceMapper.map(amount = service.price.amount, currency)
                )
            }
        }

    /**
     * Produces either no rows or exactly two: the subtotal before fees, then the processing fee
     * with its percentage.
     */
    private fun mapSubtotals(
        paymentMethodAmount: PaymentMethodAmount?,
        currency: String,
        totalAmountBeforeFees: BigDecimal,
    ): List<PricingDetailItem> {
        // Having no amount for the selected method type, including having no selected method,
        // means no fee breakdown.
        if (paymentMethodAmount == null) return emptyList()
        // A zero or negative fee also gives no breakdown, so a method without fees shows only the
        // total.
        if (paymentMethodAmount.fee <= BigDecimal.ZERO) return emptyList()

        // For example, a total before fees of 100 with a fee of 2.5 at percentage 2.5 gives a
        // subtotal row of 100 and a fee row of 2.5 labelled with the formatted 2.5 percentage.
        return listOf(
            PricedItem(
                text = TextResource.fromStringId(PaymentsR.string.cleaning_preview_screen_subtotal),
                price = detailedFormattedPriceMapper.map(
                    amount = totalAmountBeforeFees,
                    currency = currency,
                ),
            ),
            FeeItem(
                text = TextResource.fromStringId(
                    PaymentsR.string.cleaning_preview_screen_card_processing_fee,
                ),
                fee = TextResource.fromStringId(
                    id = PaymentsR.string.cleaning_preview_screen_card_processing_fee_percentage,
                    formatArgs = arrayOf(
                        numberFormatter.format(
                            number = paymentMethodAmount.feePercentage,
                        ),
                    ),
                ),
                price = detailedFormattedPriceMapper.map(
                    amount = paymentMethodAmount.fee,
                    currency = currency,
                ),
            ),
        )
    }

    /**
     * Always appended; the item holds no data from the preview.
     */
    private fun messageSection(messageSection: MutableList<ConfirmCleaningItem>) =
        messageSection.add(AddMessageItem)

    /**
     * The timeframe text has a single number argument: the cancel-hours offset of the matching
     * configuration.
     */
    private fun cancellationPolicySection(
        cancellationPolicySection: MutableList<ConfirmCleaningItem>,
        cleaningPreview: CleaningPreview,
        cleaningConfigurationDetails: CleaningConfigurationDetails,
    ) = cancellationPolicySection.add(
        CancellationPolicy(
            timeframe = TextResource.fromStringId(
                id = R.string.confirm_cleaning_cancellation_policy_timeframe,
                formatArgs = arrayOf(
                    numberFormatter.format(
                        if (cleaningPreview.frequency == null) {
                            // One-off requests, meaning previews without a frequency, use the
                            // ad-hoc offset; periodic requests use the periodical offset.
                            cleaningConfigurationDetails.adHoc.cancelHoursOffset
                        } else {
                            cleaningConfigurationDetails.periodical.cancelHoursOffset
                        },
                    )
                )
            )
        )
    )

    /**
     * A wallet selection always gets the wallet submit item, even when no payment configurations
     * are present. Otherwise configurations decide between a pay button and a plain submit button.
     */
    private fun submitSection(
        submitSection: MutableList<ConfirmCleaningItem>,
        selectedPaymentMethod: SelectedPaymentMethod?,
        hasPaymentConfigurations: Boolean,
        totalPrice: DetailedFormattedPrice,
    ) {
        submitSection.add(
            when (selectedPaymentMethod) {
                is Wallet -> PayAndSubmitRequestWithGooglePay
                else ->
                    if (hasPaymentConfigurations) {
                        // Also reached when selectedPaymentMethod is null, so the pay button is
                        // built even before a method is chosen.
                        payAndSubmitRequest(selectedPaymentMethod, totalPrice)
                    } else {
                        submitRequest()
                    }
            }
        )
    }

    /**
     * The formatted total is inserted into the button text only when a payment method has been
     * selected.
     */
    private fun payAndSubmitRequest(
        selectedPaymentMethod: SelectedPaymentMethod?,
        totalPrice: DetailedFormattedPrice
    ) = PayAndSubmitRequest(
        text = TextResource.fromStringId(
            id = PaymentsR.string.cleaning_preview_screen_confirm_and_pay_button,
            formatArgs = arrayOf(if (selectedPaymentMethod != null) totalPrice.price else ""),
        )
    )

    /**
     * Used only when there are no payment configurations, which matches the invoice-information
     * case in the details items.
     */
    private fun submitRequest(): SubmitRequest {
        return SubmitRequest(TextResource.fromStringId(R.string.confirm_cleaning_submit_request_button))
    }

    /**
     * Returns an every-day text when the preview covers all configured days. Otherwise it returns
     * an optional frequency title followed by the list of weekday names.
     */
    private fun buildFormattedFrequency(
        frequency: CleaningPreviewPeriodicalFrequency,
        days: List<Day>,
        configurationCleaningDays: List<Day>,
    ): TextResource {
        // If the configured cleaning days list is empty, containsAll is true, so the every-day
        // text is returned.
        if (days.containsAll(configurationCleaningDays)) {
            return TextResource.fromStringId(R.string.confirm_cleaning_days_every_day)
        }

        // An UNDEFINED frequency type has no title, and the text then contains only the day names.
        val frequencyFormatted = when (frequency.type) {
            PeriodicalFrequencyType.UNDEFINED -> null
            else -> TextResource.fromStringId(frequency.type.getResources().title)
        }
        // Days are sorted before formatting, so the list reads in a fixed order whatever order the
        // preview gives.
        val daysFormatted = days
            .sorted()
            .map { day -> dayFormatter.formatDay(day.dayOfWeek, DayFormat.FULL_NAME) }
            .let(bgListFormatter::format)

        // For example, with a titled frequency and days Monday and Thursday, the text is the
        // frequency title, then the "on days" string, a space, and the formatted list of Monday
        // and Thursday.
        val builder = TextResource.builder()
        frequencyFormatted?.let {
            builder.append(it)
            builder.append(R.string.confirm_cleaning_days_on_days)
            builder.append(" ")
        }
        return builder.append(daysFormatted)
    }

    /**
     * Called only when payment configurations exist. It appends exactly one item that describes
     * the current selection.
     */
    private fun paymentMethodSection(
        paymentMethodSection: MutableList<ConfirmCleaningItem>,
        isInstantBankTransferEnabled: Boolean,
        isGooglePayReady: Boolean,
        selectedPaymentMethod: SelectedPaymentMethod?,
        paymentMethodAmounts: List<PaymentMethodAmount>,
    ) = paymentMethodSection.add(
        when (selectedPaymentMethod) {
            is SelectedPaymentMethod.ExistingPaymentMethod ->
                mapPaymentMethodItem(
                    isInstantBankTransferEnabled = isInstantBankTransferEnabled,
                    isGooglePayReady = isGooglePayReady,
                    paymentMethod = selectedPaymentMethod.paymentMethod
                )

            is SelectedPaymentMethod.NewCard -> mapPaymentMethodItem(selectedPaymentMethod)

            is SelectedPaymentMethod.PaymentProviderUI ->
                mapPaymentProviderUIItem(
                    paymentProvider = selectedPaymentMethod.paymentProvider,
                    paymentMethodAmounts = paymentMethodAmounts
                )

            is Wallet -> GooglePayItem

            // With nothing selected, the add item shows the bank icon and the wallet mark
            // according to the two flags.
            null -> AddPaymentMethodItem(
                isBankIconVisible = isInstantBankTransferEnabled,
                isGooglePayMarkVisible = isGooglePayReady,
            )
        }
    )

    /**
     * A saved bank transfer account is shown as the "add payment method" item, not as a selected
     * method. Other saved methods become a change item with an icon and a description.
     */
    private fun mapPaymentMethodItem(
        isInstantBankTransferEnabled: Boolean,
        isGooglePayReady: Boolean,
        paymentMethod: PaymentMethod,
    ): ConfirmCleaningItem = run {
        when (paymentMethod) {
            is PaymentMethod.BankTransferAccount -> AddPaymentMethodItem(
                isBankIconVisible = isInstantBankTransferEnabled,
                isGooglePayMarkVisible = isGooglePayReady,
            )

            else -> {
                // Every payment method that is not a BankTransferAccount is treated as Savable
                // here, and its two subtypes decide the icon and the text.
                val savable = paymentMethod as PaymentMethod.Savable
                // A credit card uses the illustration from its brand data; an instant bank
                // transfer account uses the bank icon with a background.
                val icon = when (savable) {
                    is PaymentMethod.Savable.CreditCard -> DrawableResource.Illustration(
                        savable.brand.brandData().icon.resId
                    )
                    is PaymentMethod.Savable.InstantBankTransferAccount -> Icons.WithBackground.bank
                }
                // A card is described by its last four digits. A bank account is described by
                // "bankName, name" together with its last four digits.
                val title = when (savable) {
                    is PaymentMethod.Savable.CreditCard -> TextResource.fromStringId(
                        id = PaymentsR.string.payments_payment_method_screen_card_information,
                        formatArgs = arrayOf(savable.last4),
                    )

                    is PaymentMethod.Savable.InstantBankTransferAccount ->
                        TextResource.fromStringId(
                            id = PaymentsR.string.payments_payment_method_screen_bank_information,
                            formatArgs = arrayOf(
                                "${savable.bankName}, ${savable.name}",
                                savable.last4,
                            ),
                        )
                }

                ChangePaymentMethodItem(
                    bankIcon = icon,
                    bankInfo = title
                )
            }
        }
    }

    /**
     * A card entered but not yet saved is described from its own number: takeLast keeps the final
     * four characters, or the whole number if it is shorter.
     */
    private fun mapPaymentMethodItem(newCard: SelectedPaymentMethod.NewCard) =
        ChangePaymentMethodItem(
            bankIcon = DrawableResource.Illustration(newCard.brand.brandData().icon.resId),
            bankInfo = TextResource.fromStringId(PaymentsR.string.payments_payment_method_screen_card_information,
                formatArgs = arrayOf(newCard.number.takeLast(4)))
        )

    /**
     * Only the IYZICO provider maps to an item. Any other provider reaching this function throws
     * IllegalArgumentException, so those providers must not be passed as PaymentProviderUI here.
     */
    private fun mapPaymentProviderUIItem(
        paymentProvider: PaymentProvider,
        paymentMethodAmounts: List<PaymentMethodAmount>,
    ): ConfirmCleaningItem = when (paymentProvider) {
        PaymentProvider.IYZICO -> mapIyzicoPaymentMethodItem(paymentMethodAmounts)
        else -> throw IllegalArgumentException(
            "The $paymentProvider payment provider has custom UI implemented by Northwind"
        )
    }

    /**
     * The card fee shown for this provider comes from the CREDIT_CARD amount entry, whatever
     * method type is selected.
     */
    private fun mapIyzicoPaymentMethodItem(paymentMethodAmounts: List<PaymentMethodAmount>): IyzicoPaymentMethodItem {
        // A missing CREDIT_CARD entry or a missing percentage counts as zero, which selects the
        // text without a fee.
        val feePercentage = paymentMethodAmounts
            .find { it.type == PaymentMethodType.CREDIT_CARD }
            ?.feePercentage
            ?: BigDecimal.ZERO
        // Only a positive percentage gets the fee string; zero or negative values use literal text
        // instead.
        val subtitle = if (feePercentage <= BigDecimal.ZERO) {
            TextResource.fromText("")
        } else {
            TextResource.fromStringId(
                id = PaymentsR.string.cleaning_preview_screen_payment_section_credit_debit_card_fee,
                feePercentage,
            )
        }

        // The same subtitle resource is both the format argument of the main text and the separate
        // fee field.
        return IyzicoPaymentMethodItem(
            text = TextResource.fromStringId(
                id = PaymentsR.string.cleaning_preview_screen_payment_section_credit_debit_card,
                formatArgs = arrayOf(subtitle),
            ),
            fee = subtitle,
        )
    }
}
