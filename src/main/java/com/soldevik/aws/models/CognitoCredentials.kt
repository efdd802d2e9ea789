/*
 * Pairs identityId with token, copied from AwsConfiguration by AwsConfigurationMapper.
 */
package com.soldevik.aws.models

data class CognitoCredentials(
  val identityId: String,
  val token: String
)
