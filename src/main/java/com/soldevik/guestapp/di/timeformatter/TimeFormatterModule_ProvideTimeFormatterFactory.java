/*
 * Supplies a TimeFormatter by passing a LocaleProvider and a DeviceDateTimeInfoProvider, each
 * taken from its own Provider at get() time, to TimeFormatterModule.INSTANCE.provideTimeFormatter.
 * A null returned by the module is turned into an immediate NullPointerException by
 * checkNotNullFromProvides.
 */
package com.soldevik.guestapp.di.timeformatter;

import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.locale.datetime.DeviceDateTimeInfoProvider;
import com.soldevik.localeprovider.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeFormatterModule_ProvideTimeFormatterFactory implements Factory<TimeFormatter> {
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<DeviceDateTimeInfoProvider> deviceDateTimeInfoProvider;

  public TimeFormatterModule_ProvideTimeFormatterFactory(Provider<LocaleProvider> localeProvider,
      Provider<DeviceDateTimeInfoProvider> deviceDateTimeInfoProvider) {
    this.localeProvider = localeProvider;
    this.deviceDateTimeInfoProvider = deviceDateTimeInfoProvider;
  }

  @Override
  public TimeFormatter get() {
    // The locale provider is resolved before the device date-time provider, matching the module
    // method's parameter order; both are fetched fresh on every call.
    return provideTimeFormatter(localeProvider.get(), deviceDateTimeInfoProvider.get());
  }

  public static TimeFormatterModule_ProvideTimeFormatterFactory create(
      Provider<LocaleProvider> localeProvider,
      Provider<DeviceDateTimeInfoProvider> deviceDateTimeInfoProvider) {
    return new TimeFormatterModule_ProvideTimeFormatterFactory(localeProvider, deviceDateTimeInfoProvider);
  }

  /**
   * Usable directly when both inputs are already at hand, bypassing the Provider fields; only the
   * returned formatter is null-checked.
   */
  public static TimeFormatter provideTimeFormatter(LocaleProvider localeProvider,
      DeviceDateTimeInfoProvider deviceDateTimeInfoProvider) {
    return Preconditions.<TimeFormatter>checkNotNullFromProvides(TimeFormatterModule.INSTANCE.provideTimeFormatter(localeProvider, deviceDateTimeInfoProvider));
  }
}
