/*
 * Supplies NPSMapper instances to Dagger, building each one from a PromoteOptionMapper taken from
 * the held provider when get is called.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.models;

import com.soldevik.promotion.models.PromoteOptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NPSMapper_Factory implements Factory<NPSMapper> {
  private final Provider<PromoteOptionMapper> promoteOptionMapperProvider;

  public NPSMapper_Factory(Provider<PromoteOptionMapper> promoteOptionMapperProvider) {
    this.promoteOptionMapperProvider = promoteOptionMapperProvider;
  }

  @Override
  public NPSMapper get() {
    // Each call asks the provider afresh and returns a new NPSMapper, so whether the mapper inside
    // is shared depends on how that provider is scoped.
    return newInstance(promoteOptionMapperProvider.get());
  }

  public static NPSMapper_Factory create(
      Provider<PromoteOptionMapper> promoteOptionMapperProvider) {
    return new NPSMapper_Factory(promoteOptionMapperProvider);
  }

  public static NPSMapper newInstance(PromoteOptionMapper promoteOptionMapper) {
    return new NPSMapper(promoteOptionMapper);
  }
}
