/*
 * Holds one amenity's price as a Parcelable value so it can be passed through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import com.soldevik.enums.selfextension.AmenityType
import java.math.BigDecimal

data class AmenityPrice(
    val id: String,
    val type: AmenityType,
    val currency: String,
    val totalAmount: BigDecimal,
    val monthlyAmount: BigDecimal,
    val includedInPayments: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AmenityPrice> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The type is rebuilt
         * from its constant name with valueOf, which throws if the name matches no AmenityType
         * constant. A null string fails at the `!!` check.
         */
        override fun createFromParcel(parcel: Parcel) = AmenityPrice(
            parcel.readString()!!,
            AmenityType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<AmenityPrice>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeString(currency)
        dest.writeSerializable(totalAmount)
        dest.writeSerializable(monthlyAmount)
        // The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true.
        dest.writeInt(if (includedInPayments) 1 else 0)
    }
}
