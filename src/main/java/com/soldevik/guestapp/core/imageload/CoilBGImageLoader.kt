/*
 * Implements the image-loader contract on top of Coil's shared loader. Each call builds one
 * request for the photo URL with the view as target, applies crossfade, the placeholder and error
 * images and an optional shape transformation, and forwards Coil's four request callbacks to the
 * caller's listener. The request is then enqueued.
 */
package com.soldevik.guestapp.core.imageload

import android.widget.ImageView

import coil.Coil
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.soldevik.guestapp.core.imageload.shape.createTransformation

object CoilBGImageLoader : BGImageLoader {
    override fun loadImage(
        imageView: ImageView,
        loadImageParams: LoadImageParams,
        bgImageLoaderListener: BGImageLoaderListener,
    ) {
        val photoUrl = loadImageParams.photoUrl

        // Coil.imageLoader returns Coil's singleton loader, so every call shares its caches.
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)

        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(photoUrl)
            .target(imageView)
            .apply {
                crossfade(true)
                placeholder(loadImageParams.placeholder)
                error(loadImageParams.error)
                // Coil's result objects are dropped here; the caller's listener only learns which
                // of the four outcomes occurred.
                listener(
                    object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                            bgImageLoaderListener.onStart()
                        }

                        override fun onCancel(request: ImageRequest) {
                            bgImageLoaderListener.onCancel()
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            bgImageLoaderListener.onError()
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            bgImageLoaderListener.onSuccess()
                        }
                    },
                )
                // When createTransformation returns null, no transformation is added and the image
                // keeps its original shape.
                loadImageParams.imageShape.createTransformation()?.let { transformation ->
                    transformations(transformation)
                }
            }.build()

        // enqueue returns at once; the image reaches the view and the listener is called later.
        imageLoader.enqueue(imageRequest)
    }
}
