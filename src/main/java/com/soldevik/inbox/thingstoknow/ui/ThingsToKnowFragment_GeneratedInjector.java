/*
 * Declares the single method through which a ThingsToKnowFragment receives its injected fields.
 */
package com.soldevik.inbox.thingstoknow.ui;

public interface ThingsToKnowFragment_GeneratedInjector {
  void injectThingsToKnowFragment(ThingsToKnowFragment thingsToKnowFragment);
}
