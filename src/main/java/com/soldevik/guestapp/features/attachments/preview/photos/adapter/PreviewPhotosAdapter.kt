/*
 * A RecyclerView adapter that shows previewed photos in one of two layouts, zoomable or
 * non-zoomable, chosen by each item's view type. Each view holder casts the bound item to its own
 * subtype, starts an image load through the shared image loader, and sends root-view clicks to
 * onPhotoClick with the item's uri. Each holder keeps one listener object across binds. bindPhoto
 * stores the current item in that listener before it starts the load. The listener's callbacks
 * switch the placeholder, progress label and retry button between loading, loaded and failed
 * states, and a retry reloads whichever item was stored last.
 */
package com.soldevik.guestapp.features.attachments.preview.photos.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soldevik.designsystem.R as BGDesignSystemR
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.adapter.NoOpDiffCallback
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.guestapp.core.imageload.BGImageLoaderListener
import com.soldevik.guestapp.core.imageload.LoadImageParams
import com.soldevik.guestapp.core.imageload.shape.ImageShape
import com.soldevik.guestapp.databinding.ItemPreviewPhotoNonZoomableBinding
import com.soldevik.guestapp.databinding.ItemPreviewPhotoZoomableBinding
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.items.NonZoomablePreviewPhotoItem
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.items.PreviewPhotoItem
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.items.PreviewPhotoItem.Companion.NON_ZOOMABLE_VIEW_TYPE
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.items.PreviewPhotoItem.Companion.ZOOMABLE_VIEW_TYPE
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.items.ZoomablePreviewPhotoItem
import com.soldevik.view.extensions.floatDimen
import com.soldevik.view.extensions.onClickWithDebounce

/**
 * The single bgImageLoader instance serves every holder this adapter creates. onPhotoClick
 * receives only the uri of the clicked item.
 */
