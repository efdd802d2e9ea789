/*
 * Builds RatingMapper instances for dependency injection, each from a PromoteOptionMapper taken
 * from a stored provider. get() resolves that provider on every call and passes the value to
 * newInstance, which callers can also use directly when they already hold a mapper.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.models;

import com.soldevik.promotion.models.PromoteOptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingMapper_Factory implements Factory<RatingMapper> {
  private final Provider<PromoteOptionMapper> promoteOptionMapperProvider;

  public RatingMapper_Factory(Provider<PromoteOptionMapper> promoteOptionMapperProvider) {
    this.promoteOptionMapperProvider = promoteOptionMapperProvider;
  }

  @Override
  public RatingMapper get() {
    return newInstance(promoteOptionMapperProvider.get());
  }

  public static RatingMapper_Factory create(
      Provider<PromoteOptionMapper> promoteOptionMapperProvider) {
    return new RatingMapper_Factory(promoteOptionMapperProvider);
  }

  public static RatingMapper newInstance(PromoteOptionMapper promoteOptionMapper) {
    return new RatingMapper(promoteOptionMapper);
  }
}
