/*
 * Maps Photos into preview items, building each URL from the shared base URL and one image id.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.items

import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.reservation.models.Photos
import javax.inject.Inject

class PropertyPhotosPreviewMapper @Inject constructor(
    private val dynamicUrlCreator: DynamicUrlCreator
) {

    /**
     * Item order follows imageIds, and empty imageIds yields an empty list.
     */
    fun map(photos: Photos): List<PreviewPhotoItem> = photos.imageIds.map { imagePath ->
        PreviewPhotoItem.GenericPreviewPhotoItem(
            photoUrl = dynamicUrlCreator.createUrl(photos.baseUrl, imagePath)
        )
    }

}
