/*
 * Renders the move-in details screen as a RecyclerView of mixed cards: move-in date and time with
 * an edit entry, location, generic or lock-box instructions, a not-available notice, an assigned
 * associate, photos, videos and dividers. onCreateViewHolder maps each view-type constant to an
 * inner holder that inflates its own layout binding, and each holder casts the MoveInDetailItem it
 * is given to the subtype it expects. Six of the holders split rendering into small bindX helpers:
 * a full bind calls all of them, and a payload bind calls only the helpers for the changed fields
 * the payload lists name. No holder changes screen state. Taps are forwarded to the lambdas passed
 * to the constructor, and the photos holder owns a nested PreviewPhotosAdapter.
 */
package com.soldevik.guestapp.features.movein.details.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import com.soldevik.designsystem.R
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.databinding.LayoutRoundedDivider16dpBinding
import com.soldevik.guestapp.core.adapter.DiffableItemDiffUtil
import com.soldevik.guestapp.core.adapter.LabelField
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.guestapp.core.imageload.LoadImageParams
import com.soldevik.guestapp.core.imageload.shape.ImageShape
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.PreviewPhotosAdapter
import com.soldevik.guestapp.features.attachments.preview.photos.adapter.items.NonZoomablePreviewPhotoItem
import com.soldevik.guestapp.features.movein.details.adapter.diff.BGAssociateMoveInDetailItemPayload
import com.soldevik.guestapp.features.movein.details.adapter.diff.EditMoveInDetailItemPayload
import com.soldevik.guestapp.features.movein.details.adapter.diff.GenericInstructionsMoveInDetailItemPayload
import com.soldevik.guestapp.features.movein.details.adapter.diff.LocationMoveInDetailItemPayload
import com.soldevik.guestapp.features.movein.details.adapter.diff.LockBoxInstructionsMoveInDetailItemPayload
import com.soldevik.guestapp.features.movein.details.adapter.diff.PhotosMoveInDetailItemPayload
import com.soldevik.guestapp.features.movein.details.adapter.items.BGAssociateMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.EditMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.GenericInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.LocationMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.LockBoxInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.BG_ASSOCIATE_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.DIVIDER_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.EDIT_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.GENERIC_INSTRUCTIONS_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.LOCATION_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.LOCK_BOX_INSTRUCTIONS_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.NOT_AVAILABLE_INSTRUCTIONS_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.PHOTOS_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItem.Companion.VIDEOS_VIEW_TYPE
import com.soldevik.guestapp.features.movein.details.adapter.items.NotAvailableInstructionsMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.PhotosMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.adapter.items.VideosMoveInDetailItem
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.GetDirectionsTrigger
import com.soldevik.html.fromHtml
import com.soldevik.movein.databinding.ItemMoveInBgAssocciateBinding
import com.soldevik.movein.databinding.ItemMoveInEditBinding
import com.soldevik.movein.databinding.ItemMoveInGenericInstructionsBinding
import com.soldevik.movein.databinding.ItemMoveInLocationBinding
import com.soldevik.movein.databinding.ItemMoveInLockboxInstructionsBinding
import com.soldevik.movein.databinding.ItemMoveInPhotosBinding
import com.soldevik.movein.databinding.ItemMoveInVideosBinding
import com.soldevik.textresource.asString
import com.soldevik.videos.ui.VideosSection
import com.soldevik.view.extensions.floatDimen
import com.soldevik.view.extensions.onClickWithDebounce

/**
 * Holds no data of its own beyond the image loader and the callback lambdas. Items are compared by
 * DiffableItemDiffUtil, and each holder captures the callbacks through its inner-class link to
 * this adapter. The callbacks receive only plain values: the editable flag, the directions
 * trigger, a phone number, a photo uri or a video link.
 */
