/*
 * Supplies a TimezoneProvider created by TimezoneModule.INSTANCE.providesTimezoneProvider from the
 * Application, which is fetched from its Provider only when get() is called.
 */
package com.soldevik.guestapp.di.timezone;

import android.app.Application;

import com.soldevik.timezone.TimezoneProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimezoneModule_ProvidesTimezoneProviderFactory implements Factory<TimezoneProvider> {
  private final Provider<Application> applicationProvider;

  public TimezoneModule_ProvidesTimezoneProviderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TimezoneProvider get() {
    // Runs the module method again on every call and keeps no instance; a null from the module is
    // rejected by checkNotNullFromProvides with a NullPointerException.
    return providesTimezoneProvider(applicationProvider.get());
  }

  public static TimezoneModule_ProvidesTimezoneProviderFactory create(
      Provider<Application> applicationProvider) {
    return new TimezoneModule_ProvidesTimezoneProviderFactory(applicationProvider);
  }

  public static TimezoneProvider providesTimezoneProvider(Application application) {
    return Preconditions.<TimezoneProvider>checkNotNullFromProvides(TimezoneModule.INSTANCE.providesTimezoneProvider(application));
  }
}
