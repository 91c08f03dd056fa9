/*
 * Two-page screen (待处理 and 已处理) with two header views and a line under them that is half the
 * screen wide. Headers and the ViewPager stay in sync both ways. A header click resets every
 * header, moves the line by leftMargin and jumps the pager without animation. A swipe fades the
 * two neighbouring headers and slides the line with the offset, and onPageSelected records the new
 * index. Both page fragments receive arguments copied from the launching intent's extras.
 * initViews must run before initTabLine, which reads tabView, and both must run before any click
 * or scroll, which use params and width.
 */
package com.rendazo.jx.surewe.activity.Main.chakanguzhang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.adapter.MyTabPageAdapter;
import com.rendazo.jx.surewe.fragment.shouye.ChakanGzfragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.Itemczbz1Fragment;
import com.rendazo.jx.surewe.ui.MyTabView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

@ContentView(R.layout.item_xiangqing)
public class Item_chakan extends FragmentActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * 第一部分头标
     */
    private View tabView;
    /**
     * 页面集合
     */
    private List<Fragment> mList = new ArrayList<Fragment>();

    /**
     * Layout params of the line, kept so that each click or scroll only changes leftMargin and
     * reapplies them.
     */
    private LinearLayout.LayoutParams params;

    /**
     * Width of the line and of one header slot.
     */
    private int width;// 初始化宽度
    /**
     * 初始化成员
     */
    private String[] tag = {"待处理", "已处理"};

    /**
     * Page from which the line's position is measured during a swipe.
     */
    private int currentIndex = 0;// 当前页

    private TextView backView;

    private ViewPager mViewPager;

    /**
     * Header ids in tab order; an id's index here is the page that header opens.
     */
    private int[] mTextId = {R.id.text_1, R.id.text_2};

    private MyTabView[] mTextViews = new MyTabView[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initViews();
        initTabLine();
        initData();
        backView = (TextView) findViewById(R.id.dj_fanhui);
        backView.setOnClickListener(this);
    }

    /**
     * 初始化头标滚动条
     */
    private void initTabLine() {

        params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        // For example, 1080 px gives 540 px.
        width = mDisplayMetrics.widthPixels / 2;// 初始化宽度
        params.width = width;
        tabView.setLayoutParams(params);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 两页都按打开时传入的项目数据显示
        Bundle bd = new Bundle(getIntent().getExtras());
        // Every pass writes the same key, so after the loop "content" holds tag[1], and this
        // single bundle then goes to both fragments.
        for (int i = 0; i < 2; i++) {
            bd.putString("content", tag[i]);
        }

        ChakanGzfragment faultFragment = new ChakanGzfragment();
        faultFragment.setArguments(bd);
        mList.add(faultFragment);
        Itemczbz1Fragment cf = new Itemczbz1Fragment();
        cf.setArguments(bd);
        mList.add(cf);

        MyTabPageAdapter tabPageAdapter = new MyTabPageAdapter(getSupportFragmentManager(), mList);

        mViewPager.setAdapter(tabPageAdapter);
    }

    /**
     * 初始化头标
     */
    private void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        for (int i = 0; i < mTextId.length; i++) {
            mTextViews[i] = (MyTabView) findViewById(mTextId[i]);
            mTextViews[i].setOnClickListener(this);
        }
        tabView = findViewById(R.id.tab_view);

        mViewPager.addOnPageChangeListener(this);
        // The first header starts at 1 to match page 0, which is shown first.
        mTextViews[0].setmAlpha(1);
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, including the back button.
        resetOtherTab();
        setClickTab(v.getId());
        switch (v.getId()) {
            case R.id.dj_fanhui:
                Item_chakan.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据点击的标题改变相应的位置
     *
     * @param id 被点击控件的id
     */
    private void setClickTab(int id) {
        // i stays -1 for any id that is not a header, such as the back button, so the line and
        // page stay where they are.
        int i = -1;
        for (int j = 0; j < mTextId.length; j++) {
            if (mTextId[j] == id) {
                i = j;
                break;
            }
        }
        if (i != -1) {
            // For example, header 1 with width 540 gives a margin of 540.
            params.leftMargin = width * i;
            tabView.setLayoutParams(params);
            setTab(i);
        }
    }

    /**
     * 设置tab的方法
     *
     * @param i tab下标
     */
    private void setTab(int i) {
        // false skips the paging animation, so the page changes at once to match the line that has
        // already moved.
        mViewPager.setCurrentItem(i, false);
        mTextViews[i].setmAlpha(1);
        currentIndex = i;
    }

    /**
     * 重置其他的TextView的字体颜色
     */
    private void resetOtherTab() {
        for (int i = 0; i < mTextId.length; i++) {
            mTextViews[i].setmAlpha(0);
        }
    }

    /**
     * ViewPager滚动时同步头标的透明度和位置
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // On the last page there is no next header to fade in, so position 1 is skipped; this
        // keeps position + 1 inside the two-element array.
        if (position + 1 != mTextViews.length) {
            pageScroll(position, positionOffset);
        }
    }

    /**
     * 按滚动偏移量调整相邻两个头标的透明度和滚动条位置
     *
     * @param position       当前页
     * @param positionOffset 滚动偏移量
     */
    private void pageScroll(int position, float positionOffset) {
        // With an offset of 0.25, the current header gets 0.75 and the next one gets 0.25.
        mTextViews[position].setmAlpha(1 - positionOffset);
        mTextViews[position + 1].setmAlpha(positionOffset);

        // position equals currentIndex when moving toward the next page; otherwise it is the page
        // before currentIndex. Both branches come to position * width + width * offset.
        if (position == currentIndex) {
            params.leftMargin = (int) (currentIndex * width + (width * positionOffset));
        } else {
            // For example, with currentIndex 1, offset 0.25 and width 540: 540 + 540 × (−0.75) =
            // 135.
            params.leftMargin = (int) (currentIndex * width + (width * (positionOffset - 1)));
        }
        tabView.setLayoutParams(params);
    }

    /**
     * ViewPager改变时 同时改变头标 当前的下标
     */
    @Override
    public void onPageSelected(int position) {
        // setTab assigns currentIndex again and asks the pager for the page it is already showing.
        currentIndex = position;
        setTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
