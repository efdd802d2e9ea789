/*
 * Turns one payment-timeline transaction and its breakdown rows into the ordered list of items a
 * transaction-details screen renders. The public map builds the list by calling the private
 * helpers in screen order, and most of them branch on the transaction's PaymentStatus. Every
 * choice that depends on the due date reads today's date from CurrentLocalDateProvider, so the
 * same transaction can map differently on different days. Amounts go through
 * DetailedFormattedPriceMapper and dates through DateFormatter. A paid transaction with no status
 * timestamp is logged as a warning and gets no status row, rather than failing.
 */
package com.soldevik.paymenttimeline.transactiondetails.ui.items

import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.ext.isBeforeOrEqualTo
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.models.PaymentStatus
import com.soldevik.paymenttimeline.models.PaymentTimeline
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction
import com.soldevik.paymenttimeline.models.PaymentTimelineTransactionBreakdown
import com.soldevik.paymenttimeline.models.PaymentType
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.StatusLabel
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsButtonType
import com.soldevik.priceformatter.DetailedFormattedPriceMapper

import java.util.TimeZone

import kotlin.math.abs

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Holds no mutable state, only the injected formatters, date provider and logger, so repeated
 * calls with the same input and the same current date give equal lists.
 */
class TransactionDetailItemMapper(
    private val dateFormatter: DateFormatter,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val logger: Logger,
) {

    /**
     * Logger tag, the simple name of the runtime class, used by the warning in mapPaidStatus.
     */
    private val tag = this::class.java.simpleName

    fun map(
        propertyTimeZone: TimeZone,
        paymentTimeline: PaymentTimeline,
        transaction: PaymentTimelineTransaction,
        breakdown: List<PaymentTimelineTransactionBreakdown>,
        isMainButtonLoading: Boolean,
        isNextPayment: Boolean
    ): List<TransactionDetailItem> {
        // The add order is the on-screen order: title, inline message, status text, details
        // header, breakdown rows, divider, total, main button. The inline message, status and
        // button results are nullable and go through addIfNotNull.
        return buildList {
            add(mapTitle(paymentTimeline, transaction))
            addIfNotNull(mapInlineMessage(status = transaction.status))
            val status = mapStatus(transaction, propertyTimeZone)
            addIfNotNull(status)
            add(mapDetailsHeader(transaction.status))
            // Sorts a new copy by ascending order, so the caller's list is untouched; sortedBy is
            // stable, so rows with equal order keep their input order.
            addAll(breakdown.sortedBy { it.order }.map { mapDetail(it) })
            add(TransactionDetailItem.Divider)
            add(mapTotal(transaction))
            addIfNotNull(mapMainButton(transaction.status, isMainButtonLoading, isNextPayment))
        }
    }

    private fun mapTitle(
        paymentTimeline: PaymentTimeline,
        transaction: PaymentTimelineTransaction
    ): TransactionDetailItem.Title {
        // Payments show a one-based position against the total: a transaction with order 0 out of
        // 3 reads "1/3". UNDEFINED is treated as a payment, and a down payment uses a fixed label
        // with no count.
        val headerResource = when (transaction.type) {
            PaymentType.UNDEFINED,
            PaymentType.PAYMENT -> TextResource.fromStringId(
                R.string.transaction_details_payment_label,
                "${transaction.order + 1}/${paymentTimeline.totalTransactions}"
            )

            PaymentType.DOWN_PAYMENT -> TextResource.fromStringId(R.string.transaction_details_reservation_feel_label)
        }
        return TransactionDetailItem.Title(
            headerResource,
            transaction.toStatusLabel()
        )
    }

    /**
     * Builds the chip shown in the title. UNDEFINED gives no chip, and unpaid or failed
     * transactions get a date-relative chip from toDueStatusLabel.
     */
    private fun PaymentTimelineTransaction.toStatusLabel(): StatusLabel? = when (status) {
        PaymentStatus.UNDEFINED -> null

        PaymentStatus.NOT_PAID,
        PaymentStatus.FAILED -> toDueStatusLabel(dueDate)

        PaymentStatus.PAID -> StatusLabel(
            TextResource.fromStringId(R.string.transaction_details_completed_status_label),
            BgLabelStyle.SUCCESS
        )

        PaymentStatus.PROCESSING,
        PaymentStatus.PENDING_CONFIRMATION -> StatusLabel(
            TextResource.fromStringId(R.string.transaction_details_processing_status_label),
            BgLabelStyle.INFORMATIVE
        )

        PaymentStatus.CANCELLED -> StatusLabel(
            TextResource.fromStringId(R.string.transaction_details_cancelled_status_label),
            BgLabelStyle.DEFAULT
        )
    }

    /**
     * Worked example with today as day D: due D+10 gives DEFAULT and "10 days"; due D+7 gives
     * ALERT and "7 days", because D+7 is not before D+7; due D gives ALERT and the due-today text;
     * due D-3 gives ERROR and overdue by abs(-3) = 3.
     */
    private fun toDueStatusLabel(dueDate: LocalDate): StatusLabel {
        val currentDate = currentLocalDateProvider.currentLocalDate
        // The difference is negative once the due date has passed, which is why the overdue branch
        // takes abs of it.
        val daysDiff = ChronoUnit.DAYS.between(currentDate, dueDate).toInt()
        val weekBeforeDueDate = currentDate.plusDays(7)

        // Due more than a week ahead: default; due within the week or today: alert; overdue: error
        val style: BgLabelStyle = when {
            weekBeforeDueDate.isBefore(dueDate) -> BgLabelStyle.DEFAULT
            currentDate.isBeforeOrEqualTo(dueDate) -> BgLabelStyle.ALERT
            else -> BgLabelStyle.ERROR
        }
        val resource: TextResource = when {
            // The day count is passed twice, once to pick the plural form and once as the format
            // argument.
            currentDate.isBefore(dueDate) -> TextResource.fromPluralStringId(
                R.plurals.transaction_details_due_status_label,
                daysDiff,
                daysDiff
            )
            currentDate.isEqual(dueDate) -> TextResource.fromStringId(R.string.transaction_details_due_today_status_label)
            else -> TextResource.fromPluralStringId(
                R.plurals.transaction_details_overdue_status_label,
                abs(daysDiff),
                abs(daysDiff)
            )
        }
        return StatusLabel(
            text = resource,
            labelStyle = style
        )
    }

    private fun mapInlineMessage(
        status: PaymentStatus,
    ): TransactionDetailItem.InlineMessage? {
        // Only PENDING_CONFIRMATION produces a message. Every status is listed without an else, so
        // a new enum value fails to compile until it is placed.
        return when (status) {
            PaymentStatus.PENDING_CONFIRMATION -> TransactionDetailItem.InlineMessage(
                TextResource.fromStringId(R.string.transaction_details_pending_confirmation_message)
            )

            PaymentStatus.UNDEFINED,
            PaymentStatus.NOT_PAID,
            PaymentStatus.FAILED,
            PaymentStatus.PAID,
            PaymentStatus.PROCESSING,
            PaymentStatus.CANCELLED -> null
        }
    }

    private fun mapStatus(
        transaction: PaymentTimelineTransaction,
        propertyTimeZone: TimeZone
    ): TransactionDetailItem.Status? {
        // PROCESSING and PENDING_CONFIRMATION share one message built around the due date. A null
        // from UNDEFINED or from mapPaidStatus falls through the ?.let and yields no Status item.
        return when (transaction.status) {
            PaymentStatus.UNDEFINED -> null

            PaymentStatus.NOT_PAID,
            PaymentStatus.FAILED -> mapDueStatus(transaction)

            PaymentStatus.PAID -> mapPaidStatus(transaction, propertyTimeZone)

            PaymentStatus.PROCESSING -> {
                TextResource.fromStringId(
                    R.string.transaction_details_processing_status_message,
                    getFormattedDueDate(transaction)
                )
            }

            PaymentStatus.PENDING_CONFIRMATION -> {
                TextResource.fromStringId(
                    R.string.transaction_details_processing_status_message,
                    getFormattedDueDate(transaction)
                )
            }

            PaymentStatus.CANCELLED -> {
                TextResource.fromStringId(R.string.transaction_details_canceled_status_message)
            }
        }?.let { TransactionDetailItem.Status(it) }
    }

    private fun mapDueStatus(transaction: PaymentTimelineTransaction): TextResource {
        // A transaction counts as overdue only when today is strictly after the due date, so on
        // the due date itself the "due on" text is shown, in line with the ALERT chip for today.
        return if (currentLocalDateProvider.currentLocalDate.isAfter(transaction.dueDate)) {
            TextResource.fromStringId(
                R.string.transaction_details_overdue_status_message,
                getFormattedDueDate(transaction)
            )
        } else {
            TextResource.fromStringId(
                R.string.transaction_details_due_on_status_message,
                getFormattedDueDate(transaction)
            )
        }
    }

    private fun mapPaidStatus(
        transaction: PaymentTimelineTransaction,
        propertyTimeZone: TimeZone
    ): TextResource? {
        // When the timestamp is missing the Status row is dropped, but the title chip still reads
        // completed, because toStatusLabel does not look at statusUpdatedAt.
        return if (transaction.statusUpdatedAt == null) {
            logger.warning(tag, "Missing statusUpdatedAt for a completed transaction with id: ${transaction.id}")
            null
        } else {
            // Formats the completion time in the property's time zone, so the shown day is the
            // property's local day and not the device's.
            TextResource.fromStringId(
                R.string.transaction_details_completed_status_message,
                dateFormatter.formatDate(
                    transaction.statusUpdatedAt!!,
                    DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
                    propertyTimeZone
                )
            )
        }
    }

    private fun mapDetailsHeader(status: PaymentStatus): TransactionDetailItem.DetailsHeader {
        // Only PAID and CANCELLED lock the details; UNDEFINED, unpaid, failed and in-progress
        // transactions are marked editable.
        val isEditable = status !in setOf(PaymentStatus.PAID, PaymentStatus.CANCELLED)
        return TransactionDetailItem.DetailsHeader(isEditable)
    }

    /**
     * Each row is formatted in its own currency, not in the transaction's currency.
     */
    private fun mapDetail(breakdownItem: PaymentTimelineTransactionBreakdown): TransactionDetailItem.Detail {
        val formattedAmount = detailedFormattedPriceMapper.map(breakdownItem.amount, breakdownItem.currency)
        return TransactionDetailItem.Detail(breakdownItem.title, formattedAmount)
    }

    private fun mapTotal(transaction: PaymentTimelineTransaction): TransactionDetailItem.Total {
        // The total is the transaction's own amount, not a sum of the breakdown rows.
        val formattedAmount = detailedFormattedPriceMapper.map(transaction.amount, transaction.currency)
        return TransactionDetailItem.Total(formattedAmount)
    }

    private fun mapMainButton(
        status: PaymentStatus,
        isMainButtonLoading: Boolean,
        isNextPayment: Boolean,
    ): TransactionDetailItem.MainButton? {
        // PAID always offers invoices. NOT_PAID and FAILED offer payment only through
        // mapPaymentButton, and every other status shows no button. The loading flag is passed
        // through unchanged.
        return when (status) {
            PaymentStatus.PROCESSING,
            PaymentStatus.PENDING_CONFIRMATION,
            PaymentStatus.CANCELLED,
            PaymentStatus.UNDEFINED -> null
            PaymentStatus.NOT_PAID,
            PaymentStatus.FAILED -> mapPaymentButton(isMainButtonLoading, isNextPayment)

            PaymentStatus.PAID -> TransactionDetailItem.MainButton(
                TransactionDetailsButtonType.INVOICES,
                isMainButtonLoading
            )
        }
    }

    private fun mapPaymentButton(
        isLoading: Boolean,
        isNextPayment: Boolean
    ): TransactionDetailItem.MainButton? {
        // Only the transaction marked as the next payment gets a pay button, so later unpaid
        // instalments show none.
        return if (!isNextPayment) {
            null
        } else {
            TransactionDetailItem.MainButton(TransactionDetailsButtonType.PAY, isLoading)
        }
    }

    /**
     * Uses the same format as the completion date, but no time zone is passed here, unlike in
     * mapPaidStatus.
     */
    private fun getFormattedDueDate(transaction: PaymentTimelineTransaction): String {
        return dateFormatter.formatDate(
            transaction.dueDate,
            DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR
        )
    }
}
