/*
 * Wraps the list of picker outcomes and parcels it by hand. writeToParcel writes the item count
 * and then each item. createFromParcel reads the count first and then exactly that many items, so
 * both sides must keep this order and layout.
 */
package com.soldevik.filepicker.arch

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class FilePickerResult(
    val results: List<ResultType>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FilePickerResult> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FilePickerResult {
            val itemsSize = parcel.readInt()
            val items = ArrayList<ResultType?>(itemsSize)
            for (i in 0 until itemsSize) {
                // Reading with this class's loader lets the ResultType subclasses in this package
                // be resolved when they are unparcelled.
                items.add(parcel.readParcelable(FilePickerResult::class.java.classLoader))
            }

            // Items are passed on as read, without filtering nulls
            return FilePickerResult(items as List<ResultType>)
        }

        override fun newArray(size: Int): Array<FilePickerResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = results
        parcel.writeInt(items.size)
        items.forEach { parcel.writeParcelable(it, flags) }
    }
}
