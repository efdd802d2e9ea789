/*
 * Optional wifi, heating, cooling, laundry and parking details plus a phone string, each nullable.
 */
package com.soldevik.amenities.arch.remote

data class AmenityResponseMetadata(
    val wifi: WifiResponse?,
    val heating: HeatingResponse?,
    val cooling: CoolingResponse?,
    val laundry: LaundryResponse?,
    val parking: ParkingResponse?,
    val phone: String?
)
