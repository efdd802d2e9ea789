/*
 * Declares the navigation contract for the self-extension flow. Each method takes the Fragment to
 * navigate from, plus the data the next screen needs, so callers depend on this interface rather
 * than on action IDs or bundle keys. Forward moves carry values such as the term plan info,
 * payment totals and end date to the next screen. The two pop methods instead unwind the back
 * stack to a known screen and take no payload.
 */
package com.soldevik.guestapp.features.selfextension

import androidx.fragment.app.Fragment

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Utilities
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanOption
import com.soldevik.payments.methods.PaymentMethod

import org.threeten.bp.LocalDate

interface SelfExtensionNavigator {
    fun navigateToMainScreen(from: Fragment)
    fun navigateToCalendar(from: Fragment)
    /**
     * The totals and end date passed here are the same kinds of values that navigateToBankTransfer
     * and navigateToSuccessPayment expect later in the flow.
     */
    fun navigateToPaymentMethods(
        from: Fragment,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        paymentMethodTotals: List<PaymentMethodTotal>,
        endDate: LocalDate
    )

    fun navigateToUtilitiesTooltip(from: Fragment, utilities: Utilities)
    fun navigateToFeeTaxInsuranceTooltip(from: Fragment, termPlan: TermPlan)
    fun navigateToLearnMoreAboutPlaid(from: Fragment)
    fun navigateToSuccessPayment(
        from: Fragment,
        paymentMethodType: PaymentMethodType,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        endDate: LocalDate
    )

    fun navigateToPaymentPlanTooltip(from: Fragment, paymentPlanOptions: List<PaymentPlanOption>)
    /**
     * The deposit is the only nullable argument in the contract, so every implementation must
     * accept a call with no deposit.
     */
    fun navigateToPaymentTimelineDetail(
        from: Fragment,
        installments: Installments,
        paymentTimeline: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    )

    /**
     * The inclusive flag decides whether the target screen is removed as well or is left as the
     * new top of the back stack.
     */
    fun popUpToPaymentMethods(from: Fragment, inclusive: Boolean)
    fun popUpToMainSelfExtension(from: Fragment, inclusive: Boolean)
    fun navigateToBankTransfer(
        from: Fragment,
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
        paymentMethodTotals: List<PaymentMethodTotal>,
        endDate: LocalDate,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo
    )
}
