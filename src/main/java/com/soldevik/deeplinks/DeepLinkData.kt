/*
 * Models what a deep link carries as three Parcelable variants: no data, a bare reservation id, or
 * a full URI with its query parameters. Each variant writes its own parcel layout, and its CREATOR
 * reads the same fields back in the same order, so writeToParcel and createFromParcel must change
 * together.
 */
package com.soldevik.deeplinks

import android.os.Parcel
import android.os.Parcelable

sealed class DeepLinkData : Parcelable {

    data object NoData : DeepLinkData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int, which the CREATOR reads and discards before returning the
            // singleton.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoData> {
            override fun createFromParcel(parcel: Parcel): NoData {
                parcel.readInt()
                return NoData
            }

            override fun newArray(size: Int): Array<NoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BundleData(
        val reservationId: String?,
    ) : DeepLinkData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null reservationId is written as a null string and comes back as null from
            // readString.
            dest.writeString(reservationId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BundleData> {
                override fun createFromParcel(parcel: Parcel): BundleData {
                    return BundleData(reservationId = parcel.readString())
                }

                override fun newArray(size: Int): Array<BundleData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class UriData(
        val uri: String,
        val params: Map<String, String>,
    ) : DeepLinkData() {
        /**
         * The reservation id comes from the bookingId query parameter, or is null when the link
         * has none.
         */
        val reservationId get() = params["bookingId"]

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uri)
            // The layout is the uri, then the entry count, then each key followed by its value;
            // the CREATOR uses the count to know how many pairs to read.
            dest.writeInt(params.size)
            for ((key, value) in params) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UriData> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): UriData {
                    val uri = parcel.readString()
                    val paramsSize = parcel.readInt()
                    val params = buildMap<String?, String?>(paramsSize) {
                        repeat(paramsSize) {
                            // The key is read before the value, mirroring writeToParcel.
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                    return UriData(
                        uri = uri!!,
                        params = params as Map<String, String>,
                    )
                }

                override fun newArray(size: Int): Array<UriData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
