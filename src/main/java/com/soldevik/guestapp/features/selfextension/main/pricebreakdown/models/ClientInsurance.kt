/*
 * Holds the client insurance price as a Parcelable value. The read and write methods must agree on
 * field order: id, currency, total, then the flag.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class ClientInsurance(
    val id: String,
    val currency: String,
    val totalAmount: BigDecimal,
    val includedInPayments: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ClientInsurance> {
        /**
         * Reads fields in writeToParcel's order. A null string fails at the `!!` check, and a
         * nonzero int means true.
         */
        override fun createFromParcel(parcel: Parcel) = ClientInsurance(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<ClientInsurance>(size)
    }

    override fun describeContents() = 0

    /**
     * `with(dest)` makes each write call target the destination Parcel. The Boolean is written as
     * 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(currency)
        writeSerializable(totalAmount)
        writeInt(if (includedInPayments) 1 else 0)
    }
}
