/*
 * Implements SelfExtensionNavigator as a stateless singleton that turns each call into a
 * Navigation component move. Forward methods pack their arguments into a Bundle with bundleOf
 * under string keys, then pass it with an action ID to navigateSafe. Pop methods call the
 * fragment's NavController directly. Each key must match, character for character, the key the
 * destination reads. The keys mix "_" and ":" separators, and nothing here checks them.
 */
package com.soldevik.guestapp.features.selfextension

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentMethodTotal
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Utilities
import com.soldevik.guestapp.features.selfextension.paymentmethods.TermPlansPaymentMethodsInfo
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models.PaymentPlanOption
import com.soldevik.navigation.navigateSafe
import com.soldevik.payments.methods.PaymentMethod

import org.threeten.bp.LocalDate

/**
 * As an object it holds no state, so one instance serves every caller, and the Fragment argument
 * supplies the navigation context on each call.
 */
object SelfExtensionNavigatorImpl : SelfExtensionNavigator {
    override fun navigateToMainScreen(from: Fragment) {
        from.navigateSafe(R.id.action_fragment_my_place_to_main_self_extension)
    }

    override fun navigateToCalendar(from: Fragment) {
        from.navigateSafe(R.id.action_main_self_extension_to_calendar)
    }

    override fun navigateToPaymentMethods(
        from: Fragment,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        paymentMethodTotals: List<PaymentMethodTotal>,
        endDate: LocalDate
    ) {
        // bundleOf picks the put method from each value's runtime type and throws
        // IllegalArgumentException for a type a Bundle cannot hold. The term plan info, the totals
        // list and the LocalDate must therefore all be storable in a Bundle.
        val bundle = bundleOf(
            "PaymentMethodsFragment_termPlansPaymentMethodsInfo" to termPlansPaymentMethodsInfo,
            "PaymentMethodsFragment_paymentmethodtotals" to paymentMethodTotals,
            "PaymentMethodsFragment_enddate" to endDate
        )
        from.navigateSafe(R.id.action_main_self_extension_to_payment_methods, bundle)
    }

    override fun navigateToUtilitiesTooltip(from: Fragment, utilities: Utilities) {
        val bundle = bundleOf(
            "UtilitiesTooltipFragment:utilities" to utilities
        )
        from.navigateSafe(R.id.action_main_self_extension_to_utilities_tooltip, bundle)
    }

    override fun navigateToFeeTaxInsuranceTooltip(from: Fragment, termPlan: TermPlan) {
        // Only the term plan goes into this tooltip's bundle, under the single key that the
        // tooltip side must read.
        val bundle = bundleOf("FeeTaxInsuranceTooltipFragment:termPlan" to termPlan)
        from.navigateSafe(R.id.action_main_self_extension_to_tax_fee_insurance_tooltip, bundle)
    }

    override fun navigateToLearnMoreAboutPlaid(from: Fragment) {
        from.navigateSafe(R.id.action_main_self_extension_to_learn_more_about_plaid_tooltip)
    }

    override fun navigateToSuccessPayment(
        from: Fragment,
        paymentMethodType: PaymentMethodType,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo,
        endDate: LocalDate
    ) {
        val bundle = bundleOf(
            "SuccessfulPaymentFragment:paymentType" to paymentMethodType,
            "SuccessfulPaymentFragment:termPlansPaymentMethodsInfo" to termPlansPaymentMethodsInfo,
            "SuccessfulPaymentFragment:enddate" to endDate
        )
        from.navigateSafe(R.id.action_to_successful_payment, bundle)
    }

    override fun navigateToPaymentPlanTooltip(
        from: Fragment,
        paymentPlanOptions: List<PaymentPlanOption>
    ) {
        val bundle =
            bundleOf("PaymentPlanTooltipFragment:paymentPlanOptions" to paymentPlanOptions)
        from.navigateSafe(R.id.action_main_self_extension_to_payment_plan_tooltip, bundle)
    }

    override fun navigateToPaymentTimelineDetail(
        from: Fragment,
        installments: Installments,
        paymentTimeline: List<PaymentTimeline>,
        termPlan: TermPlan,
        deposit: Deposit?
    ) {
        // A null deposit is still stored, because bundleOf puts the key with a null value. The
        // detail screen therefore finds the key present and must handle a null.
        val bundle = bundleOf(
            "PaymentTimelineDetailFragment:installment" to installments,
            "PaymentTimelineDetailFragment:paymentTimeline" to paymentTimeline,
            "PaymentTimelineDetailFragment:termPlan" to termPlan,
            "PaymentTimelineDetailFragment:deposit" to deposit
        )
        from.navigateSafe(R.id.action_main_self_extension_to_payment_timeline_detail, bundle)
    }

    override fun popUpToPaymentMethods(from: Fragment, inclusive: Boolean) {
        // findNavController throws IllegalStateException when the fragment has no NavController.
        // popBackStack removes every entry above fragment_payment_methods, and that screen too
        // when inclusive is true. If the screen is not on the back stack, popBackStack returns
        // false and leaves the stack as it was, and this method ignores that result.
        from.findNavController()
            .popBackStack(R.id.fragment_payment_methods, inclusive)
    }

    override fun popUpToMainSelfExtension(from: Fragment, inclusive: Boolean) {
        // This works the same way, with the main self-extension screen as the target. For a stack
        // of main, then payment methods, then bank transfer: inclusive false leaves main on top,
        // and inclusive true removes main as well.
        from.findNavController()
            .popBackStack(R.id.fragment_self_extension_main, inclusive)
    }

    override fun navigateToBankTransfer(
        from: Fragment,
        bankTransferAccounts: List<PaymentMethod.BankTransferAccount>,
        paymentMethodTotals: List<PaymentMethodTotal>,
        endDate: LocalDate,
        termPlansPaymentMethodsInfo: TermPlansPaymentMethodsInfo
    ) {
        // Four values go under four keys, and the receiving side reads each one by the same
        // string. Renaming a key or changing which value it holds needs the same change where it
        // is read.
        val bundle = bundleOf(
            "BankTransferFragment:bankAccounts" to bankTransferAccounts,
            "BankTransferFragment:bankTransferAccounts" to paymentMethodTotals,
            "BankTransferFragment:enddate" to endDate,
            "BankTransferFragment:termPlansPaymentMethodsInfo" to termPlansPaymentMethodsInfo
        )

        // Forward moves go through navigateSafe, while the pop methods call the NavController from
        // findNavController directly.
        from.navigateSafe(R.id.action_main_self_extension_to_bank_transfer, bundle)
    }
}
