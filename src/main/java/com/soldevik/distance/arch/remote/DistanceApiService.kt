package com.soldevik.distance.arch.remote

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The Distance Matrix call. The certificate and package headers let a key restricted to the app
 * be used.
 */
interface DistanceApiService {

    @GET("maps/api/distancematrix/json")
    suspend fun getDistanceData(
        @Query("origins") origins: String,
        @Query("destinations") destinations: String,
        @Query("mode") mode: String,
        @Query("key") key: String,
        @Header("X-Android-Cert") sha1Cert: String,
        @Header("X-Android-Package") androidPackage: String
    ): DistanceResponse
}
