/*
 * Holds one rent entry of a price breakdown and makes it Parcelable. writeToParcel stores the
 * fields in a fixed order, and CREATOR reads them back in that same order to rebuild an equal
 * Rent.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Rent(
    val id: String,
    val currency: String,
    val totalAmount: BigDecimal,
    val monthlyAmount: BigDecimal,
    val includedInPayments: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match createFromParcel exactly. The BigDecimal amounts go through
     * Java serialization, and the flag is stored as 1 or 0.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(currency)
        dest.writeSerializable(totalAmount)
        dest.writeSerializable(monthlyAmount)
        dest.writeInt(if (includedInPayments) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rent> =
            object : Parcelable.Creator<Rent> {
                override fun createFromParcel(parcel: Parcel): Rent {
                    return Rent(
                        id = parcel.readString()!!,
                        currency = parcel.readString()!!,
                        totalAmount = parcel.readSerializable() as BigDecimal,
                        monthlyAmount = parcel.readSerializable() as BigDecimal,
                        includedInPayments = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Rent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