internal class MoveInDetailsAdapter(
    private val bgImageLoader: BGImageLoader,
    private val onEditAction: (isEditable: Boolean) -> Unit,
    private val onOpenAddressDetailsAction: (triggerType: GetDirectionsTrigger) -> Unit,
    private val onShareAddressAction: (address: String) -> Unit,
    private val onCallAssignedUserAction: (phone: String) -> Unit,
    private val onSelectPhotoAction: (uri: String) -> Unit,
    val onSelectVideoAction: (link: String) -> Unit
) : ViewBindingAdapter<MoveInDetailItem, ViewBinding>(DiffableItemDiffUtil()) {

    /**
     * The cast is needed because each holder is typed on its own concrete binding, while the
     * adapter works with the base ViewBinding type. The cast is sound only as long as each holder
     * below still extends ViewBindingViewHolder with MoveInDetailItem as its item type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<MoveInDetailItem, ViewBinding> {
        // layoutInflater is an extension on the parent used here. Each inflate call passes the
        // parent with attachToParent set to false, so layout params come from the RecyclerView
        // while attaching is left to the RecyclerView.
        val layoutInflater = parent.layoutInflater
        // The viewType values are the constants from the MoveInDetailItem companion. Adding a new
        // item kind needs a branch here as well as a holder; otherwise its type reaches the else
        // branch.
        return when (viewType) {
            EDIT_VIEW_TYPE -> EditMoveInDetailItemVH(
                binding = ItemMoveInEditBinding.inflate(layoutInflater, parent, false)
            )
            LOCATION_VIEW_TYPE -> LocationMoveInDetailItemVH(
                binding = ItemMoveInLocationBinding.inflate(layoutInflater, parent, false)
            )
            GENERIC_INSTRUCTIONS_VIEW_TYPE -> GenericInstructionsMoveInDetailItemVH(
                binding = ItemMoveInGenericInstructionsBinding.inflate(layoutInflater, parent, false)
            )
            LOCK_BOX_INSTRUCTIONS_VIEW_TYPE -> LockBoxInstructionsMoveInDetailItemVH(
                binding = ItemMoveInLockboxInstructionsBinding.inflate(layoutInflater, parent, false)
            )
            // Reuses the generic-instructions layout, so the same title and text views are filled
            // by a different holder with different content rules.
            NOT_AVAILABLE_INSTRUCTIONS_VIEW_TYPE -> NotAvailableInstructionsMoveInDetailItemVH(
                binding = ItemMoveInGenericInstructionsBinding.inflate(layoutInflater, parent, false)
            )
            BG_ASSOCIATE_VIEW_TYPE -> BGAssociateInstructionsMoveInDetailItemVH(
                binding = ItemMoveInBgAssocciateBinding.inflate(layoutInflater, parent, false)
            )
            PHOTOS_VIEW_TYPE -> PhotosMoveInDetailItemVH(
                binding = ItemMoveInPhotosBinding.inflate(layoutInflater, parent, false)
            )
            VIDEOS_VIEW_TYPE -> VideosMoveInDetailItemVH(
                binding = ItemMoveInVideosBinding.inflate(layoutInflater, parent, false)
            )
            DIVIDER_VIEW_TYPE ->
                DividerItemVH(binding = LayoutRoundedDivider16dpBinding.inflate(layoutInflater, parent, false))
            else -> throwUnknownViewTypeException(viewType)
        } as ViewBindingViewHolder<MoveInDetailItem, ViewBinding>
    }

    /**
     * Binds the card showing the chosen move-in date and time, an optional time-zone label, the
     * edit button and the last-minute-change notice.
     */
    inner class EditMoveInDetailItemVH(
        binding: ItemMoveInEditBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInEditBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {
            // Kotlin smart-casts item after this line. A different subtype arriving here would
            // throw ClassCastException, so view types and item classes must stay paired.
            item as EditMoveInDetailItem
            bindDatetime(item)
            bindTimezone(item)
            bindEditButton(item)
            bindLastMinuteChange(item)
        }

        override fun bind(
            item: MoveInDetailItem,
            payloads: List<Any>
        ) {
            // The base payload handling always runs first. With an empty payload list this method
            // does nothing more, so the field-by-field rebinding below applies only to partial
            // updates.
            super.bind(item, payloads)
            if (payloads.isEmpty()) return

            // Any payload that is not a List is skipped by filterIsInstance. Each element of the
            // lists must be an EditMoveInDetailItemPayload, or the cast below throws. The same
            // field named twice is rebound twice: for payloads [[DATE], [DATE, EDITABLE]],
            // bindDatetime runs twice and bindEditButton once.
            item as EditMoveInDetailItem
            // Payloads arrive as lists of changed fields
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload as EditMoveInDetailItemPayload) {
                    EditMoveInDetailItemPayload.DATE -> {
                        bindDatetime(item)
                    }
                    EditMoveInDetailItemPayload.TIMEZONE -> {
                        bindTimezone(item)
                    }
                    EditMoveInDetailItemPayload.EDITABLE -> {
                        bindEditButton(item)
                    }
                    EditMoveInDetailItemPayload.LAST_MINUTE_CHANGE -> {
                        bindLastMinuteChange(item)
                    }
                }
            }
        }

        private fun bindDatetime(item: EditMoveInDetailItem) {
            // selectDateTime is a text resource that is resolved against the holder's context on
            // every bind, so the formatting lives in the item, not here.
            binding.textMoveInDatetime.text = item.selectDateTime.asString(ctx)
        }

        private fun bindTimezone(item: EditMoveInDetailItem) {
            // LabelField decides visibility. When it is NotVisible the old text is left in place
            // but hidden. When it is Visible the view is shown again, which matters because
            // recycled holders may have hidden it earlier.
            when (val timeZoneLabel = item.timeZoneLabel) {
                LabelField.NotVisible -> {
                    binding.textMoveInTimezone.isVisible = false
                }
                is LabelField.Visible -> {
                    binding.textMoveInTimezone.isVisible = true
                    binding.textMoveInTimezone.text = timeZoneLabel.text.asString(ctx)
                }
            }
        }

        private fun bindEditButton(item: EditMoveInDetailItem) {
            // Only the button's visibility depends on isEditable. The root stays clickable in both
            // cases.
            binding.buttonEditMoveInDatetime.isVisible = item.isEditable

            // The listener sits on the whole card and passes the isEditable value captured at this
            // bind, so a tap on a non-editable card still calls onEditAction, with false.
            // Rebinding on an EDITABLE payload replaces the listener, so the flag the listener
            // sees stays current.
            binding.root.onClickWithDebounce { onEditAction.invoke(item.isEditable) }
        }

        private fun bindLastMinuteChange(item: EditMoveInDetailItem) {
            binding.layoutLastMinuteChange.isVisible = item.shouldShowLastMinuteChange
        }
    }

    /**
     * Binds the address card: address text, optional apartment code and floor, the map snapshot,
     * and two entry points to directions.
     */
    inner class LocationMoveInDetailItemVH(
        binding: ItemMoveInLocationBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInLocationBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {
            item as LocationMoveInDetailItem
            bindAddress(item)
            bindApartment(item)
            bindFloor(item)
            bindMapPhoto(item)
            // These listeners do not depend on item data, so they are set only on a full bind and
            // have no payload entry.
            bindOpenAddressDetailsButton()
        }

        override fun bind(
            item: MoveInDetailItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return

            // Same payload rules as the edit card. Elements must be
            // LocationMoveInDetailItemPayload values, and non-list payloads are ignored.
            item as LocationMoveInDetailItem
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload as LocationMoveInDetailItemPayload) {
                    LocationMoveInDetailItemPayload.ADDRESS -> bindAddress(item)
                    LocationMoveInDetailItemPayload.APARTMENT -> bindApartment(item)
                    LocationMoveInDetailItemPayload.FLOOR -> bindFloor(item)
                    LocationMoveInDetailItemPayload.MAP_PHOTO -> bindMapPhoto(item)
                }
            }
        }

        private fun bindAddress(item: LocationMoveInDetailItem) {
            binding.textAddress.text = item.address
        }

        private fun bindApartment(item: LocationMoveInDetailItem) {
            // The label and the value are shown or hidden together by one flag. The text is still
            // assigned while hidden, so a later show needs no extra rebind.
            binding.labelApartment.isVisible = item.isApartmentCodeVisible
            binding.textApartment.isVisible = item.isApartmentCodeVisible
            binding.textApartment.text = item.apartmentCode
        }

        private fun bindFloor(item: LocationMoveInDetailItem) {
            // The separator has its own flag, separate from isFloorVisible, so the item decides
            // whether a divider sits between the apartment and floor fields.
            binding.floorSeparator.isVisible = item.isFloorSeparatorVisible
            binding.labelFloor.isVisible = item.isFloorVisible
            binding.textFloor.isVisible = item.isFloorVisible
            binding.textFloor.text = item.floor
        }

        private fun bindMapPhoto(item: LocationMoveInDetailItem) {
            // The corner radius is read from the keyline_8 dimension as a float on each call, and
            // the snapshot URL is reloaded through bgImageLoader every time MAP_PHOTO or a full
            // bind occurs.
            val shape = ImageShape.AllRounded(roundedCornersRadius = resources.floatDimen(R.dimen.keyline_8))
            bgImageLoader.loadImage(binding.imageMap, LoadImageParams(item.mapSnapshotUrl, shape))
        }

        private fun bindOpenAddressDetailsButton() {
            // Both controls call the same callback, but with different GetDirectionsTrigger
            // values, so the receiver can tell a map tap (MAP) from a button tap (BUTTON).
            binding.imageMap.onClickWithDebounce { onOpenAddressDetailsAction.invoke(GetDirectionsTrigger.MAP) }
            binding.buttonOpenAddressDetails.onClickWithDebounce { onOpenAddressDetailsAction.invoke(GetDirectionsTrigger.BUTTON) }
        }
    }

    /**
     * Binds a title plus a body of instructions, which is HTML converted with fromHtml before
     * display.
     */
    inner class GenericInstructionsMoveInDetailItemVH(
        binding: ItemMoveInGenericInstructionsBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInGenericInstructionsBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {
            item as GenericInstructionsMoveInDetailItem
            bindTitle(item)
            bindInstructions(item)
        }

        override fun bind(
            item: MoveInDetailItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return

            // Payload elements must be GenericInstructionsMoveInDetailItemPayload values. TITLE
            // and INSTRUCTIONS map one to one onto the two bind helpers.
            item as GenericInstructionsMoveInDetailItem
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload as GenericInstructionsMoveInDetailItemPayload) {
                    GenericInstructionsMoveInDetailItemPayload.TITLE -> bindTitle(item)
                    GenericInstructionsMoveInDetailItemPayload.INSTRUCTIONS -> bindInstructions(item)
                }
            }
        }

        private fun bindTitle(item: GenericInstructionsMoveInDetailItem) {
            binding.textInstructionsTitle.text = item.title.asString(ctx)
        }

        private fun bindInstructions(item: GenericInstructionsMoveInDetailItem) {
            // The instructions string is treated as HTML, so markup in it is rendered as styled
            // text rather than shown literally.
            binding.textInstructions.text = item.instructions.fromHtml()
        }
    }

    /**
     * Binds the lock-box card: title, HTML instructions, a lock-box heading from a string
     * resource, and either the code or a security message.
     */
    inner class LockBoxInstructionsMoveInDetailItemVH(
        binding: ItemMoveInLockboxInstructionsBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInLockboxInstructionsBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {
            item as LockBoxInstructionsMoveInDetailItem
            bindTitle(item)
            bindCode(item)
            bindInstructions(item)
            bindLockBoxTitle(item)
        }

        override fun bind(
            item: MoveInDetailItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return

            // Payload elements must be LockBoxInstructionsMoveInDetailItemPayload values. CODE
            // re-evaluates both the code text and which of the two labels is visible.
            item as LockBoxInstructionsMoveInDetailItem
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload as LockBoxInstructionsMoveInDetailItemPayload) {
                    LockBoxInstructionsMoveInDetailItemPayload.TITLE -> bindTitle(item)
                    LockBoxInstructionsMoveInDetailItemPayload.CODE -> bindCode(item)
                    LockBoxInstructionsMoveInDetailItemPayload.INSTRUCTIONS -> bindInstructions(item)
                    LockBoxInstructionsMoveInDetailItemPayload.LOCKBOX_TITLE -> bindLockBoxTitle(item)
                }
            }
        }

        private fun bindTitle(item: LockBoxInstructionsMoveInDetailItem) {
            binding.textInstructionsTitle.text = item.title.asString(ctx)
        }

        private fun bindCode(item: LockBoxInstructionsMoveInDetailItem) {
            // The security message and the code are mutually exclusive and driven by
            // showSensitiveData: when it is false only the message shows. The code text is still
            // written into the hidden label.
            binding.labelLockBoxSecurityMessage.isVisible = !item.showSensitiveData
            binding.labelLockBoxCode.isVisible = item.showSensitiveData
            binding.labelLockBoxCode.text = item.code
        }

        private fun bindInstructions(item: LockBoxInstructionsMoveInDetailItem) {
            binding.textInstructions.text = item.instructions.fromHtml()
        }

        private fun bindLockBoxTitle(item: LockBoxInstructionsMoveInDetailItem) {
            // lockBoxTitleResId is passed to setText as a resource, unlike the other titles, which
            // are text resources resolved with asString.
            binding.labelLockBoxTitle.setText(item.lockBoxTitleResId)
        }
    }

    /**
     * Shares the generic-instructions layout but fills it from a
     * NotAvailableInstructionsMoveInDetailItem. Only the full bind is overridden, so this holder
     * has no field-by-field payload path.
     */
    inner class NotAvailableInstructionsMoveInDetailItemVH(
        binding: ItemMoveInGenericInstructionsBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInGenericInstructionsBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {
            item as NotAvailableInstructionsMoveInDetailItem
            bindTitle(item)
            bindMessage(item)
        }

        private fun bindTitle(item: NotAvailableInstructionsMoveInDetailItem) {
            binding.textInstructionsTitle.text = item.title.asString(ctx)
        }

        private fun bindMessage(item: NotAvailableInstructionsMoveInDetailItem) {
            // body is handed straight to setText. It is not converted from HTML the way the
            // generic and lock-box instructions are.
            binding.textInstructions.setText(item.body)
        }
    }

    /**
     * Binds the assigned-associate card: the person's name and a call button whose label and phone
     * number come from the item.
     */
    inner class BGAssociateInstructionsMoveInDetailItemVH(
        binding: ItemMoveInBgAssocciateBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInBgAssocciateBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {
            item as BGAssociateMoveInDetailItem
            bindAgentInfo(item)
            bindCallButton(item)
        }

        override fun bind(item: MoveInDetailItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return

            // Payload elements must be BGAssociateMoveInDetailItemPayload values. FULL_NAME
            // refreshes only the name, and CALL_BUTTON refreshes both the label and the click
            // listener.
            item as BGAssociateMoveInDetailItem
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload as BGAssociateMoveInDetailItemPayload) {
                    BGAssociateMoveInDetailItemPayload.FULL_NAME -> bindAgentInfo(item)
                    BGAssociateMoveInDetailItemPayload.CALL_BUTTON -> bindCallButton(item)
                }
            }
        }

        private fun bindAgentInfo(item: BGAssociateMoveInDetailItem) {
            binding.textAgentName.text = item.fullName.asString(ctx)
        }

        private fun bindCallButton(item: BGAssociateMoveInDetailItem) {
            binding.buttonCall.text = item.callLabel.asString(ctx)
            // The phone number is captured when the listener is set. A new phone number reaches
            // the listener only through a full bind or a CALL_BUTTON payload.
            binding.buttonCall.onClickWithDebounce { onCallAssignedUserAction(item.phone) }
        }
    }

    /**
     * Binds a titled, horizontally paging list of photos. Each holder owns a nested adapter that
     * forwards photo taps to onSelectPhotoAction.
     */
    inner class PhotosMoveInDetailItemVH(
        binding: ItemMoveInPhotosBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInPhotosBinding>(binding) {

        /**
         * Created once per holder and kept across rebinds, so recycling this holder reuses the
         * nested adapter instead of building a new one for each item.
         */
        private val previewPhotosAdapter = PreviewPhotosAdapter(
            bgImageLoader = bgImageLoader,
            onPhotoClick = onSelectPhotoAction
        )

        init {
            // Done in init so that each nested list gets exactly one snap helper, however many
            // times the holder is rebound. The snap helper makes a fling settle on a single photo
            // page.
            PagerSnapHelper().attachToRecyclerView(binding.listPhotos)
            binding.listPhotos.adapter = previewPhotosAdapter
        }

        override fun bind(item: MoveInDetailItem) {
            item as PhotosMoveInDetailItem
            bindTitle(item)
            bindPhotos(item)
        }

        override fun bind(
            item: MoveInDetailItem,
            payloads: List<Any>
        ) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return

            // Payload elements must be PhotosMoveInDetailItemPayload values. PHOTOS resubmits the
            // whole list, and the nested adapter does the diffing.
            item as PhotosMoveInDetailItem
            payloads.filterIsInstance<List<*>>().flatten().forEach { payload ->
                when (payload as PhotosMoveInDetailItemPayload) {
                    PhotosMoveInDetailItemPayload.TITLE -> bindTitle(item)
                    PhotosMoveInDetailItemPayload.PHOTOS -> bindPhotos(item)
                }
            }
        }

        private fun bindTitle(item: PhotosMoveInDetailItem) {
            binding.textInstructionsTitle.text = item.title.asString(ctx)
        }

        private fun bindPhotos(item: PhotosMoveInDetailItem) {
            // Each uri becomes one NonZoomablePreviewPhotoItem, in the same order, so three uris
            // give three pages. An empty uriList clears the nested list.
            previewPhotosAdapter.submitList(item.uriList.map { NonZoomablePreviewPhotoItem(uri = it) })
        }
    }

    /**
     * Binds the videos card by hosting a Compose VideosSection inside the view-based list, themed
     * with BgTheme.
     */
    inner class VideosMoveInDetailItemVH(
        binding: ItemMoveInVideosBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, ItemMoveInVideosBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {
            item as VideosMoveInDetailItem
            // setContent replaces the composition on each bind. The item's title and video list
            // are read at that moment, and tapping a video passes its link to onSelectVideoAction.
            binding.videoSection.setContent {
                BgTheme {
                    VideosSection(
                        onClick = onSelectVideoAction,
                        title = item.title,
                        videos = item.videos,
                        modifier = Modifier
                            .testTag("VIDEOS_MOVE_IN_DETAIL_ITEM")
                            .fillMaxWidth()
                    )
                }
            }
        }

        override fun bind(
            item: MoveInDetailItem,
            payloads: List<Any>
        ) {
            // The payloads are ignored, and any partial update recomposes the whole section from
            // the current item.
            bind(item)
        }
    }

    /**
     * Shows a static rounded divider. Its layout holds no item data, so binding leaves the view
     * unchanged.
     */
    inner class DividerItemVH(
        binding: LayoutRoundedDivider16dpBinding
    ) : ViewBindingViewHolder<MoveInDetailItem, LayoutRoundedDivider16dpBinding>(binding) {

        override fun bind(item: MoveInDetailItem) {}
    }
}
