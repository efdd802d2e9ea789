/*
 * Supplies an AndroidVersionProvider by calling the wrapped ApplicationModule's provider method on
 * every get, with no caching. The static provide method can also be called directly with any
 * module instance.
 */
package com.soldevik.guestapp.di;

import com.soldevik.androidversionprovider.AndroidVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory class used by Dagger to obtain an instance of the [AndroidVersionProvider]
 * from the [ApplicationModule].
 */
public final class ApplicationModule_ProvideAndroidVersionProviderFactory implements Factory<AndroidVersionProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAndroidVersionProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AndroidVersionProvider get() {
    return provideAndroidVersionProvider(module);
  }

  public static ApplicationModule_ProvideAndroidVersionProviderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAndroidVersionProviderFactory(module);
  }

  public static AndroidVersionProvider provideAndroidVersionProvider(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null result fails here
    // instead of at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidVersionProvider());
  }
}
