/*
 * Declares the single method that injects a StayGuideFragment's fields.
 */
package com.soldevik.myplace.stayguide.ui;

public interface StayGuideFragment_GeneratedInjector {
  void injectStayGuideFragment(StayGuideFragment stayGuideFragment);
}
