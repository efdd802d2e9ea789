package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items

import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.reservation.models.Photos
import javax.inject.Inject

class PropertyPhotoItemMapper @Inject constructor(
    private val dynamicUrlCreator: DynamicUrlCreator
) {

    /**
     * Splits the [Photos.imageIds] into batches of [BATCH_SIZE], maps every batch to
     * [PropertyPhotoItem]s with urls built from [Photos.baseUrl], and flattens the result
     * into one single list.
     *
     * The first image of a batch becomes a [PropertyPhotoItem.SingleItem]; the remaining
     * ones of the same batch become a [PropertyPhotoItem.MultipleItems] entry.
     */
    fun map(photos: Photos): List<PropertyPhotoItem> {
        // Indexes are absolute positions in imageIds. For example, 7 ids chunk into sizes 3, 3 and
        // 1, giving SingleItem(0), TwoItems(1,2), SingleItem(3), TwoItems(4,5) and SingleItem(6).
        // An empty imageIds yields an empty list.
        return photos.imageIds.chunked(BATCH_SIZE)
            .mapIndexed { firstPhotoInTheBatchIndex, batch ->
                mapBasedOnBatchSize(firstPhotoInTheBatchIndex * BATCH_SIZE, photos.baseUrl, batch)
            }
            .flatten()
    }

    /**
     * firstPhotoInTheBatchIndex is the absolute index of the batch's first photo, so the others
     * are offsets +1 and +2 from it.
     */
    private fun mapBasedOnBatchSize(
        firstPhotoInTheBatchIndex: Int,
        baseUrl: String,
        imageIds: List<@JvmSuppressWildcards String>
    ): List<PropertyPhotoItem> = when (imageIds.size) {
        /**
         * Well, this can never be reached since the main list of image ids is chunked with a size
         * and therefore this batch can never be empty.
         * Show empty list since we can't do anything if this list provided is empty.
         */
        0 -> emptyList()
        // Only the last batch can hold fewer than BATCH_SIZE ids, so sizes 1 and 2 appear only at
        // the end of the list.
        1 -> mapOneItem(firstPhotoInTheBatchIndex, baseUrl, imageIds)
        2 -> mapTwoItems(firstPhotoInTheBatchIndex, baseUrl, imageIds)
        // A size 3 batch is the largest one handled. A batch of any other size reaches the error
        // branch.
        3 -> mapThreeItems(firstPhotoInTheBatchIndex, baseUrl, imageIds)
        else -> error("Batch size is $BATCH_SIZE but a batch with ${imageIds.size} was provided!")
    }

    private fun mapOneItem(
        firstPhotoInTheBatchIndex: Int,
        baseUrl: String,
        imageIds: List<String>
    ) = listOf<PropertyPhotoItem>(
        PropertyPhotoItem.SingleItem(
            index = firstPhotoInTheBatchIndex,
            photoUrl = dynamicUrlCreator.createUrl(baseUrl = baseUrl, photoName = imageIds.first())
        )
    )

    private fun mapTwoItems(
        firstPhotoInTheBatchIndex: Int, baseUrl: String, imageIds: List<String>
    ) = listOf<PropertyPhotoItem>(
        PropertyPhotoItem.SingleItem(
            index = firstPhotoInTheBatchIndex,
            photoUrl = dynamicUrlCreator.createUrl(baseUrl = baseUrl, photoName = imageIds[0])
        ),
        PropertyPhotoItem.MultipleItems.OneItem(
            index = firstPhotoInTheBatchIndex + 1,
            photoUrl = dynamicUrlCreator.createUrl(baseUrl = baseUrl, photoName = imageIds[1])
        )
    )

    private fun mapThreeItems(
        firstPhotoInTheBatchIndex: Int, baseUrl: String, imageIds: List<String>
    ) = listOf<PropertyPhotoItem>(
        PropertyPhotoItem.SingleItem(
            index = firstPhotoInTheBatchIndex,
            photoUrl = dynamicUrlCreator.createUrl(baseUrl = baseUrl, photoName = imageIds[0])
        ),
        PropertyPhotoItem.MultipleItems.TwoItems(
            firstPhotoIndex = firstPhotoInTheBatchIndex + 1,
            firstPhotoUrl = dynamicUrlCreator.createUrl(
                baseUrl = baseUrl,
                photoName = imageIds[1]
            ),
            secondPhotoIndex = firstPhotoInTheBatchIndex + 2,
            secondPhotoUrl = dynamicUrlCreator.createUrl(
                baseUrl = baseUrl,
                photoName = imageIds[2]
            )
        )
    )

    companion object {
        // Raising this value needs a matching branch in mapBasedOnBatchSize. Without one, every
        // full batch throws.
        const val BATCH_SIZE = 3
    }
}
