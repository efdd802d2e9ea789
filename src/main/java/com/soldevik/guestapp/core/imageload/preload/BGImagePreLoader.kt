/*
 * Defines how to start loading an image from a URL before it is displayed.
 */
package com.soldevik.guestapp.core.imageload.preload

interface BGImagePreLoader {
    fun preLoad(photoUrl: String)
}
