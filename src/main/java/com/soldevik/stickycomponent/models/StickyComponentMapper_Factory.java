/*
 * Supplies StickyComponentMapper objects for Dagger: get and newInstance build a new mapper on
 * every call, while create returns one shared factory.
 */
package com.soldevik.stickycomponent.models;

import dagger.internal.Factory;

public final class StickyComponentMapper_Factory implements Factory<StickyComponentMapper> {
  @Override
  public StickyComponentMapper get() {
    return newInstance();
  }

  public static StickyComponentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickyComponentMapper newInstance() {
    return new StickyComponentMapper();
  }

  /**
   * The JVM initializes this nested class only when create first reads INSTANCE, so the shared
   * factory is built on first use.
   */
  private static final class InstanceHolder {
    private static final StickyComponentMapper_Factory INSTANCE = new StickyComponentMapper_Factory();
  }
}
