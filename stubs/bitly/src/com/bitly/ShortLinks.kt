// The short links the Bitly stand-in holds (stubs/bitly), as a Bitly account holds its bitlinks: the short link's host
// and path, and the long link it expands to (the sample guest's reservation in stubs/backend/data).
package com.bitly

internal val shortLinks = mapOf(
    "go.rentals.example/welcome" to "https://www.rentals.example/app/inbox?bookingId=res-1001&inboxItemId=1&source=sms",
)
