/*
 * Sets the logger field on an existing BitlyRouterActivity: injectMembers asks the stored Provider
 * for a Logger and passes it to the static injectLogger, which assigns the field directly, so that
 * field must be visible within this package.
 */
package com.soldevik.guestapp.features.router;

import com.soldevik.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BitlyRouterActivity_MembersInjector implements MembersInjector<BitlyRouterActivity> {
  private final Provider<Logger> loggerProvider;

  public BitlyRouterActivity_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BitlyRouterActivity> create(Provider<Logger> loggerProvider) {
    return new BitlyRouterActivity_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(BitlyRouterActivity instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(BitlyRouterActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
