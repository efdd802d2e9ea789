/*
 * Checks the tab-ordering rule of the mapper from PaymentTimelineModule, on transactions that
 * differ only in status and type.
 */
package com.soldevik.paymenttimeline

import com.soldevik.guestapp.di.paymenttimeline.PaymentTimelineModule
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineTab.Complete
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineTab.Incomplete
import com.soldevik.paymenttimeline.models.PaymentStatus
import com.soldevik.paymenttimeline.models.PaymentType
import com.soldevik.paymenttimeline.models.createPaymentTimelineTransaction
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentTimelineRulesTest {

    /**
     * Uses the same mapper the production module provides.
     */
    private val tabs = PaymentTimelineModule.providesPaymentTimelineTabMapper()
    /**
     * Other fields of the transaction keep the factory's defaults; type defaults to a regular
     * payment.
     */
    private fun tx(status: PaymentStatus, type: PaymentType = PaymentType.PAYMENT) =
        createPaymentTimelineTransaction(status = status, type = type)

    @Test
    fun incompleteComesFirstWhileAnythingIsUnpaidAndDisappearsForOnePaidInstallment() {
        // One PROCESSING payment puts Incomplete first. When both payments are paid, Complete
        // moves first and both tabs remain.
        assertEquals(listOf(Incomplete, Complete), tabs.map(listOf(tx(PaymentStatus.PAID), tx(PaymentStatus.PROCESSING))))
        assertEquals(listOf(Complete, Incomplete), tabs.map(listOf(tx(PaymentStatus.PAID), tx(PaymentStatus.PAID))))
        // A paid down payment is not an installment, so one paid installment shows only Complete.
        assertEquals(
            listOf(Complete),
            tabs.map(listOf(tx(PaymentStatus.PAID, PaymentType.DOWN_PAYMENT), tx(PaymentStatus.PAID))),
        )
    }
}
