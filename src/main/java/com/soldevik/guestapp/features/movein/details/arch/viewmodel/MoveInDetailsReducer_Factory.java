/*
 * Hands out MoveInDetailsReducer objects: the factory itself is one lazily built instance shared
 * by all callers, while each get builds a new reducer with no arguments.
 */
package com.soldevik.guestapp.features.movein.details.arch.viewmodel;

import dagger.internal.Factory;

public final class MoveInDetailsReducer_Factory implements Factory<MoveInDetailsReducer> {
  @Override
  public MoveInDetailsReducer get() {
    return newInstance();
  }

  public static MoveInDetailsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoveInDetailsReducer newInstance() {
    return new MoveInDetailsReducer();
  }

  private static final class InstanceHolder {
    private static final MoveInDetailsReducer_Factory INSTANCE = new MoveInDetailsReducer_Factory();
  }
}
