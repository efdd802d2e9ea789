/*
 * Declares the hook through which a ManageTaskFragment receives its injected members.
 */
package com.soldevik.support.task.manage.ui;

public interface ManageTaskFragment_GeneratedInjector {
  void injectManageTaskFragment(ManageTaskFragment manageTaskFragment);
}
