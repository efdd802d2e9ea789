/*
 * Keeps the AwsConfiguration under one fixed key of an EncryptedCache, so each save replaces the
 * previous value and a read returns whatever was last stored.
 */
package com.soldevik.aws.arch.local

import com.soldevik.aws.models.AwsConfiguration
import com.soldevik.guestapp.core.platform.cache.EncryptedCache
import com.soldevik.guestapp.core.platform.cache.Key

class AWSConfigurationLocalRepoImpl(
    private val cache: EncryptedCache
) :
    AWSConfigurationLocalRepo {

    override suspend fun saveConfiguration(configuration: AwsConfiguration?) {
        // A null argument removes the cache entry instead of storing a null value.
        if (configuration == null) cache.remove(Key.AwsConfiguration) else cache.add(Key.AwsConfiguration, configuration)
    }

    override suspend fun getConfiguration(): AwsConfiguration? {
        return cache.get(Key.AwsConfiguration, AwsConfiguration::class)
    }
}
