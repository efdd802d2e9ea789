/*
 * Gives typed access to the fragment_article layout: a RecyclerView and an included toolbar.
 * inflate creates the tree without attaching it, then bind finds article_list and
 * layout_article_toolbar by ID, in that order, and returns a binding. The first ID not found ends
 * in a NullPointerException carrying its resource name.
 */
package com.soldevik.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.designsystem.databinding.LayoutToolbarBinding;
import com.soldevik.guestapp.R;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final LayoutToolbarBinding layoutArticleToolbar;

  private FragmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articleList, @NonNull LayoutToolbarBinding layoutArticleToolbar) {
    this.rootView = rootView;
    this.articleList = articleList;
    this.layoutArticleToolbar = layoutArticleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.article_list;
      RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.layout_article_toolbar;
      // This is fetched as a plain View because the binding keeps a LayoutToolbarBinding for it,
      // not the view itself.
      View layoutArticleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleToolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by LayoutToolbarBinding.bind, so callers reach
      // them through layoutArticleToolbar rather than through fields here.
      LayoutToolbarBinding binding_layoutArticleToolbar = LayoutToolbarBinding.bind(layoutArticleToolbar);

      // This assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentArticleBinding((ConstraintLayout) rootView, articleList,
          binding_layoutArticleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
