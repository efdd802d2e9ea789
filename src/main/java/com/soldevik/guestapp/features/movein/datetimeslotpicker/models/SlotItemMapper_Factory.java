/*
 * Supplies SlotItemMapper instances to Dagger by holding one provider per formatter and, on each
 * get, asking both for a value and handing them to the mapper's constructor; newInstance does the
 * same from formatters already in hand.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.models;

import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlotItemMapper_Factory implements Factory<SlotItemMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public SlotItemMapper_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public SlotItemMapper get() {
    // Each call builds a new mapper, even when the providers hand back the same formatter objects.
    return newInstance(dateFormatterProvider.get(), timeFormatterProvider.get());
  }

  public static SlotItemMapper_Factory create(Provider<DateFormatter> dateFormatterProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new SlotItemMapper_Factory(dateFormatterProvider, timeFormatterProvider);
  }

  public static SlotItemMapper newInstance(DateFormatter dateFormatter,
      TimeFormatter timeFormatter) {
    return new SlotItemMapper(dateFormatter, timeFormatter);
  }
}
