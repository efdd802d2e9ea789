package com.soldevik.guestapp.features.selfextension.paymenttimeline.models

import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Deposit
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.PaymentTimeline
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.TermPlan
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakePaymentTimelineEventMapperBuilder {

    /**
     * Stays a Fallback with no exception until one of the configuration methods below replaces it.
     */
    private var calculatePaymentTimeline: StatefulMock<List<PaymentTimelineEvent>> = StatefulMock.Fallback()

    fun calculatePaymentTimelineSuccessfully(calculatePaymentTimeline: List<PaymentTimelineEvent>) =
        this.also {
            this.calculatePaymentTimeline = StatefulMock.WithValue(calculatePaymentTimeline)
        }

    /**
     * With no argument, the stored mock carries a TestException.
     */
    fun calculatePaymentTimelineFailure(exception: Exception = TestException()) =
        this.also { this.calculatePaymentTimeline = StatefulMock.Fallback(exception) }

    /**
     * The returned object ignores all four arguments and reads the builder's field through the
     * outer this on each call. Configuring the builder after build() therefore still changes what
     * later calls return.
     */
    fun build() = object : PaymentTimelineEventMapper {
        override fun calculatePaymentTimeline(
            installments: Installments,
            paymentTimeline: List<PaymentTimeline>,
            termPlan: TermPlan,
            deposit: Deposit?
        ) = this@FakePaymentTimelineEventMapperBuilder.calculatePaymentTimeline.getUnbundled()
    }

}
