/*
 * Binds the inflated act_group_manager_layout tree to a holder of its seven required children:
 * four LinearLayout rows, two SwitchCompat toggles and a count text. The inflate overloads inflate
 * without attaching, optionally add the root to the given parent, and then call bind. bind
 * resolves each id in a fixed order and stops at the first miss. It then throws a
 * NullPointerException carrying that id's resource name, so a partly bound instance never exists.
 * The fields are final and set only in the private constructor.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ActGroupManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addBlacklistLayout;

  @NonNull
  public final LinearLayout addManagerLayout;

  @NonNull
  public final LinearLayout blacklistLayout;

  /**
   * This field and inviteConfirmSwitch are typed SwitchCompat, so the layout must declare that
   * class, or a subclass of it, under these ids.
   */
  @NonNull
  public final SwitchCompat forbiddenSwitch;

  @NonNull
  public final SwitchCompat inviteConfirmSwitch;

  @NonNull
  public final TextView managersCountTv;

  @NonNull
  public final LinearLayout managersLayout;

  private ActGroupManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addBlacklistLayout, @NonNull LinearLayout addManagerLayout,
      @NonNull LinearLayout blacklistLayout, @NonNull SwitchCompat forbiddenSwitch,
      @NonNull SwitchCompat inviteConfirmSwitch, @NonNull TextView managersCountTv,
      @NonNull LinearLayout managersLayout) {
    this.rootView = rootView;
    this.addBlacklistLayout = addBlacklistLayout;
    this.addManagerLayout = addManagerLayout;
    this.blacklistLayout = blacklistLayout;
    this.forbiddenSwitch = forbiddenSwitch;
    this.inviteConfirmSwitch = inviteConfirmSwitch;
    this.managersCountTv = managersCountTv;
    this.managersLayout = managersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ActGroupManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parameterless shortcut passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is inflated with attachToRoot false so that the returned view is the layout root. An
    // attaching inflate would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.act_group_manager_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupManagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addBlacklistLayout;
      LinearLayout addBlacklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBlacklistLayout == null) {
        break missingId;
      }

      id = R.id.addManagerLayout;
      LinearLayout addManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addManagerLayout == null) {
        break missingId;
      }

      id = R.id.blacklistLayout;
      LinearLayout blacklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (blacklistLayout == null) {
        break missingId;
      }

      id = R.id.forbiddenSwitch;
      SwitchCompat forbiddenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenSwitch == null) {
        break missingId;
      }

      id = R.id.inviteConfirmSwitch;
      SwitchCompat inviteConfirmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirmSwitch == null) {
        break missingId;
      }

      id = R.id.managersCountTv;
      TextView managersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (managersCountTv == null) {
        break missingId;
      }

      id = R.id.managersLayout;
      LinearLayout managersLayout = ViewBindings.findChildViewById(rootView, id);
      if (managersLayout == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout.
      return new ActGroupManagerLayoutBinding((LinearLayout) rootView, addBlacklistLayout,
          addManagerLayout, blacklistLayout, forbiddenSwitch, inviteConfirmSwitch, managersCountTv,
          managersLayout);
    }
    // For example, if the first five lookups succeed but managersCountTv does not, id is
    // R.id.managersCountTv and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
