/*
 * Shows an item's details and its operating standard as two pages of a ViewPager, switched by two
 * MyTabView tabs or by swiping, with an underline half the screen wide that follows the page. init
 * reads the item's string extras, including page, title, statu and TaskId, into the Bundle field,
 * and initData then passes that same Bundle to both fragments. A TitleBar styled last in onCreate
 * shows a fixed title and finishes the activity from its back action. Tab clicks and pager
 * callbacks share currentIndex and the underline's LayoutParams, which keeps the lit tab and the
 * underline position in step.
 */
package com.rendazo.jx.surewe.activity.Main.dianjian.daiban;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.adapter.MyTabPageAdapter;
import com.rendazo.jx.surewe.fragment.shouye.Item.ItemWcXqFragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.Itemczbz1Fragment;
import com.rendazo.jx.surewe.ui.MyTabView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

@ContentView(R.layout.item_xiangqing)
public class Item_wancheng_xiangqing extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private List<Fragment> mList = new ArrayList<>();//装viewpager的集合
    private String[] tag = {"详情", "操作标准"};
    private LinearLayout.LayoutParams params;//主要为了每一次动态的设置下划线的最左边的左边距.
    private int currentIndex = 0; //记录当前的页卡
    //Tab的Id
    private int[] mTextId = {R.id.text_1, R.id.text_2};
    //存放Tab对象的数组
    private MyTabView[] mTextViews = new MyTabView[2];
    //TextView的下划线
    private View tabView;
    //每个Tab的宽度
    private int width;
    /**
     * Assigned in titlebar, the last step of onCreate.
     */
    TitleBar titleBar;
    String page;
    String title;
    String titleText;
    String Place;
    String Item;
    String Method;
    String Content;
    String Criteria;
    String cleanMethod;
    String cleanCriteria;
    String maintainType;
    String maintainMethod;
    String maintainCriteria;
    String inspectCycle;
    String job_type;
    String execute_type;
    String is_enable;
    /**
     * statu and TaskId are forwarded to both fragments under the same key names as the extras.
     */
    String statu;
    String TaskId;


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils sets the content view from @ContentView here, so this must come before every
        // findViewById call.
        x.view().inject(this);
        // init must run before initData, which hands the filled Bundle to the fragments; initViews
        // must run before initTabLine, which reads tabView. titlebar uses no Intent data, so it
        // can run last.
        init();
        initViews();
        initTabLine();
        initData();
        titlebar();
    }

    /**
     * Runs before initData. Although the bundle field is declared below this method, Java runs
     * field initializers when the object is constructed, so bundle is already non-null here.
     */
    public void init() {
        Intent i = getIntent();
        page = i.getStringExtra("page");
        title = i.getStringExtra("title");
        statu = i.getStringExtra("statu");
        TaskId = i.getStringExtra("TaskId");
        titleText = i.getStringExtra("titlename");
        Place = i.getStringExtra("Place");
        Item = i.getStringExtra("Item");
        Method = i.getStringExtra("Method");
        Content = i.getStringExtra("Content");
        Criteria = i.getStringExtra("Criteria");
        cleanMethod = i.getStringExtra("cleanMethod");
        cleanCriteria = i.getStringExtra("cleanCriteria");
        maintainType = i.getStringExtra("maintainType");
        maintainMethod = i.getStringExtra("maintainMethod");
        maintainCriteria = i.getStringExtra("maintainCriteria");
        inspectCycle = i.getStringExtra("inspectCycle");
        job_type = i.getStringExtra("job_type");
        execute_type = i.getStringExtra("execute_type");
        is_enable = i.getStringExtra("is_enable");
        bundle.putString("page", page);
        bundle.putString("title", title);
        bundle.putString("statu", statu);
        bundle.putString("TaskId", TaskId);
        // Stored under the key "titilebar", which any reader of this Bundle must match exactly.
        bundle.putString("titilebar", titleText);
        bundle.putString("Place", Place);
        bundle.putString("Item", Item);
        bundle.putString("Method", Method);
        bundle.putString("Content", Content);
        bundle.putString("Criteria", Criteria);
        bundle.putString("cleanMethod", cleanMethod);
        bundle.putString("cleanCriteria", cleanCriteria);
        bundle.putString("maintainType", maintainType);
        bundle.putString("maintainMethod", maintainMethod);
        bundle.putString("maintainCriteria", maintainCriteria);
        bundle.putString("inspectCycle", inspectCycle);
        bundle.putString("job_type", job_type);
        bundle.putString("execute_type", execute_type);
        bundle.putString("is_enable", is_enable);
    }

    /**
     * One Bundle shared by both fragments; it exists from construction, before onCreate runs.
     */
    Bundle bundle = new Bundle();

    public void titlebar() {
        boolean isImmersive = false;
        // On API 19 and 20 only a translucent status bar is set; from API 21 the bar is made
        // transparent and content is laid out beneath it. Below API 19 isImmersive stays false.
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            isImmersive = true;
        }
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // Tells the title bar whether content extends under the status bar, as chosen by the
        // branch above.
        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is fixed text; the titlename extra goes only into the Bundle, under
        // "titilebar".
        titleBar.setTitle("项目详情");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }

    /**
     * Returns true from API 19 up; hasLollipop returns true from API 21 up, and together they
     * choose a branch in titlebar.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    //tabView初始化
    private void initTabLine() {
        //获取下划线的布局参数
        params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        //创建一个显示metrics对象
        DisplayMetrics outMetrics = new DisplayMetrics();
        //赋值
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        //每个Tab的宽度为屏幕宽度的一半
        width = outMetrics.widthPixels / 2;
        //设置下划线宽度
        params.width = width;
        //重新设置布局
        tabView.setLayoutParams(params);
    }

    //数据适配器
    private void initData() {

        for (int j = 0; j < 2; j++) {
            bundle.putString("content", tag[j]);
        }

        // Page 0 is the detail fragment and page 1 the operating standard, matching text_1 and
        // text_2; both receive the one Bundle.
        ItemWcXqFragment wcxq = new ItemWcXqFragment();
        wcxq.setArguments(bundle);
        mList.add(wcxq);
        Itemczbz1Fragment cf = new Itemczbz1Fragment();
        cf.setArguments(bundle);
        mList.add(cf);
        MyTabPageAdapter adapter = new MyTabPageAdapter(
                getSupportFragmentManager(), mList);
        mViewPager.setAdapter(adapter);

    }

    //对控件的初始化
    private void initViews() {
        //找到ViewPager对象
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        //循环找到数组中的TextView的id，再使用findViewById找到对应的控件
        for (int i = 0; i < mTextId.length; i++) {
            // The cast assumes each id in mTextId names a MyTabView; mTextViews has exactly two
            // slots.
            mTextViews[i] = (MyTabView) findViewById(mTextId[i]);
            mTextViews[i].setOnClickListener(this);
        }
        //找到tab的下划线视图
        tabView = findViewById(R.id.tab_view);
        //在滑动监听ViewPager
        mViewPager.addOnPageChangeListener(this);
        //第一次默认显示的
        mTextViews[0].setmAlpha(1);
    }

    /**
     * Only the two tabs register this listener; the title bar's back action has its own listener
     * that calls finish.
     */
    @Override
    public void onClick(View v) {
        //重置所有的Tab
        resetOtherTab();
        //根据点击的不同的Tab下标，点击的TextView变亮
        setClickTab(v.getId());
    }

    //点击TextView,所有作出的响应
    private void setClickTab(int id) {
        // Maps the clicked view id to its tab index; -1 means the view is not a tab, and nothing
        // moves.
        int i = -1;
        for (int j = 0; j < mTextId.length; j++) {
            if (mTextId[j] == id) {
                i = j;
                break;
            }
        }
        if (i != -1) {
            //这里的i就为点击的是哪个TextView那个的角标
            //滑动下划线的那个view重新定义最左边的左边距的位置
            params.leftMargin = width * i;
            //开始滑动
            tabView.setLayoutParams(params);
            //对下标处的TextView设置颜色和当期下标
            setTab(i);
        }
    }

    //对下标处的TextView设置颜色和当期下标
    private void setTab(int i) {
        //设置当前的页数
        mViewPager.setCurrentItem(i, false);
        //点亮对应角标的TextView
        mTextViews[i].setmAlpha(1);
        //记录当前的下标
        currentIndex = i;
    }

    //重置其他的Tab下标
    private void resetOtherTab() {
        // Dims every tab so only the one setTab lights stays bright.
        for (int i = 0; i < mTextId.length; i++) {
            mTextViews[i].setmAlpha(0);
        }
    }

    //页卡每一次滑动过程中的偏移量
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //根据ViewPager滑动方法，实现底部下划线动画组合
        pageScroll(position, positionOffset);
    }

    private void pageScroll(int position, float positionOffset) {
        // With two tabs only position 0 passes, so the fade and the slide happen only between the
        // two pages, never past the last one.
        if (position + 1 != mTextViews.length) {
            //position为当前页面，及手指滑动时左边的页面
            //改变颜色
            mTextViews[position].setmAlpha(1 - positionOffset);
            mTextViews[position + 1].setmAlpha(positionOffset);
            //下划线跳到右边
            if (position == currentIndex) {
                // On a 720 px screen width is 360: a rightward drag from page 0 at offset 0.4
                // gives 144. Moving back from page 1 (currentIndex 1) at offset 0.6 takes the else
                // branch: -360 * 0.4 + 360 = 216.
                params.leftMargin = (int) (width * positionOffset + width * currentIndex);
            } else {
                //向左滑动了
                params.leftMargin = (int) (-width * (1 - positionOffset) + width * currentIndex);
            }
            //重新设置最左边的距离值
            tabView.setLayoutParams(params);
        }
    }

    //选中页卡时更新当前下标
    @Override
    public void onPageSelected(int position) {
        // setTab then moves the pager to the same page and lights that tab.
        currentIndex = position;
        setTab(position);
    }

    /**
     * Changes of scroll state need no handling here.
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
