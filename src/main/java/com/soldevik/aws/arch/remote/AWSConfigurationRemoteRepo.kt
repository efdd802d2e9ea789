/*
 * Declares a suspend fetch of the configuration response wrapped in an ApiResult.
 */
package com.soldevik.aws.arch.remote

import com.soldevik.httpclient.ApiResult

interface AWSConfigurationRemoteRepo {
    suspend fun getConfiguration(): ApiResult<AwsConfigurationResponse>
}
