/*
 * Supplies SocialNetworkResourcesProvider objects to Dagger. get and newInstance both build a
 * fresh provider with no arguments, while create returns one shared factory kept in a nested
 * holder class.
 */
package com.soldevik.promotion.models;

import dagger.internal.Factory;

public final class SocialNetworkResourcesProvider_Factory implements Factory<SocialNetworkResourcesProvider> {
  @Override
  public SocialNetworkResourcesProvider get() {
    return newInstance();
  }

  public static SocialNetworkResourcesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocialNetworkResourcesProvider newInstance() {
    return new SocialNetworkResourcesProvider();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so the shared factory is
   * built once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final SocialNetworkResourcesProvider_Factory INSTANCE = new SocialNetworkResourcesProvider_Factory();
  }
}
