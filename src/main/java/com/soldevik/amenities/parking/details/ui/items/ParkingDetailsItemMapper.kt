/*
 * Declares turning a reservation and its parking data into a list of detail rows, with a separate,
 * nullable conversion for video rows.
 */
package com.soldevik.amenities.parking.details.ui.items

import com.soldevik.reservation.models.BluegroundParking
import com.soldevik.reservation.models.Reservation
import com.soldevik.videos.models.Video

interface ParkingDetailsItemMapper {

    fun map(reservation: Reservation, parking: BluegroundParking): List<ParkingDetailsItem>

    fun toVideosItem(videos: List<Video>): ParkingDetailsItem.VideoParkingDetailsItem?
}
