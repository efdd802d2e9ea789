/*
 * Implements the repository by passing each reservation id unchanged to the API service and
 * returning its ApiResult as is.
 */
package com.soldevik.extensibility.arch.remote

class ExtensibilityRemoteRepoImpl(private val extensibilityAPIService: ExtensibilityAPIService) : ExtensibilityRemoteRepo {

    override suspend fun fetchExtensibility(reservationId: String) =
        extensibilityAPIService.fetchExtensibility(reservationId)
}
