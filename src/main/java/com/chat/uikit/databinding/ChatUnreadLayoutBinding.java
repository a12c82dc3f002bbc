/*
 * Gives typed access to the included chat_unread_layout: its LinearLayout root, which
 * ActChatLayoutBindingImpl hands to bind after mapping the chat screen.
 */
package com.chat.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChatUnreadLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ChatUnreadLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatUnreadLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ChatUnreadLayoutBinding((LinearLayout) rootView);
    }
}
