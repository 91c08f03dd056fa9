/*
 * Copies string extras from the launching intent into one shared Bundle, hands it to an
 * ItemdbXqFragment and an ItemczbzFragment, and pages between the two in a ViewPager. Two
 * MyTabView headers and an underline view (tabView) follow the pager. Tapping a header jumps to
 * its page and moves the underline by whole tab widths. Dragging fades the two neighbouring
 * headers and slides the underline in proportion to the drag offset. currentIndex, params and
 * width are shared by the click, scroll and select paths, so views must be found before the
 * underline is sized.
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
import com.rendazo.jx.surewe.fragment.shouye.Item.ItemczbzFragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.ItemdbXqFragment;
import com.rendazo.jx.surewe.ui.MyTabView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * ContentView names the layout for xUtils' view injection, so every findViewById below needs that
 * injection to have run first.
 */
@ContentView(R.layout.item_xiangqing)
public class Item_zhixin_xiangqing extends FragmentActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {
    TitleBar titleBar;
    String inspectMethod,cleanMethod,inspectContent,CreateTime,creator,is_enable,jobType,inspect_criteria,cleanCriteria,maintainCriteria,maintainMethod;
    String leibie,title1,title2,title3;
    private ViewPager mViewPager;
    private List<Fragment> mList=new ArrayList<Fragment>();
    private String []tag={"详情","操作标准"};
    private int currentIndex=0;
    /**
     * Ids of the two tab headers; their order is the page order, so index j here is ViewPager page
     * j.
     */
    private int[] mTextId={R.id.text_1,R.id.text_2};
    private MyTabView[] mTextViews=new MyTabView[mTextId.length];
    private View tabView;
    /**
     * One LayoutParams object, fetched once from tabView and changed in place by the click and
     * scroll handlers; a change only shows after setLayoutParams is called again.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Width of one tab in pixels: half the screen because there are two tabs, and also the step
     * leftMargin moves per page.
     */
    private int width;
    Bundle bundle=new Bundle();

