/*
 * Shows a date-picking sheet for self-extension and reports the chosen end date to a prompt view
 * model that is shared across the activity. When the sheet reaches the expanded state, it asks its
 * own view model to load the calendar. The view model replies with a SetUpCalendar event that
 * carries the allowed range, and the fragment then places a full-screen Material calendar in a
 * child container. Each range selection forwards its end to the view model, and the rendered state
 * toggles the confirm footer and the progress bar. A ShowCalculating event passes the final date
 * to the shared view model and navigates up, while the close button reports a cancellation to that
 * view model and dismisses.
 */
package com.soldevik.guestapp.features.selfextension.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.soldevik.bottomsheet.addOnStateChangedAction
import com.soldevik.bottomsheet.isExpanded
import com.soldevik.core.ui.rangecalendar.OnDateRangeSelectListener
import com.soldevik.core.ui.rangecalendar.SelectFromRangeDateSelector
import com.soldevik.core.ui.rangecalendar.addFullScreenMaterialCalendar
import com.soldevik.guestapp.features.selfextension.R
import com.soldevik.guestapp.features.selfextension.calendar.arch.RangeDateValidator
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarIntent
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarState
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarUIEvent
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarViewModel
import com.soldevik.guestapp.features.selfextension.databinding.FragmentSelfExtensionCalendarBinding
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptIntent
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptViewModel
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker
import com.soldevik.selfextension.analytics.SelfExtensionCalendarAction
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.viewbinding.viewBinding
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

@AndroidEntryPoint
class SelfExtensionCalendarFragment : Hilt_SelfExtensionCalendarFragment() {

    @Inject
    lateinit var selfExtensionAnalyticsTracker: SelfExtensionAnalyticsTracker

    private val viewModel: SelfExtensionCalendarViewModel by viewModels()

    /**
     * Activity-scoped, so the screen that opened this sheet receives the selected date or the
     * cancellation through the same instance.
     */
    private val mainSelfExtensionPromptViewModel: MainSelfExtensionPromptViewModel by activityViewModels()

    private val binding by viewBinding(FragmentSelfExtensionCalendarBinding::bind)

    /**
     * Null until a SetUpCalendar event mounts the calendar; it is kept only so its listeners can
     * be detached in onDestroy.
     */
    private var selector: SelectFromRangeDateSelector? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSelfExtensionCalendarBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disableDragToDismiss()
        setUpToolbar()

        viewModel.state.safeLaunchWhenStarted(viewLifecycleOwner, ::renderState)
        viewModel.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner, ::renderUIEvent)

        // Confirmation goes through the view model, which is expected to answer with
        // ShowCalculating; the fragment does not read the selected date itself.
        binding.fragmentSelfExtensionCalendarConfirm.onClickWithDebounce {
            selfExtensionAnalyticsTracker.trackDateSelectionEvent(SelfExtensionCalendarAction.CONFIRM_ACTION)
            viewModel.processIntent(SelfExtensionCalendarIntent.ConfirmDateSelection)
        }

        // Loading is deferred until the sheet is expanded rather than run at view creation, and
        // LoadCalendar is sent again on every transition into the expanded state.
        addOnStateChangedAction { _, newState ->
            if (newState.isExpanded) {
                loadData()
            }
        }
    }

    override fun onDestroy() {
        // Detaches the selection listener so the child calendar stops sending intents to this
        // fragment's view model once the fragment is destroyed.
        selector?.removeSelectListeners()
        super.onDestroy()
    }

    private fun setUpToolbar() {
        with(binding.fragmentSelfExtensionCalendarToolbar) {
            imageBackButton.setImageResource(com.soldevik.designsystem.R.drawable.vd_dialog_close)
            imageBackButton.onClickWithDebounce {
                mainSelfExtensionPromptViewModel.processIntent(MainSelfExtensionPromptIntent.DateSelectionCancelled)
                dismiss()
            }
            textTitle.setText(R.string.self_extension_calendar_toolbar_title)
            textSubtitle.isGone = true
        }
    }

    private fun loadData() {
        viewModel.processIntent(SelfExtensionCalendarIntent.LoadCalendar)
    }

    private fun addCalendar(startDate: LocalDate, maxDate: LocalDate) {
        val constraints = buildCalendarConstraints(startDate, maxDate)
        // The calendar wants a zero-based month, so March (monthValue 3) is passed as 2.
        selector = childFragmentManager.addFullScreenMaterialCalendar(
            containerViewId = R.id.fragment_self_extension_calendar_calendar_container,
            day = startDate.dayOfMonth,
            month = startDate.monthValue - 1,
            year = startDate.year,
            calendarConstraints = constraints,
        ).also { selector ->
            selector.addOnSelectListener(object : OnDateRangeSelectListener {
                // Only the end of the range, in epoch milliseconds, is forwarded; the start value
                // is ignored.
                override fun onDateSelected(from: Long, to: Long) {
                    viewModel.processIntent(SelfExtensionCalendarIntent.SelectDate(to))
                }
            })
        }
    }

    private fun renderState(state: SelfExtensionCalendarState) = with(state) {
        renderConfirmButton(showConfirmButton)
        renderProgressBar(isLoading)
    }

    private fun renderConfirmButton(showConfirmButton: Boolean) {
        // Starting a delayed transition on the root animates the footer's show and hide instead of
        // jumping.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.fragmentSelfExtensionCalendarFooter.isGone = showConfirmButton.not()
    }

    private fun renderProgressBar(isLoading: Boolean) {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.selfExtensionCalendarProgressBar.isVisible = isLoading
    }

    private fun renderUIEvent(uiEvent: SelfExtensionCalendarUIEvent) = when (uiEvent) {
        is SelfExtensionCalendarUIEvent.ShowCalculating -> handleShowCalculating(uiEvent.untilDate)
        is SelfExtensionCalendarUIEvent.SetUpCalendar -> addCalendar(uiEvent.startDate, uiEvent.maxDate)
    }

    /**
     * The date is posted to the shared view model before navigating up, so the receiving screen
     * already has it when it returns to the foreground.
     */
    private fun handleShowCalculating(date: LocalDate) {
        mainSelfExtensionPromptViewModel.processIntent(
            MainSelfExtensionPromptIntent.DateSelected(date)
        )
        findNavController().navigateUp()
    }

    private fun buildCalendarConstraints(startDate: LocalDate, maxDate: LocalDate): CalendarConstraints {
        // Midnight UTC of the start day, because Material calendar constraints are expressed in
        // UTC milliseconds.
        val startTimestamp = startDate.atTime(LocalTime.MIN)
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
        // LocalTime.MAX ends at 23:59:59.999999999, and toEpochMilli truncates that to .999 of the
        // same day, so the whole of maxDate stays inside the bound.
        val endTimestamp = maxDate.atTime(LocalTime.MAX)
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()

        // Start and end only limit which months can be browsed, and the calendar opens on the
        // start month. RangeDateValidator decides which individual days between minDate and
        // maxDate are selectable.
        return CalendarConstraints.Builder()
            .setStart(startTimestamp)
            .setEnd(endTimestamp)
            .setOpenAt(startTimestamp)
            .setValidator(
                RangeDateValidator(
                    minDate = startDate,
                    maxDate = maxDate,
                )
            )
            .build()
    }

}
