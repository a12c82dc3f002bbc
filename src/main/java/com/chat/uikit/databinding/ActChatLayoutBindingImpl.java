/*
 * Concrete binding for act_chat_layout, a layout with no variables and no observed fields. The
 * public constructor has mapBindings walk the view tree into a 29-slot array. It uses the id table
 * in sViewsWithIds and, for unlisted slots, the views' tags. The private constructor then casts
 * each slot into the parent's fields and builds the two included bindings from their root views.
 * The dirty-flag methods follow the data-binding protocol under a lock on this. executeBindings
 * has no expressions to evaluate, so a rebind only clears the flags.
 */
package com.chat.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chat.uikit.R;

public class ActChatLayoutBindingImpl extends ActChatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // This table maps a view id to its slot in the bindings array. Slots 0 and 1 are not
        // listed, so mapBindings locates those two views by tag, and the constructor clears those
        // tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.chatUnreadLayout, 3);
        sViewsWithIds.put(R.id.panel_switch_layout, 4);
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.blurView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.recyclerViewContentLayout, 9);
        sViewsWithIds.put(R.id.pinnedLayout, 10);
        sViewsWithIds.put(R.id.timeTv, 11);
        sViewsWithIds.put(R.id.followScrollView, 12);
        sViewsWithIds.put(R.id.bottomView, 13);
        sViewsWithIds.put(R.id.chatTopLayout, 14);
        sViewsWithIds.put(R.id.panelView, 15);
        sViewsWithIds.put(R.id.chatView, 16);
        sViewsWithIds.put(R.id.menuView, 17);
        sViewsWithIds.put(R.id.menuLayout, 18);
        sViewsWithIds.put(R.id.menuIv, 19);
        sViewsWithIds.put(R.id.editText, 20);
        sViewsWithIds.put(R.id.hitTv, 21);
        sViewsWithIds.put(R.id.flameIV, 22);
        sViewsWithIds.put(R.id.markdownIv, 23);
        sViewsWithIds.put(R.id.emotionView, 24);
        sViewsWithIds.put(R.id.sendIV, 25);
        sViewsWithIds.put(R.id.toolbarRecyclerView, 26);
        sViewsWithIds.put(R.id.panel_container, 27);
        sViewsWithIds.put(R.id.panel_emotion, 28);
    }
    /**
     * The flags start at -1 (all bits set), so the binding counts as pending even before
     * invalidateAll runs. After that, bit 1 is the only bit ever set.
     */
    private long mDirtyFlags = -1L;

    public ActChatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, covering slots 0 through 28; 28 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActChatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold the roots of included layouts, so they are wrapped with their own
        // bind calls. An empty slot gives a null binding rather than an exception.
        super(bindingComponent, root, 0, (com.chat.base.views.blurview.ShapeBlurView) bindings[7], (android.widget.LinearLayout) bindings[13], (android.widget.FrameLayout) bindings[14], (bindings[3] != null) ? ChatUnreadLayoutBinding.bind((android.view.View) bindings[3]) : null, (android.widget.LinearLayout) bindings[16], (com.effective.android.panel.view.content.RelativeContentContainer) bindings[5], (com.chat.base.ui.components.ContactEditText) bindings[20], (android.view.View) bindings[24], (androidx.appcompat.widget.AppCompatImageView) bindings[22], (android.widget.FrameLayout) bindings[12], (android.widget.TextView) bindings[21], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[23], (androidx.appcompat.widget.AppCompatImageView) bindings[19], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[17], (com.effective.android.panel.view.panel.PanelContainer) bindings[27], (com.effective.android.panel.view.panel.PanelView) bindings[28], (com.effective.android.panel.view.PanelSwitchLayout) bindings[4], (android.widget.FrameLayout) bindings[15], (android.widget.LinearLayout) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.FrameLayout) bindings[9], (android.widget.RelativeLayout) bindings[1], (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[25], (android.widget.TextView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[26], (bindings[2] != null) ? ChatTitleLayoutBinding.bind((android.view.View) bindings[2]) : null
);
        // The tags on recyclerViewLayout and the root served only to find them during mapping, so
        // they are cleared here.
        this.recyclerViewLayout.setTag(null);
        this.rootView.setTag(null);
        // This tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // This sets the flags to 1 and schedules a rebind. Once that rebind runs, executeBindings
        // zeroes the flags and hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which is read and reset in executeBindings under
        // the same lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and the method reports true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock; the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
