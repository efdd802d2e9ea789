/*
 * Supplies ConnectivityLabelMapper instances, which need no dependencies. create returns one
 * shared factory, while get and newInstance build a new mapper on every call.
 */
package com.soldevik.guestapp.features.home.connectivitylabel;

import dagger.internal.Factory;

public final class ConnectivityLabelMapper_Factory implements Factory<ConnectivityLabelMapper> {
  @Override
  public ConnectivityLabelMapper get() {
    return newInstance();
  }

  public static ConnectivityLabelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectivityLabelMapper newInstance() {
    return new ConnectivityLabelMapper();
  }

  /**
   * Initialized lazily on the first use of create, once per class loader.
   */
  private static final class InstanceHolder {
    private static final ConnectivityLabelMapper_Factory INSTANCE = new ConnectivityLabelMapper_Factory();
  }
}
