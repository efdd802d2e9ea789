/*
 * Declares the single method through which a MyPlaceFragment gets its fields injected.
 */
package com.soldevik.myplace.ui;

public interface MyPlaceFragment_GeneratedInjector {
  void injectMyPlaceFragment(MyPlaceFragment myPlaceFragment);
}
