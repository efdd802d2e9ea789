/*
 * Declares the use case that returns the S3 configuration as a Result.
 */
package com.soldevik.aws.arch

import com.soldevik.aws.models.S3Configuration
import com.soldevik.interactor.ResultUseCase

interface GetS3ConfigurationUseCase : ResultUseCase<S3Configuration, Unit>
