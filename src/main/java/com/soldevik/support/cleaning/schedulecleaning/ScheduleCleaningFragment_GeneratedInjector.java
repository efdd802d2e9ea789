package com.soldevik.support.cleaning.schedulecleaning;

/**
 * Declares the injection hook through which Hilt fills ScheduleCleaningFragment's injected
 * members.
 */
public interface ScheduleCleaningFragment_GeneratedInjector {
  void injectScheduleCleaningFragment(ScheduleCleaningFragment scheduleCleaningFragment);
}
