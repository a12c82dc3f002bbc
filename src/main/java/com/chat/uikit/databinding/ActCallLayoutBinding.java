/*
 * Wraps the inflated act_call_layout view tree in an object that holds its nine required child
 * views as final fields, so callers reach them without repeated id lookups. Both inflate overloads
 * end in bind, and bind can also take a root that is already inflated. bind resolves every child
 * by id in a fixed order and builds the instance only when all of them are present. Otherwise it
 * throws, naming the first id it could not find. After construction the object holds no other
 * state.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

import org.webrtc.SurfaceViewRenderer;

public final class ActCallLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView acceptBtn;

  @NonNull
  public final TextView hangupBtn;

  @NonNull
  public final SurfaceViewRenderer localView;

  @NonNull
  public final TextView muteBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SurfaceViewRenderer remoteView;

  @NonNull
  public final TextView speakerBtn;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView switchBtn;

  private ActCallLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView acceptBtn,
      @NonNull TextView hangupBtn, @NonNull SurfaceViewRenderer localView,
      @NonNull TextView muteBtn, @NonNull TextView nameTv, @NonNull SurfaceViewRenderer remoteView,
      @NonNull TextView speakerBtn, @NonNull TextView stateTv, @NonNull TextView switchBtn) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.hangupBtn = hangupBtn;
    this.localView = localView;
    this.muteBtn = muteBtn;
    this.nameTv = nameTv;
    this.remoteView = remoteView;
    this.speakerBtn = speakerBtn;
    this.stateTv = stateTv;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind, typed as the layout's FrameLayout root.
    return rootView;
  }

  @NonNull
  public static ActCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, even when attachToParent is true. The parent
    // still supplies layout params, and the addView below does the attaching. This matters because
    // an attaching inflate returns the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.act_call_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCallLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.acceptBtn;
      TextView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.hangupBtn;
      TextView hangupBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangupBtn == null) {
        break missingId;
      }

      id = R.id.localView;
      SurfaceViewRenderer localView = ViewBindings.findChildViewById(rootView, id);
      if (localView == null) {
        break missingId;
      }

      id = R.id.muteBtn;
      TextView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remoteView;
      SurfaceViewRenderer remoteView = ViewBindings.findChildViewById(rootView, id);
      if (remoteView == null) {
        break missingId;
      }

      id = R.id.speakerBtn;
      TextView speakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtn == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      TextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, so changing the root element type
      // makes bind fail with a ClassCastException.
      return new ActCallLayoutBinding((FrameLayout) rootView, acceptBtn, hangupBtn, localView,
          muteBtn, nameTv, remoteView, speakerBtn, stateTv, switchBtn);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if acceptBtn and hangupBtn resolve but localView does not, id is R.id.localView and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
