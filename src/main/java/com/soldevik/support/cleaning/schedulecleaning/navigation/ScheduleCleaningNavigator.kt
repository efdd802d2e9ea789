/*
 * Declares the schedule-cleaning flow's navigation actions as function-typed properties, so
 * screens can invoke them without holding a navigation controller.
 */
package com.soldevik.support.cleaning.schedulecleaning.navigation

import com.soldevik.enums.paymentproviders.PaymentProvider

interface ScheduleCleaningNavigator {
    val navigateUp: () -> Unit
    val navigateToCleaningServices: () -> Unit
    val navigateToCleaningPrices: () -> Unit
    val navigateToConfirmCleaning: () -> Unit
    val navigateToSessionList: () -> Unit
    val navigateToPaymentMethods: () -> Unit
    val navigateToPlaidAccount: () -> Unit
    /**
     * Unlike the other actions, this one takes an argument: the payment provider whose card is
     * being added.
     */
    val navigateToAddCard: (PaymentProvider) -> Unit
}
