/*
 * Parcelable pair of a photo base URL and its image ids.
 */
package com.soldevik.reservation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyPhotos(
    val baseUrl: String,
    val imageIds: List<String>
) : Parcelable
