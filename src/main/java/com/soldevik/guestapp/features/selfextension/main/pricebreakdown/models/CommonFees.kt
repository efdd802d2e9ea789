/*
 * Holds common fees as a Parcelable value, recording who pays them as a UtilitiesBreakdownPaidBy
 * constant. Two BigDecimal fields are serialized, with currency written between them, so the read
 * order must match exactly.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidBy
import java.math.BigDecimal

data class CommonFees(
    val id: String,
    val paidBy: UtilitiesBreakdownPaidBy,
    val amount: BigDecimal,
    val currency: String,
    val totalAmount: BigDecimal,
    val includedInPayments: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommonFees> {
        /**
         * Reads fields in the order writeToParcel wrote them. paidBy is rebuilt from its constant
         * name with valueOf, which throws on an unknown name. Swapping the two readSerializable
         * calls would mix up amount and totalAmount silently.
         */
        override fun createFromParcel(parcel: Parcel) = CommonFees(
            parcel.readString()!!,
            UtilitiesBreakdownPaidBy.valueOf(parcel.readString()!!),
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<CommonFees>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(paidBy.name)
        dest.writeSerializable(amount)
        dest.writeString(currency)
        dest.writeSerializable(totalAmount)
        // The Boolean is written as 1 or 0. createFromParcel reads any nonzero value as true.
        dest.writeInt(if (includedInPayments) 1 else 0)
    }
}
