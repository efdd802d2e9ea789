/*
 * Price total with its per-term breakdown, made Parcelable by hand so it can be passed through a
 * Parcel.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Total(
    val amount: BigDecimal,
    val breakdown: List<TotalBreakdown>
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Total> = Creator()
    }

    class Creator : Parcelable.Creator<Total> {
        override fun createFromParcel(source: Parcel): Total = Total(
            source.readSerializable() as BigDecimal,
            // Breakdown is written as a size followed by the bare items
            List(source.readInt()) { TotalBreakdown.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<Total?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel: the amount as a Serializable, then the count,
     * then each item. Changing the order corrupts reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
        dest.writeInt(breakdown.size)
        breakdown.forEach { it.writeToParcel(dest, flags) }
    }
}
