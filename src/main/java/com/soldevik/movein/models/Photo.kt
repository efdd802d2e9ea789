/*
 * Holds a photo's base URL and file name, with no other data.
 */
package com.soldevik.movein.models

data class Photo(
    val baseURL: String,
    val filename: String
)
