/*
 * Gives typed access to the views of the act_moment_layout screen: its outer LinearLayout and
 * eight named children, including a RecyclerView list, two ImageViews and a publish LinearLayout.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and then
 * passes it to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when every lookup succeeds. All fields therefore come from one inflated tree and are never null.
 * If the layout lacks any expected id, the call fails at once with an exception that names that
 * id.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ActMomentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final TextView cameraTv;

    @NonNull
    public final ImageView coverIv;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final LinearLayout publishLayout;

    @NonNull
    public final ImageView qrIv;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after all nine
     * views are in hand.
     */
    private ActMomentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv,
            @NonNull TextView cameraTv, @NonNull ImageView coverIv, @NonNull TextView emptyTv,
            @NonNull TextView nicknameTv, @NonNull LinearLayout publishLayout, @NonNull ImageView qrIv,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.cameraTv = cameraTv;
        this.coverIv = coverIv;
        this.emptyTv = emptyTv;
        this.nicknameTv = nicknameTv;
        this.publishLayout = publishLayout;
        this.qrIv = qrIv;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMomentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the root element's layout
        // params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMomentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params are computed for that container, but the attach
        // flag is always false. Attaching is done by hand below so that bind receives the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.act_moment_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMomentLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id = R.id.backTv;
        missingId: {
            // findChildViewById searches the descendants of rootView. Its generic result is cast
            // to TextView at assignment, so a view of another class under this id throws
            // ClassCastException.
            TextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            // id is set before each lookup so that a failed lookup leaves it holding that view's
            // id. For example, if coverIv is absent, the break happens with id equal to
            // R.id.coverIv, and the message below names coverIv.
            id = R.id.cameraTv;
            TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
            if (cameraTv == null) {
                break missingId;
            }

            id = R.id.coverIv;
            ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.emptyTv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.nicknameTv;
            TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.publishLayout;
            LinearLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
            if (publishLayout == null) {
                break missingId;
            }

            id = R.id.qrIv;
            ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
            if (qrIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned views. The cast expects the root
            // passed in to be a LinearLayout.
            return new ActMomentLayoutBinding((LinearLayout) rootView, backTv, cameraTv, coverIv,
                    emptyTv, nicknameTv, publishLayout, qrIv, recyclerView);
        }
        // getResourceName turns the int id into its full resource name, so the message shows which
        // view was missing rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
