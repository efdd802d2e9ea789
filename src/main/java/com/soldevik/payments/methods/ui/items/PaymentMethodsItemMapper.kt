/*
 * Builds the ordered rows of a payment method screen from saved methods, the current selection,
 * wallet availability, provider configurations and fee amounts. map is the only public entry and
 * assembles three parts in order: saved methods (cards before other savable methods), an optional
 * Google Pay row, then an add-new section. Private helpers build each part as item lists, joined
 * by addDividers. The selection decides which row gets a check icon and whether a new-card row
 * appears, and today's date decides which cards show as expired. The mapper keeps no mutable state
 * of its own, so calls need no particular order.
 */
package com.soldevik.payments.methods.ui.items

import androidx.annotation.StringRes
import com.soldevik.core.platform.resources.TextResource.Companion.fromStringId
import com.soldevik.core.platform.resources.TextResource.Companion.fromText
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.logger.Logger
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.methods.models.WalletBrand
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.providers.models.BaseProviderConfiguration
import com.soldevik.payments.ui.card.brandData
import com.soldevik.strings.R

import java.math.BigDecimal

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Turns payment domain models into PaymentMethodScreenItem rows; the date provider feeds the
 * expiry check, the formatter renders fee percentages and the logger records unexpected input.
 */
class PaymentMethodsItemMapper(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val numberFormatter: NumberFormatter,
    private val logger: Logger
) {
    /**
     * Log tag used for both warnings this mapper emits.
     */
    private val tag = "PaymentMethodsItemMapper"

    fun map(
        selectedPaymentMethod: SelectedPaymentMethod?,
        isGooglePayAvailable: Boolean,
        paymentMethods: List<PaymentMethod>,
        paymentMethodsAmounts: List<PaymentMethodAmount>,
        paymentProviderConfigurations: List<BaseProviderConfiguration>
    ): List<PaymentMethodScreenItem> = buildList {
        // filterIsInstance keeps only Savable methods, and partition keeps the input order within
        // each group, so cards stay in their given order ahead of the rest.
        val (creditCardsPaymentMethods, anyOtherSavablePaymentMethods) = paymentMethods
            .filterIsInstance<PaymentMethod.Savable>()
            .partition { it is PaymentMethod.Savable.CreditCard }

        val paymentMethodsSortedByType = creditCardsPaymentMethods + anyOtherSavablePaymentMethods
        // Decides the placement of Google Pay: with saved methods it joins the saved list,
        // otherwise the add-new section may offer it, so at most one Google Pay row appears.
        val hasSavedPaymentMethod = paymentMethodsSortedByType.isNotEmpty()

        val availablePaymentMethods = mapAvailablePaymentMethods(
            selectedPaymentMethod = selectedPaymentMethod,
            paymentMethods = paymentMethodsSortedByType,
            today = currentLocalDateProvider.currentLocalDate
        )
        addAll(availablePaymentMethods)

        // The wallet row here carries a selection icon, unlike the chevron row built in the
        // add-new section.
        if (isGooglePayAvailable && hasSavedPaymentMethod) {
            val googlePayItem = mapGooglePayItem(selectedPaymentMethod)
            add(PaymentMethodScreenItem.Divider)
            add(googlePayItem)
        }
        val addNewPaymentMethods = mapAddNewPaymentMethods(
            hasSavedPaymentMethod = hasSavedPaymentMethod,
            paymentConfigurations = paymentProviderConfigurations,
            paymentMethodAmounts = paymentMethodsAmounts
        )
        if (addNewPaymentMethods.isNotEmpty()) {
            // The section title appears only when rows sit above it. With no saved methods and no
            // new card the add-new rows start the list untitled; a pending new card alone is
            // enough to bring the title back.
            if (availablePaymentMethods.isNotEmpty()) {
                add(PaymentMethodScreenItem.AddPaymentMethodTitle)
            }
            addAll(addNewPaymentMethods)
        }
    }

    private fun mapAvailablePaymentMethods(
        selectedPaymentMethod: SelectedPaymentMethod?,
        paymentMethods: List<PaymentMethod>,
        today: LocalDate
    ): List<PaymentMethodScreenItem> {
        // The when has no else branch, so a new SelectedPaymentMethod subtype fails to compile
        // until it is handled here and at the isSelected check below.
        val newPaymentMethod = when (selectedPaymentMethod) {
            is SelectedPaymentMethod.NewCard -> mapToNewPaymentMethod(selectedPaymentMethod)
            is SelectedPaymentMethod.ExistingPaymentMethod,
            null,
            is SelectedPaymentMethod.PaymentProviderUI,
            is SelectedPaymentMethod.Wallet -> null
        }

        val paymentMethodsList = buildList {
            paymentMethods.forEach { paymentMethod ->
                val isSelected = when (selectedPaymentMethod) {
                    is SelectedPaymentMethod.ExistingPaymentMethod -> {
                        // Selection relies on PaymentMethod equality, so the row is checked only
                        // if the selected method equals this exact saved method.
                        paymentMethod == selectedPaymentMethod.paymentMethod
                    }
                    is SelectedPaymentMethod.NewCard,
                    null,
                    is SelectedPaymentMethod.PaymentProviderUI,
                    is SelectedPaymentMethod.Wallet -> false
                }
                add(
                    when (paymentMethod) {
                        is PaymentMethod.Savable.InstantBankTransferAccount -> {
                            mapToSwipeablePaymentMethod(
                                account = paymentMethod,
                                isSelected = isSelected
                            )
                        }
                        is PaymentMethod.Savable.CreditCard -> {
                            mapToPaymentMethod(
                                card = paymentMethod,
                                isSelected = isSelected,
                                today = today
                            )
                        }
                        is PaymentMethod.BankTransferAccount -> {
                            // This type gets no row; it is logged and left as null for addDividers
                            // to drop.
                            logger.warning(tag,  "Received unsupported payment method: $paymentMethod")
                            null
                        }
                    }
                )
            }
        }

        // The new-card row goes first, with no divider between it and the first saved method;
        // dividers appear only between saved methods.
        return (listOf(newPaymentMethod) + addDividers(paymentMethodsList)).filterNotNull()
    }

    private fun mapToNewPaymentMethod(
        newCard: SelectedPaymentMethod.NewCard
    ): PaymentMethodScreenItem.NonSavedPaymentMethod {
        // An unsaved card gets a delete action but no selection icon and no expiry check.
        return PaymentMethodScreenItem.NonSavedPaymentMethod(
            text = fromStringId(
                R.string.payments_payment_method_screen_card_information,
                newCard.number.takeLast(4)
            ),
            deleteText = R.string.payments_payment_method_screen_delete_card,
            brandIcon = DrawableResource.Illustration(newCard.brand.brandData().icon.resId),
            deleteIcon = Icons.bin
        )
    }

    private fun mapToSwipeablePaymentMethod(
        account: PaymentMethod.Savable.InstantBankTransferAccount,
        isSelected: Boolean
    ): PaymentMethodScreenItem.SwipeablePaymentMethod {
        // Bank accounts never expire, so they always get a swipeable row.
        return PaymentMethodScreenItem.SwipeablePaymentMethod(
            paymentMethod = account,
            text = fromStringId(
                R.string.payments_payment_method_screen_bank_information,
                "${account.bankName}, ${account.name}",
                account.last4
            ),
            deleteText = R.string.payments_payment_method_screen_unlink_account,
            brandIcon = Icons.WithBackground.bank,
            selectionIcon = if (isSelected) Icons.check else null,
            deleteIcon = Icons.linkBroken
        )
    }

    private fun mapToPaymentMethod(
        card: PaymentMethod.Savable.CreditCard,
        isSelected: Boolean,
        today: LocalDate
    ): PaymentMethodScreenItem {
        val isExpired = isExpired(card, today)
        // An expired card ignores isSelected: it never shows a check and uses the bin as its
        // selection icon, with an expiry caption instead of a delete text.
        return if (isExpired) {
            mapToExpiredPaymentMethod(card)
        } else {
            mapToSwipeablePaymentMethod(card, isSelected)
        }
    }

    private fun mapToExpiredPaymentMethod(
        card: PaymentMethod.Savable.CreditCard
    ): PaymentMethodScreenItem.ExpiredPaymentMethod {
        return PaymentMethodScreenItem.ExpiredPaymentMethod(
            paymentMethod = card,
            text = fromStringId(
                R.string.payments_payment_method_screen_card_information,
                card.last4
            ),
            errorCaption = R.string.payments_payment_method_screen_card_expired,
            brandIcon = DrawableResource.Illustration(card.brand.brandData().icon.resId),
            selectionIcon = Icons.bin
        )
    }

    /**
     * Card overload of mapToSwipeablePaymentMethod, resolved by parameter type; it keeps the bin
     * delete icon and the card delete text.
     */
    private fun mapToSwipeablePaymentMethod(
        card: PaymentMethod.Savable.CreditCard,
        isSelected: Boolean
    ): PaymentMethodScreenItem.SwipeablePaymentMethod {
        return PaymentMethodScreenItem.SwipeablePaymentMethod(
            paymentMethod = card,
            text = fromStringId(
                R.string.payments_payment_method_screen_card_information,
                card.last4
            ),
            deleteText = R.string.payments_payment_method_screen_delete_card,
            brandIcon = DrawableResource.Illustration(card.brand.brandData().icon.resId),
            selectionIcon = if (isSelected) Icons.check else null,
            deleteIcon = Icons.bin
        )
    }

    private fun isExpired(
        paymentMethod: PaymentMethod,
        today: LocalDate
    ) = when (paymentMethod) {
        is PaymentMethod.Savable.InstantBankTransferAccount,
        is PaymentMethod.BankTransferAccount -> {
            false
        }
        is PaymentMethod.Savable.CreditCard -> {
            val year = paymentMethod.expirationYear
            val month = paymentMethod.expirationMonth
            // A card missing either year or month is treated as not expired.
            if (year != null && month != null) {
                // YearMonth.of throws for a month outside 1 to 12. atEndOfMonth makes the card
                // valid through its last day: for month 2 of a leap year it gives day 29, so the
                // card is valid on day 29 and expired from day 1 of month 3.
                val expiringDate = YearMonth.of(year, month).atEndOfMonth()
                today.isAfter(expiringDate)
            } else {
                false
            }
        }
    }

    private fun mapGooglePayItem(
        selectedPaymentMethod: SelectedPaymentMethod?
    ): PaymentMethodScreenItem.WalletMethodTitle {
        return PaymentMethodScreenItem.WalletMethodTitle(
            endIcon = PaymentMethodScreenItem.WalletMethodTitle.EndIcon.SelectionIcon(
                resource = if (selectedPaymentMethod is SelectedPaymentMethod.Wallet) {
                    Icons.check
                } else {
                    null
                }
            ),
            walletBrand = WalletBrand.GOOGLE_PAY
        )
    }

    private fun mapAddNewPaymentMethods(
        hasSavedPaymentMethod: Boolean,
        paymentConfigurations: List<BaseProviderConfiguration>,
        paymentMethodAmounts: List<PaymentMethodAmount>
    ): List<PaymentMethodScreenItem> {
        val list = buildList {
            // find takes the first configuration of the type, so duplicate configurations after it
            // are ignored.
            val creditCardConfiguration = paymentConfigurations.find {
                it.paymentMethodType == PaymentMethodType.CREDIT_CARD
            }
            // Without a credit card configuration there is no card row and the Stripe test below
            // is false, so Google Pay is not offered here either.
            creditCardConfiguration?.let { paymentConfiguration ->
                add(
                    buildNewPaymentMethodItem(
                        titleRes = R.string.payments_payment_method_screen_credit_debit_card,
                        paymentConfiguration = paymentConfiguration,
                        paymentMethodAmounts = paymentMethodAmounts,
                        icon = Icons.WithBackground.creditCard
                    )
                )
            }
            // Google Pay is offered only when cards are processed by Stripe
            val shouldAddGooglePayButton = !hasSavedPaymentMethod &&
                    creditCardConfiguration?.paymentProvider == PaymentProvider.STRIPE
            // This entry uses a chevron because it starts adding the wallet rather than selecting
            // it.
            if (shouldAddGooglePayButton) {
                val googlePayItem = PaymentMethodScreenItem.WalletMethodTitle(
                    endIcon = PaymentMethodScreenItem.WalletMethodTitle.EndIcon.Chevron,
                    walletBrand = WalletBrand.GOOGLE_PAY
                )
                add(googlePayItem)
            }
            paymentConfigurations.find {
                it.paymentMethodType == PaymentMethodType.INSTANT_BANK_TRANSFER
            }?.let { paymentConfiguration ->
                add(
                    buildNewPaymentMethodItem(
                        titleRes = R.string.payments_payment_method_screen_instant_bank_transfer,
                        paymentConfiguration = paymentConfiguration,
                        paymentMethodAmounts = paymentMethodAmounts,
                        icon = Icons.WithBackground.bank
                    )
                )
            }
        }
        // Row order is card, Google Pay, instant bank transfer. With no saved methods, a Stripe
        // card configuration and a bank configuration, the result is card, Divider, Google Pay,
        // Divider, bank.
        return addDividers(list.filterNotNull())
    }

    private fun buildNewPaymentMethodItem(
        @StringRes titleRes: Int,
        paymentConfiguration: BaseProviderConfiguration,
        paymentMethodAmounts: List<PaymentMethodAmount>,
        icon: DrawableResource.IconWithBackground
    ): PaymentMethodScreenItem.AddPaymentMethod {
        // The fee comes from the first amount whose type matches the configuration's payment
        // method type.
        val paymentMethodAmount = paymentMethodAmounts.firstOrNull {
            it.type == paymentConfiguration.paymentMethodType
        }
        // A missing amount is only logged; the row is still built and its fee text becomes empty.
        if (paymentMethodAmount == null) {
            logger.warning(
                tag, "Payment method amount not found for provider: ${paymentConfiguration.paymentProvider}"
            )
        }
        // The fee is shown only for a strictly positive percentage. BigDecimal's > uses compareTo,
        // so 0.00 and 0 both count as zero and give the empty text.
        val fee = if (paymentMethodAmount != null && paymentMethodAmount.feePercentage > BigDecimal.ZERO) {
            fromStringId(
                R.string.payments_payment_method_screen_credit_debit_card_fee,
                numberFormatter.format(paymentMethodAmount.feePercentage)
            )
        } else {
            fromText("")
        }
        return PaymentMethodScreenItem.AddPaymentMethod(
            text = fromStringId(titleRes, fee),
            fee = fee,
            icon = icon,
            paymentMethodType = paymentConfiguration.paymentMethodType,
            paymentProvider = paymentConfiguration.paymentProvider
        )
    }

    // Places a divider between consecutive items, with none after the last one
    private fun addDividers(list: List<PaymentMethodScreenItem?>): List<PaymentMethodScreenItem> {
        return buildList {
            // Each item is followed by a divider, and the trailing one is dropped. For [A, null,
            // B] this gives A, Divider, B, Divider, then A, Divider, B. An empty or all-null list
            // stays empty.
            list.filterNotNull().forEach { item ->
                addAll(listOf(item, PaymentMethodScreenItem.Divider))
            }
        }.dropLast(1)
    }
}
