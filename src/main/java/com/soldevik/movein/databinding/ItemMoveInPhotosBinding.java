/*
 * Gives typed access to the item_move_in_photos layout: its root, the list_photos RecyclerView and
 * a title TextView. inflate creates the views and calls bind, which casts the root and looks up
 * both children by id. bind throws naming the first id it cannot find.
 */
package com.soldevik.movein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevik.movein.R;

public final class ItemMoveInPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentMoveInPhotosLayout;

  @NonNull
  public final RecyclerView listPhotos;

  @NonNull
  public final TextView textInstructionsTitle;

  private ItemMoveInPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMoveInPhotosLayout, @NonNull RecyclerView listPhotos,
      @NonNull TextView textInstructionsTitle) {
    this.rootView = rootView;
    this.fragmentMoveInPhotosLayout = fragmentMoveInPhotosLayout;
    this.listPhotos = listPhotos;
    this.textInstructionsTitle = textInstructionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveInPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must then be
   * non-null.
   */
  @NonNull
  public static ItemMoveInPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_move_in_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveInPhotosBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Casting the root comes first, so a non-ConstraintLayout root throws ClassCastException
      // before either lookup.
      ConstraintLayout fragmentMoveInPhotosLayout = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.list_photos;
      RecyclerView listPhotos = ViewBindings.findChildViewById(rootView, id);
      if (listPhotos == null) {
        break missingId;
      }

      id = R.id.text_instructions_title;
      TextView textInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInstructionsTitle == null) {
        break missingId;
      }

      // Only reached when both children were found, so neither field can be null.
      return new ItemMoveInPhotosBinding((ConstraintLayout) rootView, fragmentMoveInPhotosLayout,
          listPhotos, textInstructionsTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
