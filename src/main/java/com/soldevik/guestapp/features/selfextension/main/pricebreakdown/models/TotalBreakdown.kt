/*
 * Wraps one term id as a breakdown entry, parceled as a single string.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcel
import android.os.Parcelable

data class TotalBreakdown(
    val termId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalBreakdown> = Creator()
    }

    class Creator : Parcelable.Creator<TotalBreakdown> {
        /**
         * The !! throws if the parcel holds a null string at this position, but writeToParcel
         * always writes the non-null termId here.
         */
        override fun createFromParcel(source: Parcel): TotalBreakdown = TotalBreakdown(source.readString()!!)

        override fun newArray(size: Int): Array<TotalBreakdown?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(termId)
    }
}
