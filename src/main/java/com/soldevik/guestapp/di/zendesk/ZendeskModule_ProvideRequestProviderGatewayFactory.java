/*
 * Supplies the RequestProviderGateway binding from ZendeskModule. get() delegates to the static
 * provideRequestProviderGateway(), which calls the module singleton and throws if it returns null.
 */
package com.soldevik.guestapp.di.zendesk;

import com.soldevik.zendesk.arch.RequestProviderGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZendeskModule_ProvideRequestProviderGatewayFactory implements Factory<RequestProviderGateway> {
  @Override
  public RequestProviderGateway get() {
    return provideRequestProviderGateway();
  }

  public static ZendeskModule_ProvideRequestProviderGatewayFactory create() {
    // The factory has no state, so one shared instance is returned, created lazily on first access
    // through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static RequestProviderGateway provideRequestProviderGateway() {
    return Preconditions.checkNotNullFromProvides(ZendeskModule.INSTANCE.provideRequestProviderGateway());
  }

  private static final class InstanceHolder {
    private static final ZendeskModule_ProvideRequestProviderGatewayFactory INSTANCE = new ZendeskModule_ProvideRequestProviderGatewayFactory();
  }
}
