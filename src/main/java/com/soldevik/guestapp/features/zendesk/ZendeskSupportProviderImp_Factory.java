/*
 * Supplies ZendeskSupportProviderImp objects to Dagger. The factory holds providers for the
 * Application and a BuildConfigProvider, and get() resolves both and hands them to newInstance, so
 * every get() builds a new instance.
 */
package com.soldevik.guestapp.features.zendesk;

import android.app.Application;

import com.soldevik.buildconfigprovider.BuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskSupportProviderImp_Factory implements Factory<ZendeskSupportProviderImp> {
  private final Provider<Application> applicationProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public ZendeskSupportProviderImp_Factory(Provider<Application> applicationProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ZendeskSupportProviderImp get() {
    // Java evaluates arguments left to right, so the Application is resolved before the
    // BuildConfigProvider on each call.
    return newInstance(applicationProvider.get(), buildConfigProvider.get());
  }

  public static ZendeskSupportProviderImp_Factory create(
      Provider<Application> applicationProvider, Provider<BuildConfigProvider> buildConfigProvider) {
    return new ZendeskSupportProviderImp_Factory(applicationProvider, buildConfigProvider);
  }

  /**
   * Lets callers that already hold both values build an instance without providers.
   */
  public static ZendeskSupportProviderImp newInstance(Application application,
      BuildConfigProvider buildConfigProvider) {
    return new ZendeskSupportProviderImp(application, buildConfigProvider);
  }
}
