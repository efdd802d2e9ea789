/*
 * Builds a SupportProvider from an Application and a BuildConfigProvider. The two providers are
 * stored unresolved and are read again on every get(), so ZendeskModule is asked for a result on
 * each call. Whether that result is a new object depends on the module method.
 */
package com.soldevik.guestapp.di.zendesk;

import android.app.Application;

import com.soldevik.buildconfigprovider.BuildConfigProvider;
import com.soldevik.support.arch.SupportProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskModule_ProvideSupportProviderFactory implements Factory<SupportProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public ZendeskModule_ProvideSupportProviderFactory(Provider<Application> applicationProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public SupportProvider get() {
    // The Application is resolved before the BuildConfigProvider, which matches the parameter
    // order of provideSupportProvider.
    return provideSupportProvider(applicationProvider.get(), buildConfigProvider.get());
  }

  public static ZendeskModule_ProvideSupportProviderFactory create(
      Provider<Application> applicationProvider, Provider<BuildConfigProvider> buildConfigProvider) {
    return new ZendeskModule_ProvideSupportProviderFactory(applicationProvider, buildConfigProvider);
  }

  public static SupportProvider provideSupportProvider(Application application,
      BuildConfigProvider buildConfigProvider) {
    // A null from the module method throws here instead of reaching the places where the value is
    // injected.
    return Preconditions.checkNotNullFromProvides(ZendeskModule.INSTANCE.provideSupportProvider(application, buildConfigProvider));
  }
}
