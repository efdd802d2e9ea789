/*
 * Obtains a ClipboardManager from the ApplicationModule, using the Application that the provider
 * resolves on each get. No result is kept between calls, and the static provide method lets
 * callers skip the factory object.
 */
package com.soldevik.guestapp.di;

import android.app.Application;
import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class used by Dagger to obtain an instance of the [ClipboardManager]
 * from the [ApplicationModule].
 */
public final class ApplicationModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideClipboardManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardManager get() {
    // The application is fetched anew on every call, so the returned manager depends on whatever
    // that provider yields.
    return provideClipboardManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideClipboardManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideClipboardManagerFactory(module, applicationProvider);
  }

  public static ClipboardManager provideClipboardManager(ApplicationModule instance,
      Application application) {
    // Rejects a null manager from the module with an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManager(application));
  }
}
