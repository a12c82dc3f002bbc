/*
 * Binds the inflated act_label_layout tree to a holder of three required children: an add row, an
 * empty-state text and a list. Both inflate overloads inflate without attaching, attach by hand if
 * asked, and then call bind. bind looks the ids up in order and builds the instance only if all
 * three resolve. Otherwise it throws with the resource name of the first missing one.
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

public final class ActLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLabelLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLabelLayout, @NonNull TextView emptyTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addLabelLayout = addLabelLayout;
    this.emptyTv = emptyTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLabelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addLabelLayout;
      LinearLayout addLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLabelLayout == null) {
        break missingId;
      }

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

      // This cast requires the layout's root element to be a LinearLayout.
      return new ActLabelLayoutBinding((LinearLayout) rootView, addLabelLayout, emptyTv,
          recyclerView);
    }
    // For example, if addLabelLayout resolves but emptyTv does not, the break leaves id at
    // R.id.emptyTv, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
