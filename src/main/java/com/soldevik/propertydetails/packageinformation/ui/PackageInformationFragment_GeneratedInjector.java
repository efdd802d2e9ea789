/*
 * Declares the single method through which a PackageInformationFragment receives its member
 * injections.
 */
package com.soldevik.propertydetails.packageinformation.ui;

public interface PackageInformationFragment_GeneratedInjector {
  void injectPackageInformationFragment(PackageInformationFragment packageInformationFragment);
}
