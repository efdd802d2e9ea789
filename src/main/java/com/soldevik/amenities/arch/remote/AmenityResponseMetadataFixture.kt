/*
 * Builds an AmenityResponseMetadata with a default for every field; callers override only the
 * arguments they need, and any may be null.
 */
package com.soldevik.amenities.arch.remote

fun createAmenityResponseMetadata(
    wifi: WifiResponse? = createWifiResponse(),
    heating: HeatingResponse? = createHeatingResponse(),
    cooling: CoolingResponse? = createCoolingResponse(),
    laundry: LaundryResponse? = createLaundryResponse(),
    parking: ParkingResponse? = createParkingResponse(),
    phone: String? = "phone"
) = AmenityResponseMetadata(
    wifi = wifi,
    heating = heating,
    cooling = cooling,
    laundry = laundry,
    parking = parking,
    phone = phone
)
