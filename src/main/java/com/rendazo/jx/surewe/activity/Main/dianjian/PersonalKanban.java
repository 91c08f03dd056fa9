/*
 * Hosts three inspection-list fragments (to-do, completed, fault) in a ViewPager whose swipe
 * gestures are blocked, so pages change only through the three MyTabView tabs. onCreate lets
 * xUtils inject the annotated layout, then finds the views and sizes the sliding underline to a
 * third of the screen width. It next reads the launching Intent into one Bundle shared by all
 * fragments, and finally styles the title bar with a title taken from that Intent. A tab click
 * dims every tab, moves the underline and switches the page. The ViewPager callbacks fade the tabs
 * and slide the underline, using currentIndex to tell which way the page is moving.
 */
package com.rendazo.jx.surewe.activity.Main.dianjian;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.adapter.MyTabPageAdapter;
import com.rendazo.jx.surewe.fragment.shouye.dianjian.DjdaibanFragment;
import com.rendazo.jx.surewe.fragment.shouye.dianjian.DjguzhangFragment;
import com.rendazo.jx.surewe.fragment.shouye.dianjian.DjyiwanchenFragment;
import com.rendazo.jx.surewe.ui.MyTabView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

@ContentView(R.layout.personalanban)
public class PersonalKanban extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    /**
     * Filled in order by initData; its index is both the page index and the tab index, so it must
     * stay aligned with mTextId and mTextViews.
     */
    private List<Fragment> mList = new ArrayList<>();//装viewpager的集合
    private String[] tag = {"待办", "已完成", "故障"};
    /**
     * initTabLine fetches this object once from tabView; every later move edits leftMargin on it
     * and assigns it back, so it is null until initTabLine has run.
     */
    private LinearLayout.LayoutParams params;//主要为了每一次动态的设置下划线的最左边的左边距.
    /**
     * The page the underline rests on; pageScroll compares the scrolled position with it to tell a
     * rightward drag from a leftward one.
     */
    private int currentIndex = 0; //记录当前的页卡
    //Tab的Id
    private int[] mTextId = {R.id.text_1, R.id.text_2, R.id.text_3};
    //存放Tab对象的数组
    private MyTabView[] mTextViews = new MyTabView[3];
    //TextView的下划线
    private View tabView;
    //每个Tab的宽度
    private int width;
    /**
     * Intent extras read in initData and passed to every fragment through the shared Bundle;
     * titlename also becomes the title bar text.
     */
    String page;
    String machine_organization_id;
    String title;
    String RotationPlanId;
    String titlename;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils sets the content view from @ContentView here, so this must come before every
        // findViewById call below.
        x.view().inject(this);
        // Order matters: initTabLine reads tabView, which initViews finds, and titlebar uses
        // titlename, which initData reads from the Intent.
        initViews();
        initTabLine();
        initData();
        titlebar();
    }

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
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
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
        // Shows the "titlebar" extra of the launching Intent, which initData has already stored in
        // titlename.
        titleBar.setTitle(titlename);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    //读取参数并设置数据适配器
    private void initData() {

        Intent intent = getIntent();
        page = intent.getStringExtra("page");
        machine_organization_id = intent.getStringExtra("machine_organization_id");
        titlename = intent.getStringExtra("titlebar");
        title = intent.getStringExtra("title");
        RotationPlanId = intent.getStringExtra("RotationPlanId");

        // One Bundle object is handed to all three fragments through setArguments, so each
        // receives the same keys and values.
        Bundle bundle = new Bundle();
        for (int j = 0; j < 3; j++) {
            bundle.putString("content", tag[j]);
        }
        bundle.putString("page", page);
        bundle.putString("machine_organization_id", machine_organization_id);
        bundle.putString("titlename", titlename);
        bundle.putString("title", title);
        bundle.putString("RotationPlanId", RotationPlanId);
        // The order of adding fixes the page order (0 to-do, 1 completed, 2 fault), which must
        // match text_1 to text_3.
        DjdaibanFragment df = new DjdaibanFragment();
        df.setArguments(bundle);
        mList.add(df);
        DjyiwanchenFragment cf = new DjyiwanchenFragment();
        cf.setArguments(bundle);
        mList.add(cf);
        DjguzhangFragment lf = new DjguzhangFragment();
        lf.setArguments(bundle);
        mList.add(lf);
        MyTabPageAdapter adapter = new MyTabPageAdapter(
                getSupportFragmentManager(), mList);
        mViewPager.setAdapter(adapter);

        //拦截触摸事件，禁止手势滑动切换页卡
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        adapter.notifyDataSetChanged();
    }

    //tabView初始化
    private void initTabLine() {
        //获取下划线的布局参数
        params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        //创建一个显示metrics对象
        DisplayMetrics outMetrics = new DisplayMetrics();
        //赋值
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        //每个Tab的宽度为屏幕宽度的三分之一
        width = outMetrics.widthPixels / 3;
        //设置下划线宽度
        params.width = width;
        //重新设置布局
        tabView.setLayoutParams(params);
    }

    //对控件的初始化
    private void initViews() {
        //找到ViewPager对象
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        //循环找到数组中的TextView的id，再使用findViewById找到对应的控件
        for (int i = 0; i < mTextId.length; i++) {
            // The cast assumes each id in mTextId names a MyTabView in the layout; mTextViews has
            // exactly three slots, one per id.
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

    @Override
    public void onClick(View v) {
        //重置所有的Tab
        resetOtherTab();
        //根据点击的不同的Tab下标，点击的TextView变亮
        setClickTab(v.getId());
    }

    //点击TextView,所有作出的响应
    private void setClickTab(int id) {
        // Maps the clicked view id to its tab index; -1 means the view is not a tab, and then
        // neither the underline nor the page moves.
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
        // Every tab is dimmed first, so only the tab that setTab lights stays bright.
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

    /**
     * Fades the left tab out and the right tab in by positionOffset, and slides the underline
     * between them.
     */
    private void pageScroll(int position, float positionOffset) {
        // The last page has no tab to its right, so position + 1 would index past mTextViews; this
        // guard skips that case.
        if (position + 1 != mTextViews.length) {
            //position为当前页面，及手指滑动时左边的页面
            //改变颜色
            mTextViews[position].setmAlpha(1 - positionOffset);
            mTextViews[position + 1].setmAlpha(positionOffset);
            //下划线跳到右边
            if (position == currentIndex) {
                // Dragging right from the current page: with width 360 (a 1080 px screen),
                // currentIndex 0 and offset 0.5, leftMargin = 180, halfway to tab 1. When position
                // is below currentIndex the else branch applies: currentIndex 1 and offset 0.7
                // give -360 * 0.3 + 360 = 252.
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
