/*
 * Declares the use case that returns Cognito credentials as a Result, failing with
 * MissingCognitoCredentials when none are stored.
 */
package com.soldevik.aws.arch

import com.soldevik.aws.models.CognitoCredentials
import com.soldevik.interactor.ResultUseCase

interface GetCognitoCredentialsUseCase : ResultUseCase<CognitoCredentials, Unit> {

    data class MissingCognitoCredentials(override val message: String? = "Cognito's credentials are missing") : Exception(message)
}
