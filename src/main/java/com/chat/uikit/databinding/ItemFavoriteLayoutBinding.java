/*
 * Binds an item_favorite_layout row, a LinearLayout holding contentTv, deleteTv and typeTv, to
 * typed fields. inflate turns the layout into views and may add them to a parent before calling
 * bind. bind looks up the three TextViews in order and returns a binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ItemFavoriteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final TextView typeTv;

    /**
     * Only bind constructs this, and only with all three TextViews found.
     */
    private ItemFavoriteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
            @NonNull TextView deleteTv, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.deleteTv = deleteTv;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind always receives the row's own root view.
        View root = inflater.inflate(R.layout.item_favorite_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id = R.id.contentTv;
        // Breaking this block skips the return and reaches the throw, with id naming the view that
        // was not found.
        missingId: {
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Reassigned before each lookup. A missing deleteTv leaves id equal to R.id.deleteTv
            // when the block is left.
            id = R.id.deleteTv;
            TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.typeTv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root class fails here.
            return new ItemFavoriteLayoutBinding((LinearLayout) rootView, contentTv, deleteTv, typeTv);
        }
        // getResourceName gives the readable name of the missing id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
