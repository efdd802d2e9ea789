/*
 * Queues a Coil image request for a URL and returns without waiting for the result.
 */
package com.soldevik.guestapp.core.imageload.preload

import android.content.Context
import coil.Coil
import coil.request.ImageRequest

class CoilBGImagePreLoader(context: Context) : BGImagePreLoader {

    /**
     * Stores the application context so that a passed-in activity is not retained.
     */
    private val applicationContext = context.applicationContext

    override fun preLoad(photoUrl: String) {
        val request = ImageRequest.Builder(applicationContext)
            .data(photoUrl)
            .build()

        Coil.imageLoader(applicationContext).enqueue(request)
    }
}
