/*
 * What Android's build generates for this package's data-binding layouts: it gives the binding
 * class for act_chat_layout, the only one, after checking the root tag the layout carries.
 */
package com.chat.uikit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.uikit.databinding.ActChatLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.act_chat_layout) return null;
        Object tag = view.getTag();
        if ("layout/act_chat_layout_0".equals(tag)) {
            return new ActChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_chat_layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/act_chat_layout_0".equals(tag) ? R.layout.act_chat_layout : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
