/*
 * Metadata keys used in My Place event maps; each title becomes a map key string.
 */
package com.soldevik.myplace.analytics

enum class MyPlaceProperties(
    val title: String
) {
    TYPE("type"),
    SOURCE("source"),
    STORY("story")
}
