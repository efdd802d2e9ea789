/*
 * Implements the remote repository by delegating straight to the Retrofit service, returning its
 * ApiResult unchanged with no mapping, caching or retry.
 */
package com.soldevik.aws.arch.remote

import com.soldevik.httpclient.ApiResult

class AWSConfigurationRemoteRepoImpl(
    private val awsConfigurationService: AWSConfigurationService
) : AWSConfigurationRemoteRepo {

    override suspend fun getConfiguration(): ApiResult<AwsConfigurationResponse> {
        return awsConfigurationService.getConfiguration()
    }
}