class PreviewPhotosAdapter(
    private val bgImageLoader: BGImageLoader,
    private val onPhotoClick: (uri: String) -> Unit,
) : ViewBindingAdapter<PreviewPhotoItem, ViewBinding>(NoOpDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PreviewPhotoItem, out ViewBinding> {
        val layoutInflater = parent.layoutInflater
        // The view type must match the item subclass, because each holder's bind casts to that
        // subclass. Any other value is passed to throwUnknownViewTypeException.
        return when (viewType) {
            ZOOMABLE_VIEW_TYPE -> {
                // The layout is inflated with attachToRoot false because RecyclerView attaches
                // item views itself.
                ZoomablePreviewPhotoItemVH(
                    ItemPreviewPhotoZoomableBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    )
                )
            }
            NON_ZOOMABLE_VIEW_TYPE -> {
                NonZoomablePreviewPhotoItemVH(
                    ItemPreviewPhotoNonZoomableBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    )
                )
            }
            else -> throwUnknownViewTypeException(viewType)
        }
    }

    inner class NonZoomablePreviewPhotoItemVH(binding: ItemPreviewPhotoNonZoomableBinding) :
        ViewBindingViewHolder<PreviewPhotoItem, ItemPreviewPhotoNonZoomableBinding>(binding) {

        /**
         * The listener is created once per holder and reused on every bind. Its item field is
         * overwritten each time, so callbacks and retry always refer to the item bound most
         * recently.
         */
        private val photoLoadListener = object : BGImageLoaderListener {

            lateinit var item: NonZoomablePreviewPhotoItem

            // This callback resets the views to the loading state. A recycled holder may still
            // show the failed state from an earlier item.
            override fun onStart() {
                with(binding) {
                    buttonRetry.visibility = View.GONE
                    imagePlaceholder.visibility = View.VISIBLE
                    imagePlaceholder.setImageResource(BGDesignSystemR.drawable.il_image)
                    labelImageProgress.visibility = View.VISIBLE
                    labelImageProgress.setText(R.string.photo_previewer_image_loading)
                }
            }

            // Once the image is loaded, the photo view is left alone in its place and all three
            // overlay views are hidden.
            override fun onSuccess() {
                with(binding) {
                    imagePlaceholder.visibility = View.GONE
                    labelImageProgress.visibility = View.GONE
                    buttonRetry.visibility = View.GONE
                }
            }

            // On failure, placeholder and label visibility are left as onStart set them. Only the
            // icon and text change, and the retry button is shown.
            override fun onError() {
                with(binding) {
                    buttonRetry.visibility = View.VISIBLE
                    // The lambda reads item when it is clicked, not when it is set. A retry
                    // therefore calls bindPhoto for the item bound last, which starts a new load
                    // with this same listener.
                    buttonRetry.onClickWithDebounce(listener = { bindPhoto(item) })
                    imagePlaceholder.setImageResource(BGDesignSystemR.drawable.il_floor_sign)
                    labelImageProgress.setText(R.string.photo_previewer_image_downloading_failed)
                }
            }
        }

        override fun bind(item: PreviewPhotoItem) {
            // The cast throws ClassCastException if the item at this position is not the
            // non-zoomable subtype.
            item as NonZoomablePreviewPhotoItem
            bindPhoto(item)
            bindClick(item)
        }

        /**
         * This method is public so that the listener's retry can call it. It sets the item before
         * loading, so callbacks fired during the load already see the new item. Corners are
         * rounded with the keyline_4 dimension as the radius.
         */
        fun bindPhoto(item: NonZoomablePreviewPhotoItem) {
            photoLoadListener.item = item
            bgImageLoader.loadImage(
                image = binding.photoPreviewer,
                params = LoadImageParams(
                    imageAddress = item.uri,
                    shape = ImageShape.AllRounded(resources.floatDimen(BGDesignSystemR.dimen.keyline_4)),
                ),
                listener = photoLoadListener,
            )
        }

        /**
         * Every bind replaces the root's click handler, so a recycled view reports the uri of its
         * current item.
         */
        private fun bindClick(item: NonZoomablePreviewPhotoItem) {
            binding.root.onClickWithDebounce(listener = { onPhotoClick(item.uri) })
        }
    }

    /**
     * This holder follows the same load, retry and click flow as the non-zoomable holder. The only
     * difference is that the image is loaded without rounded corners.
     */
    inner class ZoomablePreviewPhotoItemVH(binding: ItemPreviewPhotoZoomableBinding) :
        ViewBindingViewHolder<PreviewPhotoItem, ItemPreviewPhotoZoomableBinding>(binding) {

        private val photoLoadListener = object : BGImageLoaderListener {

            lateinit var item: ZoomablePreviewPhotoItem

            override fun onStart() {
                with(binding) {
                    buttonRetry.visibility = View.GONE
                    imagePlaceholder.visibility = View.VISIBLE
                    imagePlaceholder.setImageResource(BGDesignSystemR.drawable.il_image)
                    labelImageProgress.visibility = View.VISIBLE
                    labelImageProgress.setText(R.string.photo_previewer_image_loading)
                }
            }

            override fun onSuccess() {
                with(binding) {
                    imagePlaceholder.visibility = View.GONE
                    labelImageProgress.visibility = View.GONE
                    buttonRetry.visibility = View.GONE
                }
            }

            override fun onError() {
                with(binding) {
                    buttonRetry.visibility = View.VISIBLE
                    buttonRetry.onClickWithDebounce(listener = { bindPhoto(item) })
                    imagePlaceholder.setImageResource(BGDesignSystemR.drawable.il_floor_sign)
                    labelImageProgress.setText(R.string.photo_previewer_image_downloading_failed)
                }
            }
        }

        override fun bind(item: PreviewPhotoItem) {
            // The cast throws ClassCastException if the item is not the zoomable subtype.
            item as ZoomablePreviewPhotoItem
            bindPhoto(item)
            bindClick(item)
        }

        /**
         * The image uses ImageShape.Rectangle instead of a rounded shape, and the item is stored
         * before the load starts so that retry reloads it.
         */
        fun bindPhoto(item: ZoomablePreviewPhotoItem) {
            photoLoadListener.item = item
            bgImageLoader.loadImage(
                image = binding.photoPreviewer,
                params = LoadImageParams(
                    imageAddress = item.uri,
                    shape = ImageShape.Rectangle,
                ),
                listener = photoLoadListener,
            )
        }

        private fun bindClick(item: ZoomablePreviewPhotoItem) {
            binding.root.onClickWithDebounce(listener = { onPhotoClick(item.uri) })
        }
    }
}
