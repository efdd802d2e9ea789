/*
 * Test builder for a fake InvoiceRemoteRepo. Each setter stores a StatefulMock and returns the
 * builder for chaining. build wraps the stored mock so that every getInvoices call ignores its ids
 * and answers from that mock.
 */
package com.soldevik.paymenttimeline.invoices.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeInvoiceRemoteRepoBuilder {

    private var getInvoices: StatefulMock<ApiResult<List<InvoiceResponse>>> = StatefulMock.Fallback()

    fun getInvoicesSuccessfully(
        getInvoices: ApiResult<List<InvoiceResponse>>
    ): FakeInvoiceRemoteRepoBuilder {
        this.getInvoices = StatefulMock.WithValue(getInvoices)
        return this
    }

    fun getInvoicesFailure(
        exception: Exception = TestException()
    ): FakeInvoiceRemoteRepoBuilder {
        getInvoices = StatefulMock.Fallback(exception)
        return this
    }

    /**
     * The fake reads the builder's field at call time, so setters called after build still change
     * its answers.
     */
    fun build(): InvoiceRemoteRepo = object : InvoiceRemoteRepo {
        override suspend fun getInvoices(
            reservationId: String,
            transactionId: String
        ): ApiResult<List<InvoiceResponse>> {

            return getInvoices.getUnbundled()
        }
    }
}
