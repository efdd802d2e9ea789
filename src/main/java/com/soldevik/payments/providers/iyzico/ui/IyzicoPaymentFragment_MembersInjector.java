/*
 * Fills the logger field of an IyzicoPaymentFragment. Each injectMembers call takes a value from
 * the held provider and writes it through injectLogger.
 */
package com.soldevik.payments.providers.iyzico.ui;

import com.soldevik.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IyzicoPaymentFragment_MembersInjector implements MembersInjector<IyzicoPaymentFragment> {
  private final Provider<Logger> loggerProvider;

  public IyzicoPaymentFragment_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<IyzicoPaymentFragment> create(Provider<Logger> loggerProvider) {
    return new IyzicoPaymentFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(IyzicoPaymentFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns the field directly, so logger must stay non-private and visible from this package.
   */
  public static void injectLogger(IyzicoPaymentFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
