/*
 * Lets the user choose a move-in date and time from two snapping lists, then submit the choice.
 * The fragment sends every user action to DateTimeSlotPickerViewModel as an intent and redraws
 * itself from the state and one-off UI events that the view model emits. onViewCreated sets up the
 * pickers and the submit button, subscribes to state and events while the view is started, and
 * only then requests LoadData. A successful save is passed to the activity-scoped communicator
 * before the fragment dismisses itself.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.transition.TransitionManager
import com.soldevik.movein.R
import com.soldevik.guestapp.core.recyclerview.attachSnapHelperWithListener
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker
import com.soldevik.guestapp.features.movein.analytics.MoveInPageViewTitle
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.SlotAdapter
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.DateSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items.TimeSlotItem
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerIntent
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerState
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerUIEvent
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerViewModel
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.ErrorNoticeState
import com.soldevik.movein.communicator.arch.viewmodel.MoveInCommunicatorIntent
import com.soldevik.movein.communicator.arch.viewmodel.MoveInCommunicatorViewModel
import com.soldevik.movein.databinding.FragmentMoveInDateTimeSlotPickerBinding
import com.soldevik.textresource.asString
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoveInDateTimeSlotPickerFragment : Hilt_MoveInDateTimeSlotPickerFragment() {

    private val binding by viewBinding(FragmentMoveInDateTimeSlotPickerBinding::bind)
    private val viewModel: DateTimeSlotPickerViewModel by viewModels()

    /**
     * Scoped to the activity, so the success intent reaches a view model that outlives this
     * fragment's dismiss().
     */
    private val moveInCommunicator: MoveInCommunicatorViewModel by activityViewModels()

    /**
     * Each picker has its own adapter and snap helper. The same helper is used both to attach
     * snapping and to compute alignment in safeScrollToIndex, so the pairs must not be swapped.
     */
    private val dateSlotAdapter = SlotAdapter()
    private val dateSlotSnapHelper = LinearSnapHelper()
    private val timeSlotAdapter = SlotAdapter()
    private val timeSlotSnapHelper = LinearSnapHelper()

    @Inject
    lateinit var moveInAnalyticsTracker: MoveInAnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMoveInDateTimeSlotPickerBinding
        .inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, so a recreated view logs a second page view.
        moveInAnalyticsTracker.pageView(MoveInPageViewTitle.EDIT)

        // Set up
        setUpBottomSheet()
        // Adapters and snap listeners are attached here, before collection starts, so the first
        // rendered state finds the lists ready.
        setUpDateTimeSlotPickers()
        setUpSubmit()

        // Render states and events
        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner) { renderState(it) }
        viewModel.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner) { renderUIEvent(it) }

        // Initialize data
        viewModel.processIntent(DateTimeSlotPickerIntent.LoadData)
    }

    private fun renderState(
        state: DateTimeSlotPickerState
    ) = with(binding) {

        // Timezone info
        datetimeSlotPickerTimezone.run {
            // When the timezone is null the text is set to null, so visibility depends only on
            // shouldShowTimezoneInfo.
            isVisible = state.shouldShowTimezoneInfo
            text = state.timezone?.asString(requireContext())
        }

        // Slot pickers
        renderDateSlots(state)
        renderTimeSlots(state)

        // Loader
        renderLoader(state)

        // Error
        renderError(state.errorNoticeState)
    }

    private fun renderDateSlots(
        state: DateTimeSlotPickerState
    ) = dateSlotAdapter.submitList(state.dateSlotItems) {
        // The submitList callback runs after the asynchronous diff, which may finish after the
        // view is destroyed; touching binding then would fail.
        if (view == null) return@submitList
        // contentIfNotHandled yields the index once, so later state emissions carrying the same
        // index do not scroll the list back over the user's own scrolling.
        state.dateSlotScrollIndex.contentIfNotHandled?.let { index ->
            binding.dateslotPicker.safeScrollToIndex(dateSlotSnapHelper, index)
        }
    }

    private fun renderTimeSlots(
        state: DateTimeSlotPickerState
    ) = timeSlotAdapter.submitList(state.timeSlotItems) {
        if (view == null) return@submitList
        state.timeSlotScrollIndex.contentIfNotHandled?.let { index ->
            binding.timeslotPicker.safeScrollToIndex(timeSlotSnapHelper, index)
        }
    }

    private fun renderLoader(
        state: DateTimeSlotPickerState
    ) = with(binding) {
        // Animates the group visibility changes made below on the root view.
        TransitionManager.beginDelayedTransition(root)
        // While loading, the sheet cannot be cancelled and only the loading group shows. For
        // example, shouldShowLoader = true gives isCancelable = false, content hidden and loader
        // visible. This overrides the true set in setUpBottomSheet.
        isCancelable = !state.shouldShowLoader
        contentGroup.isVisible = !state.shouldShowLoader
        loadingGroup.isGone = !state.shouldShowLoader
    }

    private fun renderError(
        noticeState: ErrorNoticeState
    ) = when (noticeState) {
        ErrorNoticeState.NotVisible -> with(binding) {
            datetimeChangeErrorNotice.isGone = true
            datetimeSubmit.isEnabled = true
            datetimeSubmit.setText(R.string.datetime_slot_submit_button)
        }
        is ErrorNoticeState.Visible -> with(binding) {
            datetimeChangeErrorNotice.isVisible = true
            datetimeChangeErrorNotice.setText(noticeState.text.asString(requireContext()))
            // The visible error state decides whether submitting again is allowed; the NotVisible
            // case always re-enables the button.
            datetimeSubmit.isEnabled = noticeState.shouldRetryBeEnabled
            datetimeSubmit.setText(R.string.datetime_slot_submit_button)
        }
    }

    private fun renderUIEvent(
        uiEvent: DateTimeSlotPickerUIEvent
    ) = when (uiEvent) {
        DateTimeSlotPickerUIEvent.ShowSuccessfulFeedback -> {
            moveInCommunicator.processIntent(MoveInCommunicatorIntent.ShowSuccessfulSavedDateTime)
            // Dismissed only after the communicator intent is sent, so the host learns of the save
            // even though this fragment is gone.
            dismiss()
        }
    }

    private fun setUpBottomSheet() {
        disableDragToDismiss()
        isCancelable = true
    }

    private fun setUpDateTimeSlotPickers() {
        // Date slot picker
        binding.dateslotPicker.run {
            adapter = dateSlotAdapter
            // Called with the adapter position of the snapped item. A safe cast that fails makes
            // the listener return without sending any selection.
            attachSnapHelperWithListener(dateSlotSnapHelper) { adapterPosition ->
                val item = dateSlotAdapter.currentList[adapterPosition] as? DateSlotItem ?: return@attachSnapHelperWithListener
                viewModel.processIntent(DateTimeSlotPickerIntent.SelectDateSlot(item.startDate))
            }
        }

        // Time slot picker
        binding.timeslotPicker.run {
            adapter = timeSlotAdapter
            attachSnapHelperWithListener(timeSlotSnapHelper) { adapterPosition ->
                val item = timeSlotAdapter.currentList[adapterPosition] as? TimeSlotItem ?: return@attachSnapHelperWithListener
                // The selection is sent as an intent; the picked item is highlighted only through
                // the state the view model emits afterwards.
                viewModel.processIntent(DateTimeSlotPickerIntent.SelectTimeSlot(item.timeslot))
            }
        }
    }

    private fun setUpSubmit() {
        binding.datetimeSubmit.setOnClickListener {
            // The submit payload is not passed here; the view model submits whatever selection it
            // currently holds.
            viewModel.processIntent(DateTimeSlotPickerIntent.Submit)
        }
    }

    // Scrolls to the index, then aligns the item with the snap helper once it is laid out;
    // does nothing more if no view exists at that position
    private fun RecyclerView.safeScrollToIndex(
        snapHelper: SnapHelper,
        index: Int
    ) {
        scrollToPosition(index)
        // Posting defers the lookup until after the layout pass, so the view at the index exists
        // when findViewByPosition runs.
        post {
            val view = layoutManager?.findViewByPosition(index) ?: return@post
            val snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager!!, view)
            // Only the vertical component of the snap distance is used. For example, a distance of
            // [0, 40] scrolls by 40 pixels, while null or 0 leaves the position as
            // scrollToPosition left it.
            val dy = snapDistance?.get(1) ?: 0

            if (dy != 0) {
                scrollBy(0, dy)
            }
        }
    }
}
