/*
 * Contract for building density-specific image URLs, either for a base path or for one photo.
 */
package com.soldevik.densityurl

interface DynamicUrlCreator {

    fun createBaseUrl(baseUrl: String): String

    fun createUrl(baseUrl: String, photoName: String): String
}
