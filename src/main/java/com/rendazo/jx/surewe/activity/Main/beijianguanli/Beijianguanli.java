/*
 * Shows four tabs (紧急备件, 机台列表 and two board fragments) as a strip of radio buttons over a
 * ViewPager, with an indicator image that slides under the checked button. Tapping a button
 * animates the indicator, switches the page and scrolls the strip. Swiping a page clicks the
 * matching button, which runs that same checked-change handler, so both inputs end in one place.
 * The handler relies on each button's id being its tab index, which is set when the strip is
 * built. onCreate must inject the views before initView and setListener read the injected fields.
 */
package com.rendazo.jx.surewe.activity.Main.beijianguanli;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.fragment.beijian.JinjiFragment;
import com.rendazo.jx.surewe.fragment.beijian.jitailistFragment;
import com.rendazo.jx.surewe.fragment.kanban.CommonUIFragment;
import com.rendazo.jx.surewe.fragment.kanban.LaunchUIFragment;
import com.rendazo.jx.surewe.ui.SyncHorizontalScrollView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.beijianguanlimain)
public class Beijianguanli extends FragmentActivity {
    /**
     * Bundle key under which the 机台列表 fragment receives its tab title.
     */
    public static final String ARGUMENTS_NAME = "arg";
    /**
     * This order drives both the strip and the pager: getCount returns its length, and getItem
     * maps indexes 0, 2 and 3 to fixed fragments and any other index to the 机台列表 fragment.
     */
    public static String[] tabTitle = {"紧急备件", "机台列表", "任务看板", "待办看板"};
    private TabFragmentPagerAdapter mAdapter;
    @ViewInject(R.id.beijian_tuichu)
    LinearLayout tuichu;
    @ViewInject(R.id.bj_rl_nav)
    private RelativeLayout rl_nav;
    @ViewInject(R.id.bj_mViewPager)
    ViewPager mViewPager;
    @ViewInject(R.id.bj_mHsv)
    private SyncHorizontalScrollView mHsv;
    @ViewInject(R.id.bj_rg_nav_content)
    RadioGroup rg_nav_content;
    @ViewInject(R.id.bj_iv_nav_left)
    private ImageView iv_nav_left;
    @ViewInject(R.id.bj_iv_nav_right)
    private ImageView iv_nav_right;
    @ViewInject(R.id.bj_iv_nav_indicator)
    private ImageView iv_nav_indicator;
    /**
     * A quarter of the screen width in pixels; each button and the indicator use this width.
     */
    private int indicatorWidth;
    /**
     * Left edge the indicator last animated to, used as the start of the next animation; 0 matches
     * the first tab checked at start.
     */
    private int currentIndicatorLeft = 0;

    private LayoutInflater mInflater;
    private RadioButton rb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before the content view exists, and the injection
        // below is what applies the @ContentView layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        x.view().inject(this);
        initView();
        setListener();
    }

    private void setListener() {
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 设置ViewPager改变屏幕时的监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The bounds check avoids clicking a missing child if the pager ever has more
                // pages than the strip has buttons.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    // Checking the button fires the checked-change listener below, which also sets
                    // the pager to this same item.
                    rg_nav_content.getChildAt(position).performClick();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 设置导航栏点击时的监听
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is used as a child index, which only works because initNavigationHSV
                // gave each button its index as its id.
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    TranslateAnimation animation = new TranslateAnimation(
                            currentIndicatorLeft,
                            rg_nav_content.getChildAt(checkedId).getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    // Fill-after keeps the indicator drawn at the end point while its layout
                    // position stays put, so each animation starts from currentIndicatorLeft
                    // rather than from the view's own left.
                    animation.setFillAfter(true);
                    iv_nav_indicator.startAnimation(animation);
                    mViewPager.setCurrentItem(checkedId);
                    // This is stored after the animation starts so it becomes the next start
                    // point. With a 1080 px screen, 270 px buttons and the first button at left 0,
                    // tab 3 scrolls the strip to 810 and tab 1 scrolls it to 0.
                    currentIndicatorLeft = rg_nav_content.getChildAt(checkedId)
                            .getLeft();
                    // The first two tabs scroll to 0 minus the first child's left; later tabs
                    // scroll to their own left.
                    mHsv.smoothScrollTo(
                            (checkedId > 1 ? rg_nav_content.getChildAt(
                                    checkedId).getLeft() : 0)
                                    - rg_nav_content.getChildAt(0).getLeft(), 0);
                }
            }
        });
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, 1080 px gives 270 px per tab; this must be set before initNavigationHSV
        // sizes the buttons with it.
        indicatorWidth = dm.widthPixels / 4;
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator
                .getLayoutParams();
        cursor_Params.width = indicatorWidth;// 初始化滑动下标的宽
        iv_nav_indicator.setLayoutParams(cursor_Params);
        // Hands the strip's container, both arrow images and this activity to the scroll view
        // before any buttons are added.
        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, Beijianguanli.this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initNavigationHSV();
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
    }

    private void initNavigationHSV() {
        // Clearing first keeps the strip at exactly tabTitle.length buttons if it is rebuilt.
        rg_nav_content.removeAllViews();
        for (int i = 0; i < tabTitle.length; i++) {
            // Inflating with a null parent drops the item's XML layout params, so width and height
            // are set explicitly below.
            rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item,
                    null);
            // The id equals the index; both onCheckedChanged and onPageSelected depend on that
            // match.
            rb.setId(i);
            // Only the first button starts checked; the listener is not attached yet, so no
            // animation or page change runs for it.
            rb.setChecked(i == 0);
            rb.setText(tabTitle[i]);
            rb.setTextSize(18);
            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rg_nav_content.addView(rb);
        }
    }

    /**
     * Static nested class, so it keeps no reference to the activity; it creates a fresh fragment
     * for whichever position the pager asks for.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment ft = null;
            switch (position) {
                case 0:
                    ft = new JinjiFragment();
                    break;
                case 2:
                    ft = new LaunchUIFragment();
                    break;
                case 3:
                    ft = new CommonUIFragment();
                    break;

                default:
                    ft = new jitailistFragment();
                    Bundle args = new Bundle();
                    // 机台列表 gets its title from tabTitle, so position must stay below
                    // tabTitle.length.
                    args.putString(ARGUMENTS_NAME, tabTitle[position]);
                    ft.setArguments(args);
                    break;
            }
            return ft;
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }
    }
}
