/*
 * Builds a fake AWSConfigurationRemoteRepo for tests. Setters replace a StatefulMock field and
 * return the builder for chaining. The built object reads that field on every call, so later
 * setter calls still affect it.
 */
package com.soldevik.aws.arch.remote

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.httpclient.ApiResult

class FakeAWSConfigurationRemoteRepoBuilder {

    private var getConfiguration: StatefulMock<ApiResult<AwsConfigurationResponse>> =
        StatefulMock.Fallback()

    fun getConfigurationSuccessfully(getConfiguration: ApiResult<AwsConfigurationResponse>): FakeAWSConfigurationRemoteRepoBuilder {
        this.getConfiguration = StatefulMock.WithValue(getConfiguration)
        return this
    }

    /**
     * This failure is an exception set on the mock; an unsuccessful ApiResult is passed through
     * getConfigurationSuccessfully instead.
     */
    fun getConfigurationFailure(exception: Exception = TestException()): FakeAWSConfigurationRemoteRepoBuilder {
        getConfiguration = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): AWSConfigurationRemoteRepo = object : AWSConfigurationRemoteRepo {

        override suspend fun getConfiguration(): ApiResult<AwsConfigurationResponse> {
            return this@FakeAWSConfigurationRemoteRepoBuilder.getConfiguration.getUnbundled()
        }
    }
}
