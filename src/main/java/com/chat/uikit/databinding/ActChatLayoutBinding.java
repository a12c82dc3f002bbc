/*
 * Declares the typed data-binding contract for act_chat_layout: twenty-nine public final fields
 * for the chat screen's views and two included sub-layouts, filled once through the protected
 * constructor. Callers obtain an instance only through the static inflate and bind methods, which
 * hand the work to the androidx data-binding runtime. The runtime resolves the concrete subclass
 * for R.layout.act_chat_layout and returns it cast to this type. The overloads without a component
 * use DataBindingUtil's default component. The deprecated overloads let the caller pass a
 * component explicitly.
 */
package com.chat.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chat.uikit.R;

public abstract class ActChatLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.chat.base.views.blurview.ShapeBlurView blurView;
    @NonNull
    public final android.widget.LinearLayout bottomView;
    @NonNull
    public final android.widget.FrameLayout chatTopLayout;
    /**
     * This holds a binding object for an included layout, not a view. The subclass builds it by
     * calling ChatUnreadLayoutBinding.bind on the include's root view.
     */
    @NonNull
    public final ChatUnreadLayoutBinding chatUnreadLayout;
    @NonNull
    public final android.widget.LinearLayout chatView;
    @NonNull
    public final com.effective.android.panel.view.content.RelativeContentContainer contentView;
    @NonNull
    public final com.chat.base.ui.components.ContactEditText editText;
    @NonNull
    public final android.view.View emotionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flameIV;
    @NonNull
    public final android.widget.FrameLayout followScrollView;
    @NonNull
    public final android.widget.TextView hitTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView markdownIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuIv;
    @NonNull
    public final android.widget.LinearLayout menuLayout;
    @NonNull
    public final android.widget.LinearLayout menuView;
    @NonNull
    public final com.effective.android.panel.view.panel.PanelContainer panelContainer;
    @NonNull
    public final com.effective.android.panel.view.panel.PanelView panelEmotion;
    @NonNull
    public final com.effective.android.panel.view.PanelSwitchLayout panelSwitchLayout;
    @NonNull
    public final android.widget.FrameLayout panelView;
    @NonNull
    public final android.widget.LinearLayout pinnedLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout recyclerViewContentLayout;
    @NonNull
    public final android.widget.RelativeLayout recyclerViewLayout;
    /**
     * This is a public field, separate from getRoot, which returns a plain View. The subclass
     * fills it from slot 0 of the mapped bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sendIV;
    @NonNull
    public final android.widget.TextView timeTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView toolbarRecyclerView;
    /**
     * Like chatUnreadLayout, this is the binding of an included layout; it is built with
     * ChatTitleLayoutBinding.bind.
     */
    @NonNull
    public final ChatTitleLayoutBinding topLayout;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and
     * ActChatLayoutBindingImpl passes 0. Every view argument is stored as it arrives, with no
     * lookup or validation at this level.
     */
    protected ActChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.chat.base.views.blurview.ShapeBlurView blurView
        , android.widget.LinearLayout bottomView
        , android.widget.FrameLayout chatTopLayout
        , ChatUnreadLayoutBinding chatUnreadLayout
        , android.widget.LinearLayout chatView
        , com.effective.android.panel.view.content.RelativeContentContainer contentView
        , com.chat.base.ui.components.ContactEditText editText
        , android.view.View emotionView
        , androidx.appcompat.widget.AppCompatImageView flameIV
        , android.widget.FrameLayout followScrollView
        , android.widget.TextView hitTv
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatImageView markdownIv
        , androidx.appcompat.widget.AppCompatImageView menuIv
        , android.widget.LinearLayout menuLayout
        , android.widget.LinearLayout menuView
        , com.effective.android.panel.view.panel.PanelContainer panelContainer
        , com.effective.android.panel.view.panel.PanelView panelEmotion
        , com.effective.android.panel.view.PanelSwitchLayout panelSwitchLayout
        , android.widget.FrameLayout panelView
        , android.widget.LinearLayout pinnedLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout recyclerViewContentLayout
        , android.widget.RelativeLayout recyclerViewLayout
        , android.widget.LinearLayout rootView
        , androidx.appcompat.widget.AppCompatImageView sendIV
        , android.widget.TextView timeTv
        , androidx.recyclerview.widget.RecyclerView toolbarRecyclerView
        , ChatTitleLayoutBinding topLayout
    ) {
        // The super call must come first; it records the component and root that getRoot and the
        // rebind machinery use later.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.bottomView = bottomView;
        this.chatTopLayout = chatTopLayout;
        this.chatUnreadLayout = chatUnreadLayout;
        this.chatView = chatView;
        this.contentView = contentView;
        this.editText = editText;
        this.emotionView = emotionView;
        this.flameIV = flameIV;
        this.followScrollView = followScrollView;
        this.hitTv = hitTv;
        this.imageView = imageView;
        this.markdownIv = markdownIv;
        this.menuIv = menuIv;
        this.menuLayout = menuLayout;
        this.menuView = menuView;
        this.panelContainer = panelContainer;
        this.panelEmotion = panelEmotion;
        this.panelSwitchLayout = panelSwitchLayout;
        this.panelView = panelView;
        this.pinnedLayout = pinnedLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewContentLayout = recyclerViewContentLayout;
        this.recyclerViewLayout = recyclerViewLayout;
        this.rootView = rootView;
        this.sendIV = sendIV;
        this.timeTv = timeTv;
        this.toolbarRecyclerView = toolbarRecyclerView;
        this.topLayout = topLayout;
    }

    @NonNull
    public static ActChatLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload resolves the process-wide default DataBindingComponent, which is null
        // unless the app has set one, and then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChatLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds in a single step. Unlike the view-binding classes in
        // this package, it passes attachToRoot straight to the inflater.
        return androidx.databinding.ViewDataBinding.<ActChatLayoutBinding>inflateInternal(inflater, R.layout.act_chat_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActChatLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This overload takes the default component and forwards to the parentless overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActChatLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root is neither attached nor given layout
        // params from a container.
        return androidx.databinding.ViewDataBinding.<ActChatLayoutBinding>inflateInternal(inflater, R.layout.act_chat_layout, null, false, component);
    }

    public static ActChatLayoutBinding bind(@NonNull android.view.View view) {
        // This overload binds an existing view with the default component. The view should be the
        // root of an inflated act_chat_layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChatLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the binder registered for R.layout.act_chat_layout returns an
        // ActChatLayoutBinding. Unlike inflate, this method carries no NonNull annotation.
        return (ActChatLayoutBinding)bind(component, view, R.layout.act_chat_layout);
    }
}
