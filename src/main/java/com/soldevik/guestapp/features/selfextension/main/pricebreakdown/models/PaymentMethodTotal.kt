/*
 * Carries one payment method's convenience fee percentage, currency and total between Android
 * components as a Parcelable. writeToParcel stores the fields in a fixed order, and
 * createFromParcel reads them back in that same order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal

data class PaymentMethodTotal(
    val paymentMethodType: PaymentMethodType,
    val convenienceFeePercentage: BigDecimal,
    val currency: String,
    val totalAmount: BigDecimal
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
      dest: Parcel,
      flags: Int
  ) {
    // Stored by enum name, so reading back a name the enum lacks makes valueOf throw.
    dest.writeString(paymentMethodType.name)
    dest.writeSerializable(convenienceFeePercentage)
    dest.writeString(currency)
    dest.writeSerializable(totalAmount)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentMethodTotal> = object : Parcelable.Creator<PaymentMethodTotal> {
      // Reads must follow the write order exactly, and a null string fails the !! check.
      override fun createFromParcel(parcel: Parcel): PaymentMethodTotal {
        return PaymentMethodTotal(
            PaymentMethodType.valueOf(parcel.readString()!!),
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<PaymentMethodTotal>(size)
    }
  }
}
