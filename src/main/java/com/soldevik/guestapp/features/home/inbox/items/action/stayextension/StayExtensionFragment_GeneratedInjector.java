/*
 * Lets a component inject dependencies into a StayExtensionFragment instance.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.stayextension;

public interface StayExtensionFragment_GeneratedInjector {
  void injectStayExtensionFragment(StayExtensionFragment fragment);
}
