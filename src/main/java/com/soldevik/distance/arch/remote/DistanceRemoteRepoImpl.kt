/*
 * Implements the repo by forwarding each request to DistanceApiService. It adds the API key,
 * certificate hash and package name that were fixed at construction, so callers pass only the
 * route and the mode.
 */
package com.soldevik.distance.arch.remote

class DistanceRemoteRepoImpl(private val distanceApiService: DistanceApiService,
                             private val distanceApiKey: String,
                             private val sha1Cert: String,
                             private val androidPackage: String) : DistanceRemoteRepo {

    override suspend fun getDistanceData(origins: String, destinations: String, mode: DistanceMode)
        : DistanceResponse {
        // Sends the mode's string value, not the enum constant.
        return distanceApiService.getDistanceData(origins, destinations, mode.value,
                distanceApiKey, sha1Cert, androidPackage)
    }
}
