/*
 * Horizontal scroller for a navigation strip that shows a left or right arrow only while content
 * lies beyond that side. setSomeParam must be called first. It supplies the content view, the two
 * arrows and the screen width that onScrollChanged compares against.
 */
package com.rendazo.jx.surewe.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 可横向滚动的导航栏：滚动时按位置显示或隐藏左右箭头
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View view;//滚动的导航内容
    private ImageView leftImage;
    private ImageView rightImage;
    private int windowWidth = 0;
    private Activity mContext;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSomeParam(View view, ImageView leftImage, ImageView rightImage, Activity context) {
        this.mContext = context;
        this.view = view;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null mContext also covers scrolls that happen before setSomeParam, while view and the
        // arrows are still null.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // 内容不超过屏幕宽时两个箭头都不要；否则左边还有内容显示左箭头，右边还有显示右箭头
        boolean wide = view.getWidth() > windowWidth;
        leftImage.setVisibility(wide && l > 0 ? View.VISIBLE : View.GONE);
        // Example with a 1080 px screen and 1500 px of content: at l=0 only the right arrow shows,
        // and at l=420 only the left one.
        rightImage.setVisibility(wide && l + windowWidth < view.getWidth() ? View.VISIBLE : View.GONE);
    }
}
