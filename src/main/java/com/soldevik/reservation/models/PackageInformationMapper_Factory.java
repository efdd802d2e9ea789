/*
 * Supplies PackageInformationMapper objects through one shared, stateless factory, and each get()
 * call builds a new mapper that needs no dependencies.
 */
package com.soldevik.reservation.models;

import dagger.internal.Factory;

public final class PackageInformationMapper_Factory implements Factory<PackageInformationMapper> {
  @Override
  public PackageInformationMapper get() {
    return newInstance();
  }

  public static PackageInformationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PackageInformationMapper newInstance() {
    return new PackageInformationMapper();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when create() first touches this class, and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final PackageInformationMapper_Factory INSTANCE = new PackageInformationMapper_Factory();
  }
}
