/*
 * Shows a two-tab detail screen for one item. The item's fields come from intent extras, are
 * copied into one shared Bundle, and that Bundle becomes the arguments of both fragments in a
 * ViewPager. Two tab views and an underline view half the screen wide follow the pager. A tab
 * click jumps straight to its page, while a swipe fades the two tab titles and slides the
 * underline in step with the scroll offset. onCreate's call order matters, because later steps use
 * views and the bundle that earlier steps set up.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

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
import com.rendazo.jx.surewe.fragment.shouye.Item.Itemczbz1Fragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.ItemdbXq1Fragment;
import com.rendazo.jx.surewe.ui.MyTabView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * @see 代办详情页面
 *
 */
@ContentView(R.layout.item_xiangqing)

public class Item_daiban_xiangqing extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Each field is filled from the intent extra of the same name, except titleText, which uses
     * the key "titilebar" both when read and when written to the bundle.
     */
    String page,titleText,Place,Item,Method,Content,Criteria,cleanMethod,cleanCriteria,maintainType,maintainMethod,maintainCriteria,inspectCycle,job_type,execute_type,is_enable;

    private ViewPager mViewPager;

    /**
     * Fragments in tab order; index 0 is the detail page and index 1 the standard page, matching
     * the indexes of mTextId and mTextViews.
     */
    private List<Fragment> mList = new ArrayList<>();
    private String[] tag = new String[]{"详情","操作标准"};

    private View tabView;
    private LinearLayout.LayoutParams params;
    /**
     * Half the screen width in pixels; it is both the underline's width and the distance one tab
     * step moves it.
     */
    private int width;
    /**
     * Index of the selected page; pageScroll compares it with the scroll position to tell which
     * way the underline is moving.
     */
    private int currentIndex = 0;

    private int[] mTextId = new int[]{
            R.id.text_1, R.id.text_2
    };

    /**
     * Parallel to mTextId: entry i is the tab view found for mTextId[i] in initViews.
     */
    private MyTabView[] mTextViews = new MyTabView[mTextId.length];

    /**
     * One Bundle instance is filled in init() and handed to both fragments in initData().
     */
    Bundle bundle = new Bundle();

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection applies the @ContentView layout, so every later findViewById depends on it
        // running first.
        x.view().inject(this);
        // init() must run before initData(), which passes the filled bundle on; initViews() must
        // run before initTabLine(), which uses tabView.
        init();
        initViews();
        initTabLine();
        titlebar();
        initData();
    }

    public void init(){
        Intent i = getIntent();
        page=i.getStringExtra("page");
        titleText=i.getStringExtra("titilebar");
        Place=i.getStringExtra("Place");
        Item=i.getStringExtra("Item");
        Method=i.getStringExtra("Method");
        Content=i.getStringExtra("Content");
        Criteria=i.getStringExtra("Criteria");
        cleanMethod=i.getStringExtra("cleanMethod");
        cleanCriteria=i.getStringExtra("cleanCriteria");
        maintainType=i.getStringExtra("maintainType");
        maintainMethod=i.getStringExtra("maintainMethod");
        maintainCriteria=i.getStringExtra("maintainCriteria");
        inspectCycle=i.getStringExtra("inspectCycle");
        job_type=i.getStringExtra("job_type");
        execute_type=i.getStringExtra("execute_type");
        is_enable=i.getStringExtra("is_enable");

        bundle.putString("page",page);
        bundle.putString("titilebar",titleText);
        bundle.putString("Place",Place);
        bundle.putString("Item",Item);
        bundle.putString("Method",Method);
        bundle.putString("Content",Content);
        bundle.putString("Criteria",Criteria);
        bundle.putString("cleanMethod",cleanMethod);
        bundle.putString("cleanCriteria",cleanCriteria);
        bundle.putString("maintainType",maintainType);
        bundle.putString("maintainMethod",maintainMethod);
        bundle.putString("maintainCriteria",maintainCriteria);
        bundle.putString("inspectCycle",inspectCycle);
        bundle.putString("job_type",job_type);
        bundle.putString("execute_type",execute_type);
        bundle.putString("is_enable",is_enable);
    }

    public void titlebar(){
        boolean isImmersive = false;
        if (hasKitKat()&&!hasLollipop()) {
            isImmersive = true;
            // 让应用主题内容占用状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            isImmersive = true;
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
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
        titleBar.setTitle("项目详情");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }

    public static boolean hasKitKat() {
        // 4.4 5.0
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 初始化下划线
     */
    private void initTabLine(){
        // The cast needs tabView's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On a 1080-pixel-wide screen, width is 540, so the underline covers exactly one of the
        // two tabs.
        width = metrics.widthPixels/2;
        params.width = width;
        tabView.setLayoutParams(params);
    }

    /**
     * ViewPager数据初始化
     */
    private void initData() {
        for (int i = 0; i < 2; i++) {
            bundle.putString("content", tag[i]);
        }
        // Both fragments get the same bundle object, so each sees every field copied in init().
        ItemdbXq1Fragment ixf = new ItemdbXq1Fragment();
        ixf.setArguments(bundle);
        mList.add(ixf);

        Itemczbz1Fragment cf=new Itemczbz1Fragment();
        cf.setArguments(bundle);
        mList.add(cf);

        MyTabPageAdapter adapter = new MyTabPageAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(adapter);
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Registers this activity as click listener on each tab and as page listener on the pager,
        // so taps and swipes both end in setTab().
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        for(int i = 0; i < mTextId.length; i++){
            mTextViews[i] = (MyTabView) findViewById(mTextId[i]);
            mTextViews[i].setOnClickListener(this);
        }

        tabView = findViewById(R.id.tab_view);
        mViewPager.addOnPageChangeListener(this);

        //默认高亮第一个tab
        mTextViews[0].setmAlpha(1);
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dims every tab first, so only the one that setClickTab lights stays highlighted.
        resetOtherTab();
        setClickTab(v.getId());
    }

    /**
     * 设置点击的TAB要显示的内容的TAB
     * @param id
     */
    private void setClickTab(int id){
        // Maps the clicked view id to its tab index: text_2 gives i = 1, which moves the
        // underline's left margin to width. An id not in mTextId leaves i at -1, so nothing moves.
        int i = -1;
        for(int j = 0; j < mTextId.length; j++){
            if(mTextId[j] == id){
                i = j;
                break;
            }
        }

        if(i != -1){
            params.leftMargin = width*i;
            tabView.setLayoutParams(params);
            setTab(i);
        }
    }

    /**
     * 设置要显示TAB
     * @param i
     */
    private void setTab(int i){
        // Switches page without animation, and records the index so later scroll callbacks measure
        // from this tab.
        mViewPager.setCurrentItem(i,false);
        mTextViews[i].setmAlpha(1);
        currentIndex = i;
    }

    /**
     * 重置所有TAB的透明度
     */
    private void resetOtherTab(){
        for(int i = 0; i < mTextId.length; i++){
            mTextViews[i].setmAlpha(0);
        }
    }

    /**
     * ViewPager的OnPageChangerListener回调接口
     * 页面正在滑动中的时候的回调
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels 滑动的像素值
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pageScroll(position, positionOffset);
    }

    /**
     * 页面正在滑动中的时候的回调
     * @param position
     * @param positionOffset
     */
    private void pageScroll(int position, float positionOffset) {
        // The last page has no tab to its right, so reading position + 1 would go past the
        // two-entry array.
        if(position+1 == mTextViews.length) return;
        //左移的时候
        mTextViews[position].setmAlpha(1 - positionOffset);
        //控制字体
        mTextViews[position+1].setmAlpha(positionOffset);
        //控制下划线的移动
        if(position == currentIndex){
            //向右移动弹出一个
            params.leftMargin = (int) (width*positionOffset+ width*currentIndex);
        }else {
            //向右左弹下去
            params.leftMargin = (int) (-width*(1-positionOffset) +width*currentIndex);
        }
        tabView.setLayoutParams(params);
    }

    /**
     * 页面改变的监听
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex in step when a swipe settles on a new page, so the next pageScroll
        // uses the right direction.
        currentIndex = position;
        setTab(position);
    }

    /**
     * 页面滑动状态的回调
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
