/*
 * Supplies a TextResourceProvider built from the Application by TextResourceModule.INSTANCE. The
 * Application is resolved only when get() is called, and a null module result is rejected with a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.soldevik.guestapp.di.textresource;

import android.app.Application;

import com.soldevik.textresource.TextResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextResourceModule_ProvideTextResourceProviderFactory implements Factory<TextResourceProvider> {
  private final Provider<Application> applicationProvider;

  public TextResourceModule_ProvideTextResourceProviderFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TextResourceProvider get() {
    // Each call asks the provider for the Application and runs the module method again; no
    // instance is kept here.
    return provideTextResourceProvider(applicationProvider.get());
  }

  public static TextResourceModule_ProvideTextResourceProviderFactory create(
      Provider<Application> applicationProvider) {
    return new TextResourceModule_ProvideTextResourceProviderFactory(applicationProvider);
  }

  public static TextResourceProvider provideTextResourceProvider(Application application) {
    return Preconditions.<TextResourceProvider>checkNotNullFromProvides(TextResourceModule.INSTANCE.provideTextResourceProvider(application));
  }
}
