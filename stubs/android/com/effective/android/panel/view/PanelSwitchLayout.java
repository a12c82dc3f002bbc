/*
 * Stand-in for the keyboard/panel layout library, which is not served: a plain LinearLayout that
 * inflates from XML, without the library's keyboard and panel switching.
 */
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelSwitchLayout extends LinearLayout {

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
