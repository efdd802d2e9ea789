/*
 * Lets Dagger build DateTimeSlotPickerViewModel from seven dependencies, each reached through its
 * own Provider. Dagger wires the providers once through create. Each get() then pulls one value
 * from every provider, in constructor order: the observe-move-in use case, the timezone use case,
 * the submit use case, the zoned date-time source, the time slot generator, the slot item mapper
 * and the analytics tracker. It hands these values to newInstance, which calls the view model
 * constructor. The factory holds only the provider references, so it does not cache view models.
 * Whether two view models share a dependency depends on how that dependency is bound.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel;

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider;
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker;
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.timeslotgenerator.TimeSlotGenerator;
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.SlotItemMapper;
import com.soldevik.movein.arch.ObserveMoveInUseCase;
import com.soldevik.movein.arch.SubmitMoveInDateUseCase;
import com.soldevik.timezone.arch.GetTimezoneInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeSlotPickerViewModel_Factory implements Factory<DateTimeSlotPickerViewModel> {
  /**
   * Source of the use case passed first to the view model constructor.
   */
  private final Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider;

  private final Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider;

  private final Provider<SubmitMoveInDateUseCase> submitMoveInDateUseCaseProvider;

  /**
   * Despite its name, this field is a Provider that yields CurrentZonedDateTimeProvider objects,
   * not the clock source itself. A value is taken from it on every get().
   */
  private final Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider;

  /**
   * With the TimeSlotGenerator binding shown in this package, each get() receives a new generator.
   */
  private final Provider<TimeSlotGenerator> timeSlotGeneratorProvider;

  private final Provider<SlotItemMapper> slotItemMapperProvider;

  private final Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider;

  public DateTimeSlotPickerViewModel_Factory(
      Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider,
      Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider,
      Provider<SubmitMoveInDateUseCase> submitMoveInDateUseCaseProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<TimeSlotGenerator> timeSlotGeneratorProvider,
      Provider<SlotItemMapper> slotItemMapperProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    this.observeMoveInUseCaseProvider = observeMoveInUseCaseProvider;
    this.getTimezoneInfoUseCaseProvider = getTimezoneInfoUseCaseProvider;
    this.submitMoveInDateUseCaseProvider = submitMoveInDateUseCaseProvider;
    this.currentZonedDateTimeProvider = currentZonedDateTimeProvider;
    this.timeSlotGeneratorProvider = timeSlotGeneratorProvider;
    this.slotItemMapperProvider = slotItemMapperProvider;
    this.moveInAnalyticsTrackerProvider = moveInAnalyticsTrackerProvider;
  }

  @Override
  public DateTimeSlotPickerViewModel get() {
    // Seven calls to get() run left to right before the constructor runs. A provider that throws
    // here stops construction, and no view model is returned. Adding a constructor parameter
    // requires a new field, new constructor and create parameters, and a new argument in the same
    // position both here and in newInstance.
    return newInstance(observeMoveInUseCaseProvider.get(), getTimezoneInfoUseCaseProvider.get(), submitMoveInDateUseCaseProvider.get(), currentZonedDateTimeProvider.get(), timeSlotGeneratorProvider.get(), slotItemMapperProvider.get(), moveInAnalyticsTrackerProvider.get());
  }

  public static DateTimeSlotPickerViewModel_Factory create(
      Provider<ObserveMoveInUseCase> observeMoveInUseCaseProvider,
      Provider<GetTimezoneInfoUseCase> getTimezoneInfoUseCaseProvider,
      Provider<SubmitMoveInDateUseCase> submitMoveInDateUseCaseProvider,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider,
      Provider<TimeSlotGenerator> timeSlotGeneratorProvider,
      Provider<SlotItemMapper> slotItemMapperProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    return new DateTimeSlotPickerViewModel_Factory(observeMoveInUseCaseProvider, getTimezoneInfoUseCaseProvider, submitMoveInDateUseCaseProvider, currentZonedDateTimeProvider, timeSlotGeneratorProvider, slotItemMapperProvider, moveInAnalyticsTrackerProvider);
  }

  /**
   * Constructs the view model directly from dependencies the caller already holds, without any
   * providers.
   */
  public static DateTimeSlotPickerViewModel newInstance(ObserveMoveInUseCase observeMoveInUseCase,
      GetTimezoneInfoUseCase getTimezoneInfoUseCase,
      SubmitMoveInDateUseCase submitMoveInDateUseCase,
      CurrentZonedDateTimeProvider currentZonedDateTimeProvider,
      TimeSlotGenerator timeSlotGenerator, SlotItemMapper slotItemMapper,
      MoveInAnalyticsTracker moveInAnalyticsTracker) {
    return new DateTimeSlotPickerViewModel(observeMoveInUseCase, getTimezoneInfoUseCase, submitMoveInDateUseCase, currentZonedDateTimeProvider, timeSlotGenerator, slotItemMapper, moveInAnalyticsTracker);
  }
}
