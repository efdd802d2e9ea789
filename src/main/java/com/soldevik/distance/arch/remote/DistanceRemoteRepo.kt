/*
 * Fetches distance data between origins and destinations for one travel mode.
 */
package com.soldevik.distance.arch.remote

interface DistanceRemoteRepo {

    suspend fun getDistanceData(origins: String, destinations: String, mode: DistanceMode)
        : DistanceResponse
}