    /**
     * Order matters: initViews finds tabView and the pager, initTabLine then reads tabView's
     * params, and setKnowledge fills bundle before initData attaches it to the fragments. The last
     * setKnowledge call writes the same intent values into the same bundle again.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initViews();
        setKnowledge();
        initTabLine();
        initData();
        titlebar();
        setKnowledge();
    }

    public void titlebar(){
        boolean translucent = false;
        // API 19 and 20 get the translucent status flag; API 21 and later draw a transparent
        // status bar behind a full-screen layout. translucent tells the title bar whether content
        // reaches under the status bar.
        if (hasKitKat() && !hasLollipop()) {
            translucent = true;
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            translucent = true;
        }
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setImmersive(translucent);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitle("详情");
        // This later size replaces the 30 set above.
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

    /**
     * Sizes the underline to one tab. Example: a 1080-pixel-wide display gives width 540, so the
     * underline covers the first tab at leftMargin 0.
     */
    private void initTabLine(){
        params=(LinearLayout.LayoutParams)tabView.getLayoutParams();
        DisplayMetrics outMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width=outMetrics.widthPixels/2;
        params.width=width;
        tabView.setLayoutParams(params);
    }
    /**
     * Each value is read with getStringExtra, so an absent extra becomes null and is stored as
     * null under the same key in bundle.
     */
    public void setKnowledge(){
        Intent i = getIntent();
        leibie = i.getStringExtra("leibie");
        title1 = i.getStringExtra("title1");
        title2 = i.getStringExtra("title2");
        title3 = i.getStringExtra("title3");
        inspectMethod = i.getStringExtra("inspectMethod");
        cleanMethod = i.getStringExtra("cleanMethod");
        inspectContent = i.getStringExtra("inspectContent");
        CreateTime = i.getStringExtra("CreateTime");
        creator = i.getStringExtra("creator");
        is_enable = i.getStringExtra("is_enable");
        inspect_criteria = i.getStringExtra("inspect_criteria");
        cleanCriteria = i.getStringExtra("cleanCriteria");
        jobType = i.getStringExtra("jobType");
        maintainCriteria = i.getStringExtra("maintainCriteria");
        maintainMethod = i.getStringExtra("maintainMethod");
        bundle.putString("leibie", leibie);
        bundle.putString("title1", title1) ;
        bundle.putString("title2", title2) ;
        bundle.putString("title3", title3);
        bundle.putString("inspectMethod", inspectMethod) ;
        bundle.putString("cleanMethod", cleanMethod) ;
        bundle.putString("inspectContent", inspectContent) ;
        bundle.putString("CreateTime", CreateTime) ;
        bundle.putString("creator", creator) ;
        bundle.putString("is_enable", is_enable) ;
        bundle.putString("inspect_criteria", inspect_criteria) ;
        bundle.putString("cleanCriteria", cleanCriteria) ;
        bundle.putString("jobType", jobType);
        bundle.putString("maintainCriteria", maintainCriteria) ;
        bundle.putString("maintainMethod", maintainMethod);
    }
    /**
     * Both fragments get the same bundle object, and the list order fixes ItemdbXqFragment as page
     * 0 and ItemczbzFragment as page 1, matching mTextId.
     */
    private void initData(){
        // Every pass writes the same "content" key, so the bundle keeps only the last tag label.
        for (int i=0;i<tag.length;i++){
            bundle.putString("content",tag[i]);
        }
        ItemdbXqFragment ixf = new ItemdbXqFragment();
        ixf.setArguments(bundle);
        mList.add(ixf);
        ItemczbzFragment cf = new ItemczbzFragment();
        cf.setArguments(bundle);
        mList.add(cf);
        MyTabPageAdapter mAdapter=new MyTabPageAdapter(getSupportFragmentManager(),mList);
        mViewPager.setAdapter(mAdapter);
    }
    /**
     * Registers this activity as click listener on each header and as page listener on the pager;
     * header 0 starts at full alpha because page 0 is shown first.
     */
    private void  initViews(){
        mViewPager=(ViewPager)findViewById(R.id.viewpager);
        for (int i =0;i<mTextId.length;i++){
            mTextViews[i]=(MyTabView)findViewById(mTextId[i]);
            mTextViews[i].setOnClickListener(this);
        }
        tabView=findViewById(R.id.tab_view);//滚动条View
        mViewPager.addOnPageChangeListener(this);
        mTextViews[0].setmAlpha(1f);
    }
    @Override
    public void onClick(View v) {
        // All headers are dimmed first, so only the tab chosen next ends at alpha 1.
        resetOtherTab();
        setClickTab(v.getId());
    }
    /**
     * Maps the clicked id to its tab index by scanning mTextId; -1 means no match and leaves the
     * pager and underline untouched. Example: clicking text_2 gives i = 1, so leftMargin becomes
     * width and page 1 is shown.
     */
    private void setClickTab(int id){
        int i=-1;
        for (int j=0;j<mTextId.length;j++){
            if(mTextId[j]==id){
                i=j;
                break;
            }
        }
        if (i!=-1){
            params.leftMargin=width*i;
            tabView.setLayoutParams(params);
            setTab(i);
        }
    }
    private void setTab(int i) {
        // false switches pages without the smooth-scroll animation.
        mViewPager.setCurrentItem(i,false);
        mTextViews[i].setmAlpha(1f);
        currentIndex=i;
    }

    private void resetOtherTab() {
        for (int i=0;i<mTextId.length;i++)
            mTextViews[i].setmAlpha(0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pageScroll(position,positionOffset);
    }

    /**
     * Cross-fades the headers on either side of the drag and slides the underline. With width 540
     * and currentIndex 0, offset 0.25 gives alphas 0.75 and 0.25 and leftMargin 135. Dragging back
     * from page 1 reports position 0 with currentIndex 1, so offset 0.75 gives -540 × 0.25 + 540 =
     * 405.
     */
    private void pageScroll(int position, float positionOffset) {
        // The last page has no right neighbour, so a scroll reported there returns before indexing
        // past the two headers.
        if ((position+1)==mTextViews.length) return;
        mTextViews[position].setmAlpha(1f-positionOffset);
        mTextViews[position + 1].setmAlpha(positionOffset);
        if (position == currentIndex)
            params.leftMargin = (int) (width * positionOffset + width * currentIndex);
        else
            params.leftMargin = (int) (-width * (1-positionOffset) + width * currentIndex);
        tabView.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex in step with swipes so pageScroll picks the right formula; setTab
        // then gives the selected header full alpha.
        currentIndex=position;
        setTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
