/*
 * Produces a Clipboard by passing a ClipboardManager and the Application to the
 * ApplicationModule's provider method. Both dependencies come from providers on each get call, and
 * nothing is cached here. The static create and provide methods let generated code build the
 * factory or invoke the module directly.
 */
package com.soldevik.guestapp.di;

import android.app.Application;
import android.content.ClipboardManager;

import com.soldevik.clipboard.Clipboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class used by Dagger to obtain an instance of the [Clipboard]
 * from the [ApplicationModule].
 */
public final class ApplicationModule_ProvideClipboardFactory implements Factory<Clipboard> {
  private final ApplicationModule module;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  /**
   * The Application provider is used only as an argument to the module's provider method.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideClipboardFactory(ApplicationModule module,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Clipboard get() {
    // The manager is resolved before the application on each call, and both are passed straight to
    // the module.
    return provideClipboard(module, clipboardManagerProvider.get(), applicationProvider.get());
  }

  public static ApplicationModule_ProvideClipboardFactory create(ApplicationModule module,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideClipboardFactory(module, clipboardManagerProvider, applicationProvider);
  }

  public static Clipboard provideClipboard(ApplicationModule instance,
      ClipboardManager clipboardManager, Application application) {
    // A null return from the module throws here through Dagger's provides-method null check,
    // instead of reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboard(clipboardManager, application));
  }
}
