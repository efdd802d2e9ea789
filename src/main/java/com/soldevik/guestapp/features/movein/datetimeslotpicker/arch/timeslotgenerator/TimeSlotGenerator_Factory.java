/*
 * Supplies TimeSlotGenerator, which has no dependencies, through one lazily created shared
 * factory. Each get() still builds a new generator.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.timeslotgenerator;

import dagger.internal.Factory;

public final class TimeSlotGenerator_Factory implements Factory<TimeSlotGenerator> {
  @Override
  public TimeSlotGenerator get() {
    return newInstance();
  }

  public static TimeSlotGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeSlotGenerator newInstance() {
    return new TimeSlotGenerator();
  }

  /**
   * The factory is created the first time create() is called, and the JVM's class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final TimeSlotGenerator_Factory INSTANCE = new TimeSlotGenerator_Factory();
  }
}
