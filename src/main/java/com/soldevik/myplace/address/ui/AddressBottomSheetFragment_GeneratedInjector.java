/*
 * Declares the method a component implements to inject an AddressBottomSheetFragment.
 */
package com.soldevik.myplace.address.ui;

public interface AddressBottomSheetFragment_GeneratedInjector {
  void injectAddressBottomSheetFragment(AddressBottomSheetFragment addressBottomSheetFragment);
}
