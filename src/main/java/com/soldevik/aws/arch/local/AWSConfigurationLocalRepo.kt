/*
 * Declares suspend save and load of a nullable AwsConfiguration kept on the device.
 */
package com.soldevik.aws.arch.local

import com.soldevik.aws.models.AwsConfiguration

interface AWSConfigurationLocalRepo {
    suspend fun saveConfiguration(configuration: AwsConfiguration?)
    suspend fun getConfiguration(): AwsConfiguration?
}
