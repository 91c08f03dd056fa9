/*
 * Stand-in for the SuperTextView library's row view, which no package registry serves.
 * The app only sets its left text (setLeftString) and clicks it: a TextView does that.
 */
package com.allen.supertextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(24, 0, 24, 0);
    }

    /**
     * Sets the view's whole text, unlike the library, whose row keeps separate left, center and
     * right texts.
     */
    public SuperTextView setLeftString(String text) {
        setText(text);
        return this;
    }
}
