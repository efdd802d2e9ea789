/*
 * Holds one line of a payment timeline's breakdown as a Parcelable, writing id, amount and
 * currency in an order that createFromParcel mirrors.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PaymentTimelineBreakdown(
    val id: String,
    val amount: BigDecimal,
    val currency: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
      dest: Parcel,
      flags: Int
  ) {
    dest.writeString(id)
    dest.writeSerializable(amount)
    dest.writeString(currency)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentTimelineBreakdown> = object : Parcelable.Creator<PaymentTimelineBreakdown> {
      // Reads exactly what writeToParcel wrote, which lets PaymentTimeline call this partway
      // through its own parcel; a null id or currency fails the !! check.
      override fun createFromParcel(parcel: Parcel) = PaymentTimelineBreakdown(
          parcel.readString()!!,
          parcel.readSerializable() as BigDecimal,
          parcel.readString()!!,
      )

      override fun newArray(size: Int) = arrayOfNulls<PaymentTimelineBreakdown>(size)
    }
  }
}
