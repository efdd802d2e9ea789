/*
 * Builds a test double of AWSConfigurationLocalRepo whose two methods replay outcomes set up
 * beforehand through chained calls. Each setter replaces a StatefulMock field and returns the
 * builder. The object from build reads those fields through the outer-class reference on every
 * call, so setters used after build still change its behaviour.
 */
package com.soldevik.aws.arch.local

import com.soldevik.aws.models.AwsConfiguration
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeAWSConfigurationLocalRepoBuilder {

    /**
     * Starts as a Fallback built without arguments until a setter replaces it.
     */
    private var saveConfiguration: StatefulMock<Unit> = StatefulMock.Fallback()

    private var getConfiguration: StatefulMock<AwsConfiguration?> = StatefulMock.Fallback()

    fun saveConfigurationSuccessfully(): FakeAWSConfigurationLocalRepoBuilder {
        saveConfiguration = StatefulMock.WithValue(Unit)
        return this
    }

    fun getConfigurationSuccessfully(getConfiguration: AwsConfiguration?): FakeAWSConfigurationLocalRepoBuilder {
        this.getConfiguration = StatefulMock.WithValue(getConfiguration)
        return this
    }

    fun saveConfigurationFailure(exception: Exception = TestException()): FakeAWSConfigurationLocalRepoBuilder {
        saveConfiguration = StatefulMock.Fallback(exception)
        return this
    }

    fun getConfigurationFailure(exception: Exception = TestException()): FakeAWSConfigurationLocalRepoBuilder {
        getConfiguration = StatefulMock.Fallback(exception)
        return this
    }


    fun build(): AWSConfigurationLocalRepo = object : AWSConfigurationLocalRepo {

        override suspend fun saveConfiguration(configuration: AwsConfiguration?) {
            // The configuration argument is ignored; the outcome comes only from the configured
            // mock.
            this@FakeAWSConfigurationLocalRepoBuilder.saveConfiguration.getUnbundled()
        }

        override suspend fun getConfiguration(): AwsConfiguration? {
            return this@FakeAWSConfigurationLocalRepoBuilder.getConfiguration.getUnbundled()
        }
    }
}
