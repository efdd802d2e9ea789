/*
 * Supplies ChargeRequestMapper by asking the held CleaningModule, which takes no inputs. It fails
 * with a NullPointerException if the module returns null.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.payments.charges.models.ChargeRequestMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CleaningModule_ProvidesChargeRequestMapperFactory implements Factory<ChargeRequestMapper> {
  private final CleaningModule module;

  public CleaningModule_ProvidesChargeRequestMapperFactory(CleaningModule module) {
    this.module = module;
  }

  @Override
  public ChargeRequestMapper get() {
    return Preconditions.checkNotNullFromProvides(module.providesChargeRequestMapper());
  }

  public static CleaningModule_ProvidesChargeRequestMapperFactory create(CleaningModule module) {
    return new CleaningModule_ProvidesChargeRequestMapperFactory(module);
  }

  /**
   * Makes the same call as get(), for callers that already hold the module.
   */
  public static ChargeRequestMapper providesChargeRequestMapper(CleaningModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesChargeRequestMapper());
  }
}
