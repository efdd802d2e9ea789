/*
 * Holds one tax line of a price breakdown and makes it Parcelable. writeToParcel stores six fields
 * in a fixed order, and CREATOR reads them back in the same order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import com.soldevik.enums.selfextension.TaxType
import java.math.BigDecimal

data class Tax(
    val id: String,
    val type: TaxType,
    val amount: BigDecimal,
    val currency: String,
    val totalAmount: BigDecimal,
    val includedInPayments: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        // The enum is written as its name and rebuilt with TaxType.valueOf. An unknown name makes
        // valueOf throw IllegalArgumentException, so the writer and reader must share the same
        // TaxType constants.
        dest.writeString(type.name)
        dest.writeSerializable(amount)
        dest.writeString(currency)
        dest.writeSerializable(totalAmount)
        dest.writeInt(if (includedInPayments) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tax> =
            object : Parcelable.Creator<Tax> {
                // Each read mirrors the write order above. amount and totalAmount are both
                // BigDecimal, so swapping them on one side would silently exchange the values
                // instead of failing.
                override fun createFromParcel(parcel: Parcel): Tax {
                    return Tax(
                        id = parcel.readString()!!,
                        type = TaxType.valueOf(parcel.readString()!!),
                        amount = parcel.readSerializable() as BigDecimal,
                        currency = parcel.readString()!!,
                        totalAmount = parcel.readSerializable() as BigDecimal,
                        includedInPayments = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Tax?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
