/*
 * Binds an item_label_layout row, a LinearLayout with countTv, deleteTv and nameTv, to typed
 * fields. inflate produces the view tree, optionally adds it to a parent, and then delegates to
 * bind. bind checks the three children in order and builds the binding only if none is missing;
 * otherwise it throws, naming the first absent id.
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

public final class ItemLabelLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final TextView nameTv;

    /**
     * Reached only from bind, once every child view exists, so all fields stay non-null.
     */
    private ItemLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
            @NonNull TextView deleteTv, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.deleteTv = deleteTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached row with unresolved layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the row itself, which
        // bind then searches.
        View root = inflater.inflate(R.layout.item_label_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id = R.id.countTv;
        // The first null result ends this block early, and the throw below reports the id that was
        // being looked up.
        missingId: {
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.deleteTv;
            TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            // If both deleteTv and nameTv are missing, only deleteTv is reported, because lookups
            // stop at the first failure.
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemLabelLayoutBinding((LinearLayout) rootView, countTv, deleteTv, nameTv);
        }
        // The message carries the missing view's resource name, obtained from the root's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
