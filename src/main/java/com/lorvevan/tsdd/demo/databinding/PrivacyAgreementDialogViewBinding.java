/*
 * Turns the privacy agreement dialog layout into typed fields: inflate builds the view tree from
 * the layout resource and passes it to bind, which finds the agree, content and disagree text
 * views by id. A binding is built only when all three views are found. Otherwise bind throws,
 * naming the first id it could not find.
 */
package com.lorvevan.tsdd.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevan.tsdd.demo.R;

public final class PrivacyAgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView disagreeBtn;

  private PrivacyAgreementDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeBtn, @NonNull TextView contentTv, @NonNull TextView disagreeBtn) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.contentTv = contentTv;
    this.disagreeBtn = disagreeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from a given parent, and the
    // root is then added only when the caller asks.
    View root = inflater.inflate(R.layout.privacy_agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAgreementDialogViewBinding bind(@NonNull View rootView) {
    // Remember the last looked-up id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.agreeBtn;
      TextView agreeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.disagreeBtn;
      TextView disagreeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disagreeBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new PrivacyAgreementDialogViewBinding((LinearLayout) rootView, agreeBtn, contentTv,
          disagreeBtn);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
