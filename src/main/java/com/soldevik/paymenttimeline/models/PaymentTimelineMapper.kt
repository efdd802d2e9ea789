/*
 * Converts payment timeline data in two steps: remote responses become database entities, and
 * stored entities become domain models. Each response list gets the parent key it belongs to
 * (reservation id for transactions, transaction id for breakdowns) from the caller, because that
 * key is not read from the response items. On the way to the domain side, stored string codes are
 * turned into enum values by separate mapper objects. The timeline's amount block is built only
 * for some modes. The class holds no state, so calls can be made in any order.
 */
package com.soldevik.paymenttimeline.models

import com.soldevik.enums.paymentproviders.PaymentMethodTypeMapper
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownEntity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionEntity
import com.soldevik.paymenttimeline.arch.remote.PaymentTimelineResponse
import com.soldevik.paymenttimeline.arch.remote.PaymentTransactionBreakdownResponse
import com.soldevik.paymenttimeline.arch.remote.PaymentTransactionResponse

class PaymentTimelineMapper {

    /**
     * Null transaction counts from the response are stored as 0. The other fields are copied as
     * they are, nulls included.
     */
    fun toPaymentTimelineEntity(
        reservationId: String,
        paymentTimelineResponse: PaymentTimelineResponse
    ): PaymentTimelineEntity =
        PaymentTimelineEntity(
            reservationId = reservationId,
            mode = paymentTimelineResponse.mode,
            paid = paymentTimelineResponse.paid,
            remaining = paymentTimelineResponse.remaining,
            total = paymentTimelineResponse.total,
            currency = paymentTimelineResponse.currency,
            paidTransactions = paymentTimelineResponse.paidTransactions ?: 0,
            totalTransactions = paymentTimelineResponse.totalTransactions ?: 0,
        )

    fun toPaymentTimeline(paymentTimelineEntity: PaymentTimelineEntity): PaymentTimeline {
        // A null or unrecognised mode string resolves to DISABLED, so the result is never null.
        val mode = PaymentTimelineModeMapper.fromValue(paymentTimelineEntity.mode)

        // MODES_WITH_AMOUNTS holds only ENABLED, so DISABLED and MULTI_CURRENCY timelines get a
        // null amount even if the entity has amount values.
        val amount = if (mode !in MODES_WITH_AMOUNTS) {
            null
        } else {
            // Modes with amounts are expected to carry all amount fields
            PaymentTimelineAmount(
                paid = paymentTimelineEntity.paid!!,
                remaining = paymentTimelineEntity.remaining!!,
                total = paymentTimelineEntity.total!!,
                currency = paymentTimelineEntity.currency!!
            )
        }

        return PaymentTimeline(
            reservationId = paymentTimelineEntity.reservationId,
            mode = mode,
            amount = amount,
            paidTransactions = paymentTimelineEntity.paidTransactions,
            totalTransactions = paymentTimelineEntity.totalTransactions,
        )
    }

    /**
     * Items keep their list order, and an empty input gives an empty list. Every entity gets the
     * same reservationId.
     */
    fun toPaymentTimelineTransactionEntities(
        reservationId: String,
        transactionResponses: List<PaymentTransactionResponse>
    ): List<PaymentTimelineTransactionEntity> =
        transactionResponses.map {
            PaymentTimelineTransactionEntity(
                reservationId = reservationId,
                id = it.id,
                dueDate = it.dueDate,
                statusUpdatedAt = it.statusUpdatedAt,
                status = it.status,
                processingFeeAmount = it.processingFeeAmount,
                order = it.order,
                currency = it.currency,
                amount = it.amount,
                paymentMethod = it.paymentMethod,
                type = it.type,
            )
        }

    /**
     * The stored reservationId becomes paymentTimelineId. Status, payment method and type are raw
     * codes that are turned into enums by their own mappers.
     */
    fun toPaymentTimelineTransaction(transactionEntity: PaymentTimelineTransactionEntity) =
        PaymentTimelineTransaction(
            paymentTimelineId = transactionEntity.reservationId,
            id = transactionEntity.id,
            dueDate = transactionEntity.dueDate,
            statusUpdatedAt = transactionEntity.statusUpdatedAt,
            status = PaymentStatusMapper.fromValue(transactionEntity.status),
            processingFeeAmount = transactionEntity.processingFeeAmount,
            order = transactionEntity.order,
            currency = transactionEntity.currency,
            amount = transactionEntity.amount,
            paymentMethod = PaymentMethodTypeMapper.fromValue(transactionEntity.paymentMethod),
            type = PaymentTypeMapper.fromValue(transactionEntity.type),
        )

    /**
     * Each breakdown is linked to the given transactionId, so all items in one call belong to a
     * single transaction.
     */
    fun toPaymentTimelineTransactionBreakdownEntities(
        transactionId: String,
        breakdownResponses: List<PaymentTransactionBreakdownResponse>
    ): List<PaymentTimelineTransactionBreakdownEntity> =
        breakdownResponses.map {
            PaymentTimelineTransactionBreakdownEntity(
                paymentTimelineTransactionId = transactionId,
                chargeId = it.chargeId,
                amount = it.amount,
                order = it.order,
                currency = it.currency,
                title = it.title,
            )
        }

    /**
     * Copies field for field with no lookups, so the transaction link stays as it was stored.
     */
    fun toPaymentTimelineTransactionBreakdowns(
        breakdownEntities: List<PaymentTimelineTransactionBreakdownEntity>
    ): List<PaymentTimelineTransactionBreakdown> =
        breakdownEntities.map {
            PaymentTimelineTransactionBreakdown(
                paymentTimelineTransactionId = it.paymentTimelineTransactionId,
                chargeId = it.chargeId,
                amount = it.amount,
                order = it.order,
                currency = it.currency,
                title = it.title,
            )
        }
}
