/*
 * Builds a vertical bar in code: a 48dp row with a left label, a weighted centre title and a right
 * strip of action views, with a 1px divider below it. Callers style it through the setters, which
 * write straight into the child views created in the constructor. setActionTextColor is the
 * exception: it only stores a colour, which addAction reads each time it creates a text action.
 * Actions are appended left to right in the order addAction is called, and each click is forwarded
 * to its Action.
 */
package com.rendazo.jx.surewe.Util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题，右边动作按钮，底部分割线
 */
public class TitleBar extends LinearLayout {
    /**
     * Left label. An icon from setLeftImageResource is drawn to the left of its text, so one view
     * and one listener cover both icon and text.
     */
    private TextView mLeftText;
    private TextView mTitleText;
    /**
     * Holds the action views in the order they were added. It wraps its content, so the title's
     * weight takes whatever width the left label and the actions leave.
     */
    private LinearLayout mActionLayout;
    private View mDivider;
    /**
     * Colour given to text actions when they are created. Defaults to white.
     */
    private int mActionTextColor = Color.WHITE;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inner horizontal row. The outer view is vertical so that the divider can sit below this
        // row.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mActionLayout = new LinearLayout(context);
        mActionLayout.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 makes the title fill the space between the two wrap-content sides.
        // It is therefore centred in that space, not across the whole bar.
        bar.addView(mTitleText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bar.addView(mActionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Row height is fixed at 48dp, whatever attributes were passed in.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        mDivider = new View(context);
        // The divider is 1 pixel, not 1dp. It stays transparent until setDividerColor is called.
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, at
     * density 1.5, 48dp gives 72 and 24dp gives 36.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 沉浸式状态栏时留出状态栏高度
     */
    public void setImmersive(boolean immersive) {
        // True adds 24dp of top padding, leaving room for a status bar drawn over the content;
        // false sets it back to 0. Left, right and bottom padding are always reset to 0.
        setPadding(0, immersive ? dp(24) : 0, 0, 0);
    }

    public void setLeftImageResource(int resId) {
        // The resource id becomes the left drawable, and 0 in the other slots means none. Passing
        // 0 removes the icon.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(size);
    }

    public void setLeftClickListener(OnClickListener l) {
        mLeftText.setOnClickListener(l);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleSize(float size) {
        mTitleText.setTextSize(size);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setSubTitleColor(int color) {
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    /**
     * Only affects actions added after this call. Action views that already exist keep their
     * colour.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
    }

    /**
     * 添加右侧动作，返回显示它的控件（图片动作为ImageView，文字动作为TextView）
     */
    public View addAction(final Action action) {
        View view;
        // A non-zero drawable selects the image branch. An action that has both a drawable and
        // text therefore shows only the image.
        if (action.getDrawable() != 0) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(action.getDrawable());
            view = img;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextColor(mActionTextColor);
            view = text;
        }
        // 8dp of padding on each side spaces adjacent actions apart.
        view.setPadding(dp(8), 0, dp(8), 0);
        // The click passes the created view itself to performAction.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mActionLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * A right-hand action. getDrawable returns 0 for a text action, or a drawable resource id
     * otherwise.
     */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * Image action. getText returns null; with a non-zero drawable, addAction never reads it.
     */
    public static abstract class ImageAction implements Action {
        private int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Text action. getDrawable always returns 0, so addAction always takes the TextView branch.
     */
    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
