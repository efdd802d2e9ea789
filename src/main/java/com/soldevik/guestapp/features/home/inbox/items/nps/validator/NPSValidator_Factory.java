/*
 * Produces a new NPSValidator on every get; since it has no dependencies, one shared factory
 * instance serves all callers.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.validator;

import dagger.internal.Factory;

public final class NPSValidator_Factory implements Factory<NPSValidator> {
  @Override
  public NPSValidator get() {
    return newInstance();
  }

  public static NPSValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NPSValidator newInstance() {
    return new NPSValidator();
  }

  /**
   * This holder is loaded only when create first reads it, so the shared factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final NPSValidator_Factory INSTANCE = new NPSValidator_Factory();
  }
}
