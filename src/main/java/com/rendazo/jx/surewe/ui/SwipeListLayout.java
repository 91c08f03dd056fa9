/*
 * Swipeable list row made of two stacked children: child 0 is the action view underneath, and
 * child 1 is the item that slides over it. The touch methods move child 1 by its drag distance
 * from downX, clamped between 0 and minus the width of child 0. On release they call setStatus,
 * which settles the item at either end and notifies the listener. status holds the resting state
 * and decides where the next drag starts.
 */
package com.rendazo.jx.surewe.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可侧滑的列表项：第一个子 View 在下面（如删除按钮，靠右），第二个子 View 盖在上面；
 * 向左滑过下面那个 View 宽度的一半即打开，露出它，否则关上。
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    /**
     * The start callbacks fire on every animated setStatus, even when the status does not change.
     */
    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private Status status = Status.Close;
    private OnSwipeStatusListener listener;
    private final int touchSlop;
    private float downX;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /** 打开或关上；smooth 为 true 时带动画。状态变了才通知监听。 */
    public void setStatus(Status status, boolean smooth) {
        View item = getChildAt(1);
        // Child 0 must already be laid out; before that its width is 0 and Open moves nothing.
        float to = status == Status.Open ? -getChildAt(0).getWidth() : 0;
        if (smooth) {
            if (listener != null) {
                if (status == Status.Open) {
                    listener.onStartOpenAnimation();
                } else {
                    listener.onStartCloseAnimation();
                }
            }
            item.animate().translationX(to);
        } else {
            item.setTranslationX(to);
        }
        // Read before the overwrite, so setting the same status twice notifies only once.
        boolean changed = this.status != status;
        this.status = status;
        if (changed && listener != null) {
            listener.onStatusChanged(status);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Set here too, because when a child takes the down, onTouchEvent never sees it.
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动超过阈值时接管，不让列表再拦截
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View item = getChildAt(1);
        int width = getChildAt(0).getWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with width 200 and the row open, a finger moved 60 px right gives -140.
                float x = (status == Status.Open ? -width : 0) + ev.getX() - downX;
                item.setTranslationX(Math.max(-width, Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the width decides: with width 200, an offset of -120 opens and -80 closes.
                setStatus(item.getTranslationX() < -width / 2f ? Status.Open : Status.Close, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
