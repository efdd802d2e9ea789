/*
 * Builds a test double of InvoiceLocalRepo whose insert and observe results are set by chained
 * calls. Each setter replaces one StatefulMock field and returns the builder, so the last call for
 * a method wins. The built object reads those fields on every call rather than copying them at
 * build time, so changes made after build still change its answers.
 */
package com.soldevik.paymenttimeline.arch.local

import com.soldevik.guestapp.database.invoices.InvoiceEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeInvoiceLocalRepoBuilder {

    private var insert: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * By default observe returns a cold flow that throws TestException only when it is collected,
     * not when observe is called.
     */
    private var observe: StatefulMock<Flow<List<InvoiceEntity>>> = StatefulMock.WithValue(flow { throw TestException() })

    fun insertSuccessfully() = apply {
        insert = StatefulMock.WithValue(Unit)
    }

    fun observeSuccessfully(observe: Flow<List<InvoiceEntity>>) = apply {
        this.observe = StatefulMock.WithValue(observe)
    }

    fun insertFailure(exception: Exception = TestException()) = apply {
        insert = StatefulMock.Fallback(exception)
    }

    fun observeFailure(exception: Exception = TestException()) = apply {
        this.observe = StatefulMock.WithValue(flow { throw exception })
    }

    fun build(): InvoiceLocalRepo = object : InvoiceLocalRepo {

        override suspend fun insert(invoiceEntities: List<InvoiceEntity>) {
            insert.getUnbundled()
        }

        override fun observe(transactionId: String): Flow<List<InvoiceEntity>> {
            return observe.getUnbundled()
        }
    }
}
