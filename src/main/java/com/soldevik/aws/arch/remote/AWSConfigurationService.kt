/*
 * Declares a Retrofit GET on the service-credentials path that returns the parsed configuration
 * inside an ApiResult.
 */
package com.soldevik.aws.arch.remote

import com.soldevik.httpclient.ApiResult
import retrofit2.http.GET

interface AWSConfigurationService {

    @GET("/api/service-credentials")
    suspend fun getConfiguration(): ApiResult<AwsConfigurationResponse>
}
