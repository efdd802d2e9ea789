/*
 * Declares loading an image into an ImageView; the listener defaults to one that ignores every
 * event.
 */
package com.soldevik.guestapp.core.imageload

import android.widget.ImageView

interface BGImageLoader {
    fun loadImage(
        image: ImageView,
        params: LoadImageParams,
        listener: BGImageLoaderListener = BGImageLoaderListener.NOOP,
    )
}
