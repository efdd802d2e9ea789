/*
 * Supplies the UploadProviderGateway binding from ZendeskModule. get() delegates to the static
 * provideUploadProviderGateway(), which calls the module singleton and throws if it returns null.
 */
package com.soldevik.guestapp.di.zendesk;

import com.soldevik.zendesk.arch.UploadProviderGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZendeskModule_ProvideUploadProviderGatewayFactory implements Factory<UploadProviderGateway> {
  @Override
  public UploadProviderGateway get() {
    return provideUploadProviderGateway();
  }

  public static ZendeskModule_ProvideUploadProviderGatewayFactory create() {
    // The factory has no state, so one shared instance is returned, created lazily on first access
    // through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static UploadProviderGateway provideUploadProviderGateway() {
    return Preconditions.checkNotNullFromProvides(ZendeskModule.INSTANCE.provideUploadProviderGateway());
  }

  private static final class InstanceHolder {
    private static final ZendeskModule_ProvideUploadProviderGatewayFactory INSTANCE = new ZendeskModule_ProvideUploadProviderGatewayFactory();
  }
}
