/*
 * Supplies CleaningBoundsCalculator by resolving a CurrentZonedDateTimeProvider and passing it to
 * the held CleaningModule. get() and the static provide method make the same module call, and both
 * turn a null result into a NullPointerException.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider;
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.CleaningBoundsCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleaningModule_ProvidesCleaningBoundsCalculatorFactory implements Factory<CleaningBoundsCalculator> {
  private final CleaningModule module;

  /**
   * Despite its name, this field holds a Provider of CurrentZonedDateTimeProvider. Calling get()
   * on it yields the clock object that the module receives, not a date.
   */
  private final Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider;

  public CleaningModule_ProvidesCleaningBoundsCalculatorFactory(
      CleaningModule module,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider) {
    this.module = module;
    this.currentZonedDateTimeProvider = currentZonedDateTimeProvider;
  }

  @Override
  public CleaningBoundsCalculator get() {
    // The clock object is resolved here on each get(). The time it reports is decided by that
    // object, not by this factory.
    return Preconditions.checkNotNullFromProvides(
        module.providesCleaningBoundsCalculator(currentZonedDateTimeProvider.get()));
  }

  public static CleaningModule_ProvidesCleaningBoundsCalculatorFactory create(
      CleaningModule module,
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider) {
    return new CleaningModule_ProvidesCleaningBoundsCalculatorFactory(module, currentZonedDateTimeProvider);
  }

  public static CleaningBoundsCalculator providesCleaningBoundsCalculator(
      CleaningModule instance,
      CurrentZonedDateTimeProvider currentZonedDateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCleaningBoundsCalculator(currentZonedDateTimeProvider));
  }
}
