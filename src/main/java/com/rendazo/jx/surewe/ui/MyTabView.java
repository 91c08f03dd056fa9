/*
 * Tab label whose text color setmAlpha blends between gray and the selected color. The constructor
 * starts it fully unselected.
 */
package com.rendazo.jx.surewe.ui;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 选项卡：setmAlpha(0~1) 表示选中程度，文字由灰色渐变为蓝色
 */
public class MyTabView extends TextView {
    private static final int NORMAL = Color.GRAY;
    private static final int SELECTED = Color.parseColor("#1E88E5");

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setmAlpha(0);
    }

    public void setmAlpha(float alpha) {
        // ArgbEvaluator blends each color channel linearly: 0 gives gray, 1 the selected color and
        // 0.5 the midpoint.
        setTextColor((Integer) new ArgbEvaluator().evaluate(alpha, NORMAL, SELECTED));
    }
}
