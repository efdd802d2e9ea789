/*
 * Exposes the two root URLs that the network clients are built against.
 */
package com.soldevik.guestapp.di.network

interface BaseUrlProvider {
    val baseUrl: String
    val googleApisUrl: String
}
