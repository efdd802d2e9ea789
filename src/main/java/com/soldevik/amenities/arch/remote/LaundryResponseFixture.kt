/*
 * Builds laundry response objects with placeholder defaults, so callers override only the fields
 * they need. Each builder nests the next one, so createLaundryDetailResponse embeds a zero-valued
 * price by default.
 */
package com.soldevik.amenities.arch.remote

import java.math.BigDecimal

fun createLaundryResponse(
  items: List<LaundryDetailResponse> = emptyList()
) = LaundryResponse(items)

fun createLaundryDetailResponse(
  type: String = "type",
  location: String = "location",
  charged: Boolean = false,
  price: LaundryPriceResponse = createLaundryPriceResponse()
) = LaundryDetailResponse(type, location, charged, price)

fun createLaundryPriceResponse(
  value: BigDecimal = BigDecimal.ZERO,
  currency: String = "currency"
) = LaundryPriceResponse(value, currency)
