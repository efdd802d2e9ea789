/*
 * Actions the parking details screen sends: load one parking by id, or open a map address or
 * video.
 */
package com.soldevik.amenities.parking.details.arch.viewmodel

sealed class ParkingDetailsIntent {
    data class LoadData(val parkingId: String) : ParkingDetailsIntent()
    data class OpenMap(val address: String) : ParkingDetailsIntent()
    data class OpenVideo(val videoId: String) : ParkingDetailsIntent()
}
