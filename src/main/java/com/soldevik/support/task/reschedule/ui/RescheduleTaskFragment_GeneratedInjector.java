/*
 * Declares the hook through which a RescheduleTaskFragment receives its injected members.
 */
package com.soldevik.support.task.reschedule.ui;

public interface RescheduleTaskFragment_GeneratedInjector {
  void injectRescheduleTaskFragment(RescheduleTaskFragment rescheduleTaskFragment);
}
