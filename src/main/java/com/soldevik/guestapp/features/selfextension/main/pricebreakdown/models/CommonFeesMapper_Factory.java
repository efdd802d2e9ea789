/*
 * Creates CommonFeesMapper objects, which take no arguments. create() always hands back the single
 * holder-initialized factory, and each get() call makes a new mapper.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

public final class CommonFeesMapper_Factory implements Factory<CommonFeesMapper> {
  @Override
  public CommonFeesMapper get() {
    return newInstance();
  }

  public static CommonFeesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonFeesMapper newInstance() {
    return new CommonFeesMapper();
  }

  private static final class InstanceHolder {
    private static final CommonFeesMapper_Factory INSTANCE = new CommonFeesMapper_Factory();
  }
}
