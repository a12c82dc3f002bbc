/*
 * Stand-in for the keyboard/panel layout library, which is not served: a plain RelativeLayout that
 * inflates from XML, without the library's keyboard and panel switching.
 */
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeContentContainer extends RelativeLayout {

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
