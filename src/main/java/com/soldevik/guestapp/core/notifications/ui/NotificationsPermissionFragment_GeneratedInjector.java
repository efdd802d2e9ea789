/*
 * Declares the one method that receives a NotificationsPermissionFragment for field injection.
 */
package com.soldevik.guestapp.core.notifications.ui;

public interface NotificationsPermissionFragment_GeneratedInjector {
  void injectNotificationsPermissionFragment(
      NotificationsPermissionFragment notificationsPermissionFragment);
}
