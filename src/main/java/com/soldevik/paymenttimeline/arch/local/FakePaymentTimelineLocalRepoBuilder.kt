/*
 * Builds a configurable fake PaymentTimelineLocalRepo for tests. Each repo operation has a private
 * StatefulMock field that holds its outcome. The Successfully and Failure methods replace that
 * field and return the builder, so calls can be chained. The object returned by build() reads the
 * fields through unbundled on every call instead of copying them, so a setter called after build()
 * still changes what an existing fake returns.
 */
package com.soldevik.paymenttimeline.arch.local

import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.paymenttimeline.models.PaymentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FakePaymentTimelineLocalRepoBuilder {

  /**
   * Suspend operations start as a Fallback with no exception until a test calls one of their
   * setters.
   */
  private var insertPaymentTimeline: StatefulMock<Unit> = StatefulMock.Fallback()
  private var updatePaymentTimelineTransactionStatus: StatefulMock<Unit> = StatefulMock.Fallback()
  /**
   * Observe operations default to a flow that throws TestException only when collected. Calling
   * the observer succeeds, but collecting it fails unless a test supplies a flow.
   */
  private var observePaymentTimeline: StatefulMock<Flow<PaymentTimelineEntity>> =
    StatefulMock.WithValue(flow { throw TestException() })
  private var observePaymentTimelineTransactions:
    StatefulMock<Flow<List<PaymentTimelineTransactionEntity>>> =
    StatefulMock.WithValue(flow { throw TestException() })
  private var observePaymentTimelineTransaction:
    StatefulMock<Flow<PaymentTimelineTransactionEntity>> =
    StatefulMock.WithValue(flow { throw TestException() })
  private var observePaymentTimelineTransactionBreakdowns:
    StatefulMock<Flow<List<PaymentTimelineTransactionBreakdownEntity>>> =
    StatefulMock.WithValue(flow { throw TestException() })
  private var delete: StatefulMock<Unit> = StatefulMock.Fallback()

  //region Methods that achieve certain outcomes

  fun insertPaymentTimelineSuccessfully() = apply {
    // Each setter overwrites the field, so the last call wins. For example, calling
    // insertPaymentTimelineSuccessfully and then insertPaymentTimelineFailure leaves insert
    // failing.
    this.insertPaymentTimeline = StatefulMock.WithValue(Unit)
  }

  fun updatePaymentTimelineTransactionStatusSuccessfully() = apply {
    this.updatePaymentTimelineTransactionStatus = StatefulMock.WithValue(Unit)
  }

  /**
   * The given flow is stored as is and handed back for every reservationId, so all callers share
   * the same flow instance.
   */
  fun observePaymentTimelineSuccessfully(observePaymentTimeline: Flow<PaymentTimelineEntity>) =
    apply {
      this.observePaymentTimeline = StatefulMock.WithValue(observePaymentTimeline)
    }

  fun observePaymentTimelineTransactionsSuccessfully(
    observePaymentTimelineTransactions: Flow<List<PaymentTimelineTransactionEntity>>,
  ) = apply {
    this.observePaymentTimelineTransactions = StatefulMock.WithValue(observePaymentTimelineTransactions)
  }

  fun observePaymentTimelineTransactionSuccessfully(
    observePaymentTimelineTransaction: Flow<PaymentTimelineTransactionEntity>,
  ) = apply {
    this.observePaymentTimelineTransaction = StatefulMock.WithValue(observePaymentTimelineTransaction)
  }

  fun observePaymentTimelineTransactionBreakdownsSuccessfully(
    observePaymentTimelineTransactionBreakdowns: Flow<List<PaymentTimelineTransactionBreakdownEntity>>,
  ) = apply {
    this.observePaymentTimelineTransactionBreakdowns = StatefulMock.WithValue(observePaymentTimelineTransactionBreakdowns)
  }

  fun deleteSuccessfully() = apply {
    this.delete = StatefulMock.WithValue(Unit)
  }

  /**
   * Suspend failures are stored as a Fallback carrying the exception. Observe failures are stored
   * differently, as WithValue around a throwing flow.
   */
  fun insertPaymentTimelineFailure(exception: Exception = TestException()) = apply {
    this.insertPaymentTimeline = StatefulMock.Fallback(exception)
  }

  fun updatePaymentTimelineTransactionStatusFailure(exception: Exception = TestException()) = apply {
    this.updatePaymentTimelineTransactionStatus = StatefulMock.Fallback(exception)
  }

  /**
   * The exception surfaces when the returned flow is collected, not when observePaymentTimeline is
   * called, so a test sees it in its collector.
   */
  fun observePaymentTimelineFailure(exception: Exception = TestException()) = apply {
    this.observePaymentTimeline = StatefulMock.WithValue(flow { throw exception })
  }

  fun observePaymentTimelineTransactionsFailure(exception: Exception = TestException()) = apply {
    this.observePaymentTimelineTransactions = StatefulMock.WithValue(flow { throw exception })
  }

  fun observePaymentTimelineTransactionFailure(exception: Exception = TestException()) = apply {
    this.observePaymentTimelineTransaction = StatefulMock.WithValue(flow { throw exception })
  }

  fun observePaymentTimelineTransactionBreakdownsFailure(exception: Exception = TestException()) = apply {
    this.observePaymentTimelineTransactionBreakdowns = StatefulMock.WithValue(flow { throw exception })
  }

  fun deleteFailure(exception: Exception = TestException()) = apply {
    this.delete = StatefulMock.Fallback(exception)
  }

  //endregion

  fun build(): PaymentTimelineLocalRepo =
    object : PaymentTimelineLocalRepo {

      // The entity lists are neither recorded nor checked. The result depends only on the
      // insertPaymentTimeline field's current mock.
      override suspend fun insertPaymentTimeline(
        paymentTimelineEntity: PaymentTimelineEntity,
        transactionEntities: List<PaymentTimelineTransactionEntity>,
        transactionBreakdownEntities: List<PaymentTimelineTransactionBreakdownEntity>,
      ): Unit =
        insertPaymentTimeline.unbundled

      override suspend fun updatePaymentTimelineTransactionStatus(
        transactionId: String,
        status: PaymentStatus,
      ): Unit =
        updatePaymentTimelineTransactionStatus.unbundled

      // Observe overrides are not suspend functions; they return the stored flow directly, and
      // reservationId plays no part in the choice.
      override fun observePaymentTimeline(reservationId: String): Flow<PaymentTimelineEntity> =
        observePaymentTimeline.unbundled

      override fun observePaymentTimelineTransactions(reservationId: String):
        Flow<List<PaymentTimelineTransactionEntity>> =
        observePaymentTimelineTransactions.unbundled

      override fun observePaymentTimelineTransaction(transactionId: String):
        Flow<PaymentTimelineTransactionEntity> =
        observePaymentTimelineTransaction.unbundled

      override fun observePaymentTimelineTransactionBreakdowns(
        paymentTimelineTransactionId: String,
      ): Flow<List<PaymentTimelineTransactionBreakdownEntity>> =
        observePaymentTimelineTransactionBreakdowns.unbundled

      // reservationId is ignored; the outcome comes from whichever delete setter ran last, or the
      // initial Fallback.
      override suspend fun delete(reservationId: String): Unit = delete.unbundled
    }
}
