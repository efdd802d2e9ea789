package com.soldevik.aws.models

import com.soldevik.aws.arch.remote.AwsConfigurationResponse

/**
 * This class is responsible to map the [AwsConfigurationResponse] response into an [AwsConfiguration] class,
 * and an [AwsConfiguration] into [CognitoCredentials] and an [S3Configuration].
 */
class AwsConfigurationMapper {

  /**
   * Copies each field one to one, with no checks or changes.
   */
  fun toDomain(response: AwsConfigurationResponse): AwsConfiguration {
    return AwsConfiguration(
        identityId = response.identityId,
        token = response.token,
        fileUploadBucketName = response.fileUploadBucketName,
        fileUploadPath = response.fileUploadPath
    )
  }

  /**
   * Keeps only the identity and token. The bucket and path are dropped.
   */
  fun toCognitoCredentials(configuration: AwsConfiguration): CognitoCredentials {
    return CognitoCredentials(
        identityId = configuration.identityId,
        token = configuration.token
    )
  }

  /**
   * Keeps only the bucket and path. The credentials are dropped.
   */
  fun toS3Configuration(configuration: AwsConfiguration): S3Configuration {
    return S3Configuration(
        fileUploadBucketName = configuration.fileUploadBucketName,
        fileUploadPath = configuration.fileUploadPath
    )
  }
}
