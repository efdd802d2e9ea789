/*
 * Produces AmenityDetailRouterViewModel. The view model takes no dependencies, so the factory is a
 * stateless singleton held in InstanceHolder.
 */
package com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel;

import dagger.internal.Factory;

public final class AmenityDetailRouterViewModel_Factory implements Factory<AmenityDetailRouterViewModel> {
  @Override
  public AmenityDetailRouterViewModel get() {
    // Each call constructs a new view model; only the factory itself is shared.
    return newInstance();
  }

  public static AmenityDetailRouterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmenityDetailRouterViewModel newInstance() {
    return new AmenityDetailRouterViewModel();
  }

  private static final class InstanceHolder {
    private static final AmenityDetailRouterViewModel_Factory INSTANCE = new AmenityDetailRouterViewModel_Factory();
  }
}
