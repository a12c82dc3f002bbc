/*
 * Stand-in for the keyboard/panel layout library, which is not served: a plain FrameLayout that
 * inflates from XML, without the library's keyboard and panel switching.
 */
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
