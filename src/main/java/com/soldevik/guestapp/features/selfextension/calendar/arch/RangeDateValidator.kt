/*
 * Restricts a Material date picker to an inclusive range of calendar days. The bounds are
 * converted to UTC epoch milliseconds once, at construction, and isValid compares the picker's
 * millisecond value against them. Only the LocalDate bounds are parceled; CREATOR rebuilds the
 * validator from them, which recomputes the millisecond bounds.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

class RangeDateValidator(
        private val minDate: LocalDate,
        private val maxDate: LocalDate
) : CalendarConstraints.DateValidator {
    /**
     * The lower bound is the start of minDate in UTC, so any time on that day passes.
     * LocalTime.MAX puts the upper bound at the last instant of maxDate, truncated to
     * milliseconds, e.g. 23:59:59.999.
     */
    private val minDateLong = LocalDateTime.of(minDate, LocalTime.MIN).toInstant(ZoneOffset.UTC).toEpochMilli()
    private val maxDateLong = LocalDateTime.of(maxDate, LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli()

    override fun isValid(date: Long): Boolean {
        return date in minDateLong..maxDateLong
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: minDate first, then maxDate.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(minDate)
        parcel.writeSerializable(maxDate)
    }

    companion object CREATOR : Parcelable.Creator<RangeDateValidator> {
        override fun createFromParcel(parcel: Parcel): RangeDateValidator =
                RangeDateValidator(parcel.readSerializable() as LocalDate, parcel.readSerializable() as LocalDate)

        override fun newArray(size: Int): Array<RangeDateValidator?> = arrayOfNulls(size)
    }
}
