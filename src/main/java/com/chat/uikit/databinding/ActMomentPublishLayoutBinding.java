/*
 * Gives typed access to the act_moment_publish_layout views: a text input, a publish button, an
 * image-adding row with its label and tip text, and a visibility row with its label. Callers
 * either call inflate, which creates the tree from the layout resource and may add it to a parent,
 * or pass an existing tree straight to bind. bind checks the seven children one at a time in
 * declaration order. It returns a complete binding or throws for the first id it cannot find, so a
 * half-filled object never escapes.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ActMomentPublishLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addImageLayout;

    @NonNull
    public final TextView addImageTv;

    /**
     * Typed as EditText, so the lookup in bind casts the found view to EditText, and a plain
     * TextView under contentEt would throw ClassCastException.
     */
    @NonNull
    public final EditText contentEt;

    @NonNull
    public final TextView imagesTipTv;

    @NonNull
    public final TextView publishBtn;

    @NonNull
    public final LinearLayout visibleLayout;

    @NonNull
    public final TextView visibleTv;

    private ActMomentPublishLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addImageLayout, @NonNull TextView addImageTv,
            @NonNull EditText contentEt, @NonNull TextView imagesTipTv, @NonNull TextView publishBtn,
            @NonNull LinearLayout visibleLayout, @NonNull TextView visibleTv) {
        this.rootView = rootView;
        this.addImageLayout = addImageLayout;
        this.addImageTv = addImageTv;
        this.contentEt = contentEt;
        this.imagesTipTv = imagesTipTv;
        this.publishBtn = publishBtn;
        this.visibleLayout = visibleLayout;
        this.visibleTv = visibleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMomentPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent. The result is detached, and the root's layout
        // params are left unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMomentPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never lets the inflater attach. With
        // attach true, the inflater returns the parent instead of the new root, and bind would
        // then search the wrong tree.
        View root = inflater.inflate(R.layout.act_moment_publish_layout, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMomentPublishLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id = R.id.addImageLayout;
        // Each failed lookup breaks out of this labeled block to the throw. id still holds the id
        // of the view that was not found.
        missingId: {
            LinearLayout addImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (addImageLayout == null) {
                break missingId;
            }

            // Lookups run in field order. If both addImageTv and publishBtn are missing, only
            // addImageTv is reported, because the first break wins.
            id = R.id.addImageTv;
            TextView addImageTv = ViewBindings.findChildViewById(rootView, id);
            if (addImageTv == null) {
                break missingId;
            }

            id = R.id.contentEt;
            EditText contentEt = ViewBindings.findChildViewById(rootView, id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.imagesTipTv;
            TextView imagesTipTv = ViewBindings.findChildViewById(rootView, id);
            if (imagesTipTv == null) {
                break missingId;
            }

            id = R.id.publishBtn;
            TextView publishBtn = ViewBindings.findChildViewById(rootView, id);
            if (publishBtn == null) {
                break missingId;
            }

            id = R.id.visibleLayout;
            LinearLayout visibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (visibleLayout == null) {
                break missingId;
            }

            id = R.id.visibleTv;
            TextView visibleTv = ViewBindings.findChildViewById(rootView, id);
            if (visibleTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root class throws
            // ClassCastException here rather than at a later use.
            return new ActMomentPublishLayoutBinding((LinearLayout) rootView, addImageLayout,
                    addImageTv, contentEt, imagesTipTv, publishBtn, visibleLayout, visibleTv);
        }
        // The resource name from getResourceName makes the message readable. For example, a
        // missing visibleTv is reported by its name rather than by its int id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
