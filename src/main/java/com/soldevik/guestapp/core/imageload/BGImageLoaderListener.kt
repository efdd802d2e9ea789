/*
 * Callbacks for image-load events; each defaults to doing nothing, so NOOP overrides none.
 */
package com.soldevik.guestapp.core.imageload

interface BGImageLoaderListener {
    fun onStart() {}
    fun onCancel() {}
    fun onError() {}
    fun onSuccess() {}

    companion object {
        val NOOP: BGImageLoaderListener = object : BGImageLoaderListener {}
    }
}
