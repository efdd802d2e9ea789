/*
 * Shows the photo URIs passed in the "photoUriList" intent extra as snapping pages in a
 * RecyclerView fed by PreviewPhotosAdapter. onCreate builds one zoomable item per URI. If the
 * extra is absent, it shows a toast and closes, as does the up button.
 */
package com.soldevik.guestapp.features.attachments.preview.photos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.PreviewPhotosAdapter
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.items.ZoomablePreviewPhotoItem
import com.soldevik.photopreview.databinding.ActivityPreviewPhotosBinding

import dagger.hilt.android.AndroidEntryPoint

import androidx.recyclerview.widget.PagerSnapHelper

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class PreviewPhotosActivity : Hilt_PreviewPhotosActivity() {

    @Inject
    lateinit var bgImageLoader: BGImageLoader

    /**
     * Inflated on first access in onCreate; NONE skips locking, so it must only be touched from
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPreviewPhotosBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        // Null when the intent, its extras or the key are missing; API 33 and later use the typed
        // getter.
        val photoUriList = intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelableArrayList("photoUriList", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelableArrayList<Uri>("photoUriList")
            }
        }
        // An empty list still takes this branch and shows no pages.
        if (photoUriList != null) {
            // Makes each scroll settle on exactly one photo.
            PagerSnapHelper().attachToRecyclerView(binding.previewPhotosList)

            val previewPhotosAdapter = PreviewPhotosAdapter(bgImageLoader) {}
            binding.previewPhotosList.adapter = previewPhotosAdapter
            // Order is kept, so two URIs give two pages in the same order.
            previewPhotosAdapter.submitList(photoUriList.map {
                ZoomablePreviewPhotoItem(it.toString())
            })
        } else {
            exitWhenFilesNotExist()
        }
    }

    /**
     * Home is the up arrow enabled in onCreate; returning true consumes the click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun exitWhenFilesNotExist() {
        Toast.makeText(applicationContext, R.string.photo_previewer_file_not_available, Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {

        /**
         * Sets only the target class; the "photoUriList" extra read in onCreate must be added to
         * the returned intent.
         */
        fun callingIntent(context: Context): Intent = Intent(context, PreviewPhotosActivity::class.java)
    }
}
