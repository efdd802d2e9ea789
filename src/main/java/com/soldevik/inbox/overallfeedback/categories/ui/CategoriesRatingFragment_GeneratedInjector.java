/*
 * Declares the hook through which Hilt injects a CategoriesRatingFragment's fields.
 */
package com.soldevik.inbox.overallfeedback.categories.ui;

public interface CategoriesRatingFragment_GeneratedInjector {
  void injectCategoriesRatingFragment(CategoriesRatingFragment categoriesRatingFragment);
}
