/*
 * Provides ClientInsuranceMapper instances without dependencies. One factory object is shared
 * through the lazily initialized holder, and each get() call constructs a new mapper through
 * newInstance().
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class ClientInsuranceMapper_Factory implements Factory<ClientInsuranceMapper> {
  @Override
  public ClientInsuranceMapper get() {
    return newInstance();
  }

  public static ClientInsuranceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientInsuranceMapper newInstance() {
    return new ClientInsuranceMapper();
  }

  private static final class InstanceHolder {
    private static final ClientInsuranceMapper_Factory INSTANCE = new ClientInsuranceMapper_Factory();
  }
}
