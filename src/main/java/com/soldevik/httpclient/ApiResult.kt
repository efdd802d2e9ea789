/*
 * Represents a call outcome as success data, server errors plus status code, a connectivity
 * IOException, or any other failure.
 */
package com.soldevik.httpclient

import java.io.IOException

sealed class ApiResult<out T> {
    data class ApiSuccess<T>(val data: T) : ApiResult<T>()
    data class ApiError(val errors: List<ResponseError>, val code: Int) : ApiResult<Nothing>()
    data class NetworkError(val error: IOException) : ApiResult<Nothing>()
    data class UnknownError(val error: Throwable?) : ApiResult<Nothing>()
}

/**
 * Wraps success data in a one-element list, or null when the data is null; every failure case
 * passes through unchanged.
 */
fun <T> ApiResult<T>.conformToListResult() = when (this) {
    is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(data?.let { listOf(it) })
    is ApiResult.ApiError -> this
    is ApiResult.NetworkError -> this
    is ApiResult.UnknownError -> this
}
