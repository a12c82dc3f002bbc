/*
 * Adds no behavior of its own; it is built from the layout's attributes exactly as
 * AppCompatEditText is.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The chat screen's input box. */
public class ContactEditText extends AppCompatEditText {

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
