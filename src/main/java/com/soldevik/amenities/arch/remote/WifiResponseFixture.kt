/*
 * Builds a WifiResponse whose ssid and password default to their own field names.
 */
package com.soldevik.amenities.arch.remote

fun createWifiResponse(
    ssid: String = "ssid",
    password: String = "password"
) = WifiResponse(
          ssid = ssid,
          password = password
      )
