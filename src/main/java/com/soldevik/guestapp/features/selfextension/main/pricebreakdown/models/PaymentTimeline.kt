/*
 * Holds one scheduled payment, with its amount, currency, due date and itemised breakdown, as a
 * Parcelable. The breakdown list goes into the same parcel through each PaymentTimelineBreakdown's
 * own writeToParcel and CREATOR.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class PaymentTimeline(
    val amount: BigDecimal,
    val currency: String,
    val dueDate: LocalDate,
    val breakdown: List<PaymentTimelineBreakdown>
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
      dest: Parcel,
      flags: Int
  ) {
    dest.writeSerializable(amount)
    dest.writeString(currency)
    dest.writeSerializable(dueDate)
    // The count goes first so the reader knows how many records follow; with two items the parcel
    // holds 2, then two id, amount, currency records.
    dest.writeInt(breakdown.size)
    breakdown.forEach { it.writeToParcel(dest, flags) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentTimeline> = object : Parcelable.Creator<PaymentTimeline> {
      override fun createFromParcel(parcel: Parcel): PaymentTimeline {
        return PaymentTimeline(
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!,
            parcel.readSerializable() as LocalDate,
            List(parcel.readInt()) {
              PaymentTimelineBreakdown.CREATOR.createFromParcel(parcel)
            },
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<PaymentTimeline>(size)
    }
  }
}
