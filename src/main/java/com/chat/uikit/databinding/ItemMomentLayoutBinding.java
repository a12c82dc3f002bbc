/*
 * Gives typed access to an item_moment_layout row: an AvatarView, a FrameLayout media container,
 * and TextViews for content, a media tip, a nickname, a time and comments. inflate builds the row
 * from its layout, may add it to a parent, and then passes it to bind. bind resolves the seven
 * children one by one in field order. It constructs the binding only when all are present and
 * otherwise throws, naming the first id it could not find.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.AvatarView;
import com.chat.uikit.R;

public final class ItemMomentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView commentTv;

    @NonNull
    public final TextView contentTv;

    /**
     * Typed as FrameLayout, so the view under mediaBox must be a FrameLayout or a subclass of it.
     */
    @NonNull
    public final FrameLayout mediaBox;

    @NonNull
    public final TextView mediaTipTv;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Private. bind invokes it only after every lookup has returned a view.
     */
    private ItemMomentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView, @NonNull TextView commentTv,
            @NonNull TextView contentTv, @NonNull FrameLayout mediaBox,
            @NonNull TextView mediaTipTv, @NonNull TextView nicknameTv,
            @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.commentTv = commentTv;
        this.contentTv = contentTv;
        this.mediaBox = mediaBox;
        this.mediaTipTv = mediaTipTv;
        this.nicknameTv = nicknameTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater, so the value passed to bind is always the new row
        // and never the parent.
        View root = inflater.inflate(R.layout.item_moment_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id = R.id.avatarView;
        missingId: {
            // The generic result of findChildViewById is cast to AvatarView at assignment, so a
            // view of another class under this id throws ClassCastException rather than returning
            // null.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // id always tracks the lookup in progress. For example, if mediaTipTv is missing, the
            // break leaves id at R.id.mediaTipTv, and the message names it.
            id = R.id.commentTv;
            TextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.mediaBox;
            FrameLayout mediaBox = ViewBindings.findChildViewById(rootView, id);
            if (mediaBox == null) {
                break missingId;
            }

            id = R.id.mediaTipTv;
            TextView mediaTipTv = ViewBindings.findChildViewById(rootView, id);
            if (mediaTipTv == null) {
                break missingId;
            }

            id = R.id.nicknameTv;
            TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only when all seven children were found. The root must be a LinearLayout for
            // this cast to succeed.
            return new ItemMomentLayoutBinding((LinearLayout) rootView, avatarView, commentTv,
                    contentTv, mediaBox, mediaTipTv, nicknameTv, timeTv);
        }
        // getResourceName converts the id into its resource name, so the failure says which view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
