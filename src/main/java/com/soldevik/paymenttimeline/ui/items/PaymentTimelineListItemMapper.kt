/*
 * Turns payment timeline transactions into the rows shown on the complete and incomplete tabs.
 * Each public mapper keeps only the transactions whose status is in its status set, sorts them by
 * order, and builds one Payment row per transaction with a title, a formatted amount and a date.
 * The rows are then joined with Divider rows, and a Divider and the Faq row are added at the end
 * unless the list is empty. On the incomplete tab the first row counts as the next payment and is
 * the only row that can get a due label or a pay button. Due labels compare against the current
 * local date read at mapping time, so the same input can map differently on another day.
 */
package com.soldevik.paymenttimeline.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.guestapp.core.clock.ext.isBeforeOrEqualTo
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.logger.Logger
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.models.COMPLETE_STATUSES
import com.soldevik.paymenttimeline.models.INCOMPLETE_STATUSES
import com.soldevik.paymenttimeline.models.PAYABLE_STATUSES
import com.soldevik.paymenttimeline.models.PaymentStatus
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction
import com.soldevik.paymenttimeline.models.PaymentType
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import org.threeten.bp.temporal.ChronoUnit
import java.util.TimeZone
import kotlin.math.abs

class PaymentTimelineListItemMapper(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val dateFormatter: DateFormatter,
    private val logger: Logger
) {
    /**
     * Used as the logger tag for the missing-date warning in mapCompletedDate.
     */
    private val tag = javaClass.simpleName

    fun mapCompleteItems(
        propertyTimeZone: TimeZone,
        paymentTimelineTransactions: List<PaymentTimelineTransaction>
    ): List<PaymentTimelineListItem> {
        // Completed rows show the highest order first. The title's total is the size of the whole
        // unfiltered list, so with three transactions the one at order 0 reads "1/3" even when it
        // is the only completed one.
        val payments = paymentTimelineTransactions
            .filter { it.status in COMPLETE_STATUSES }
            .sortedByDescending { it.order }
            .map { transaction ->
                PaymentTimelineListItem.Payment(
                    transactionId = transaction.id,
                    title = mapCompleteTitle(transaction, paymentTimelineTransactions.size),
                    amount = detailedFormattedPriceMapper.map(transaction.amount, transaction.currency),
                    date = mapCompletedDate(transaction, propertyTimeZone),
                    dueLabel = null,
                    buttonType = PaymentButtonType.Invoices,
                    strikeThroughPrice = false
                )
            }
        return addDividers(payments)
            .addFaqIfNotEmpty()
    }

    fun mapIncompleteItems(
        paymentTimelineTransactions: List<PaymentTimelineTransaction>
    ): List<PaymentTimelineListItem> {
        // Sorting ascending makes index 0 the lowest-order unfinished transaction, and that one is
        // treated as the next payment.
        val payments = paymentTimelineTransactions
            .filter { it.status in INCOMPLETE_STATUSES }
            .sortedBy { it.order }
            .mapIndexed { index, transaction ->
                val isNextPayment = index == 0
                PaymentTimelineListItem.Payment(
                    transactionId = transaction.id,
                    title = mapIncompleteTitle(transaction, paymentTimelineTransactions.size),
                    amount = detailedFormattedPriceMapper.map(transaction.amount, transaction.currency),
                    date = mapDueDate(transaction),
                    dueLabel = mapDueLabel(transaction, isNextPayment),
                    buttonType = if (isNextPayment && transaction.status in PAYABLE_STATUSES) {
                        PaymentButtonType.PayInstallment
                    } else {
                        null
                    },
                    strikeThroughPrice = transaction.status == PaymentStatus.CANCELLED
                )
            }
        return addDividers(payments)
            .addFaqIfNotEmpty()
    }

    /**
     * Adds a Divider after every payment and then drops the last element, so dividers sit only
     * between payments. For example, [A, B] becomes [A, Divider, B], and an empty input stays
     * empty.
     */
    private fun addDividers(payments: List<PaymentTimelineListItem.Payment>): List<PaymentTimelineListItem> {
        return mutableListOf<PaymentTimelineListItem>()
            .apply {
                for (payment in payments) {
                    addAll(listOf(payment, PaymentTimelineListItem.Divider))
                }
            }.dropLast(1)
    }

    /**
     * This extension is declared inside the mapper, so callers need the mapper in scope to use it.
     * Empty lists are returned unchanged, so a tab with no payments gets no FAQ.
     */
    fun List<PaymentTimelineListItem>.addFaqIfNotEmpty(): List<PaymentTimelineListItem> {
        return if (this.isNotEmpty()) {
            this + PaymentTimelineListItem.Divider + PaymentTimelineListItem.Faq
        } else {
            this
        }
    }

    private fun mapCompleteTitle(transaction: PaymentTimelineTransaction, totalTransactions: Int): TextResource {
        // The title is the completed text followed by either the reservation-fee text for down
        // payments or a one-based position. For example, order 1 out of 4 transactions gives
        // "2/4".
        return TextResource.TextResourceBuilder(" \u2022 ")
            .append(R.string.payment_timeline_payment_item_completed)
            .apply {
                when (transaction.type) {
                    PaymentType.DOWN_PAYMENT -> append(R.string.payment_timeline_payment_item_reservation_fee)
                    PaymentType.PAYMENT,
                    PaymentType.UNDEFINED -> append("${transaction.order + 1}/${totalTransactions}")
                }
            }
    }

    private fun mapCompletedDate(transaction: PaymentTimelineTransaction, propertyTimeZone: TimeZone): TextResource {
        // A completed transaction with no status time logs a warning and gets an empty date
        // instead of failing. The !! below relies on this check.
        return if (transaction.statusUpdatedAt == null) {
            logger.warning(tag, "Missing statusUpdatedAt for a completed transaction with id: ${transaction.id}")
            TextResource.fromText(text = "")
        } else {
            TextResource.fromStringId(
                R.string.payment_timeline_payment_item_completed_on_date,
                dateFormatter.formatDate(
                    date = transaction.statusUpdatedAt!!,
                    format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR,
                    timeZone = propertyTimeZone
                )
            )
        }
    }

    private fun mapIncompleteTitle(transaction: PaymentTimelineTransaction, totalTransactions: Int): TextResource {
        return TextResource.TextResourceBuilder(" \u2022 ")
            .append(
                resId = when (transaction.status) {
                    // No status text for these statuses
                    PaymentStatus.UNDEFINED,
                    PaymentStatus.PAID -> -1

                    // Failed payments share the "due" text with unpaid ones, so both still read as
                    // owed.
                    PaymentStatus.NOT_PAID,
                    PaymentStatus.FAILED -> R.string.payment_timeline_payment_item_due

                    PaymentStatus.PROCESSING,
                    PaymentStatus.PENDING_CONFIRMATION -> R.string.payment_timeline_payment_item_processing

                    PaymentStatus.CANCELLED -> R.string.payment_timeline_payment_item_cancelled
                }
            )
            .apply {
                when (transaction.type) {
                    PaymentType.DOWN_PAYMENT -> append(R.string.payment_timeline_payment_item_reservation_fee)
                    PaymentType.PAYMENT,
                    PaymentType.UNDEFINED -> append("${transaction.order + 1}/${totalTransactions}")
                }
            }
    }

    /**
     * This reuses the completed-on-date string for the due date. Unlike mapCompletedDate, it
     * passes no time zone to the formatter.
     */
    private fun mapDueDate(transaction: PaymentTimelineTransaction): TextResource {
        return TextResource.fromStringId(
            R.string.payment_timeline_payment_item_completed_on_date,
            dateFormatter.formatDate(
                date = transaction.dueDate,
                format = DateFormat.SHORT_NAME_DAY_WITH_NUMBER_SHORT_MONTH_LONG_YEAR
            )
        )
    }

    private fun mapDueLabel(transaction: PaymentTimelineTransaction, isNextPayment: Boolean): DueLabel? {
        // Only the next payment can carry a label. The status branches below choose whether it
        // gets one.
        if (!isNextPayment) return null

        return when (transaction.status) {
            PaymentStatus.UNDEFINED,
            PaymentStatus.PAID,
            PaymentStatus.PROCESSING,
            PaymentStatus.PENDING_CONFIRMATION -> null

            PaymentStatus.NOT_PAID,
            PaymentStatus.FAILED,
            PaymentStatus.CANCELLED -> {
                val currentLocalDate = currentLocalDateProvider.currentLocalDate
                // The number is positive when the due date is still ahead and negative when it has
                // passed. For example, with today the 10th, a due date of the 13th gives 3 ("due
                // in 3 days"), and a due date of the 7th gives -3, shown as 3 overdue days.
                val daysInterval = ChronoUnit.DAYS.between(currentLocalDate, transaction.dueDate).toInt()
                DueLabel(
                    text = when {
                        currentLocalDate.isBefore(transaction.dueDate) -> {
                            TextResource.fromPluralStringId(
                                R.plurals.payment_timeline_payment_item_status_due_in_days,
                                daysInterval,
                                daysInterval
                            )
                        }

                        currentLocalDate.isEqual(transaction.dueDate) -> {
                            TextResource.fromStringId(R.string.payment_timeline_payment_item_status_due_today)
                        }

                        else -> {
                            val overdueDays = abs(daysInterval)
                            TextResource.fromPluralStringId(
                                R.plurals.payment_timeline_payment_item_status_overdue_days,
                                overdueDays,
                                overdueDays
                            )
                        }
                    },
                    labelStyle = when {
                        // A due date more than seven days away is DEFAULT, today through seven
                        // days ahead is ALERT, and a past date is ERROR. For example, a payment
                        // due in 8 days is DEFAULT, and one due in exactly 7 days is ALERT,
                        // because today plus 7 equals the due date and so is not before it.
                        currentLocalDate.plusDays(7).isBefore(transaction.dueDate) -> BgLabelStyle.DEFAULT
                        currentLocalDate.isBeforeOrEqualTo(transaction.dueDate) -> BgLabelStyle.ALERT
                        else -> BgLabelStyle.ERROR
                    }
                )
            }
        }
    }
}
