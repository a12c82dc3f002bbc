/*
 * Binds a chat_item_file row to typed fields: an outer LinearLayout, an inner contentLayout, and
 * three TextViews for an icon, a name and a size. inflate creates the row from its layout, adds it
 * to a parent only when asked, and then calls bind. bind finds the four children in order, and the
 * first id it cannot find ends the call with a named exception.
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

public final class ChatItemFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView fileIconTv;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView fileSizeTv;

    /**
     * Private. bind calls it only once all four children have been found, so none of the fields is
     * null.
     */
    private ChatItemFileBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView fileIconTv,
            @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fileIconTv = fileIconTv;
        this.fileNameTv = fileNameTv;
        this.fileSizeTv = fileSizeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached row with no parent to size its layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the inflater returns the new row itself, and
        // that row is what bind receives. Adding it to a parent is handled separately below.
        View root = inflater.inflate(R.layout.chat_item_file, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemFileBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id = R.id.contentLayout;
        // A failed lookup jumps past the return to the throw, with id left on the view that was
        // missing.
        missingId: {
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Updating id before the lookup is what makes the error name the right view. For
            // example, if fileNameTv is missing, the message names fileNameTv and not fileIconTv.
            id = R.id.fileIconTv;
            TextView fileIconTv = ViewBindings.findChildViewById(rootView, id);
            if (fileIconTv == null) {
                break missingId;
            }

            id = R.id.fileNameTv;
            TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.fileSizeTv;
            TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTv == null) {
                break missingId;
            }

            // The cast expects the row's root to be a LinearLayout.
            return new ChatItemFileBinding((LinearLayout) rootView, contentLayout, fileIconTv,
                    fileNameTv, fileSizeTv);
        }
        // Reports the missing view by its full resource name rather than by its raw int id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
