/*
 * Binds the inflated act_favorite_layout tree to a holder of its two required children, an
 * empty-state text and a list. The inflate overloads end in bind. bind looks up both ids in order
 * and throws with the resource name of the first one missing. It builds the instance only when
 * both are found.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ActFavoriteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActFavoriteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the value passed to bind.
    // Attaching happens by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_favorite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFavoriteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActFavoriteLayoutBinding((LinearLayout) rootView, emptyTv, recyclerView);
    }
    // id holds whichever lookup broke out of the block. For example, if emptyTv is found but
    // recyclerView is not, id is R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
