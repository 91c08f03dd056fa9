/*
 * Lets the user pick an entry from a shebei list, then from a jixing list, and shows the resulting
 * menu items in a grid whose taps open knowledge_base or Work_Plan. Each of the three levels comes
 * from the same menu request run on a worker thread, keyed by a menu id, the stored session key
 * and catid, and results are posted to the main thread through a static Handler. The first answer
 * cascades: the first shebei entry loads its jixing list, whose first entry loads the grid. Two
 * dropdown popups hold the shebei and jixing lists, and the title bar offers a popup menu that
 * leads to login.
 */
package com.rendazo.jx.surewe.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.supertextviewlibrary.SuperTextView;
import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.request.GetMenujixingByIdRequest;
import com.telrerex.sdk.response.GetMenujixingByIdResponse;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.knowledge_base;
import com.rendazo.jx.surewe.activity.Main.workplan.Work_Plan;
import com.rendazo.jx.surewe.activity.login.login;
import com.rendazo.jx.surewe.adapter.BaseAdapter_select;
import com.rendazo.jx.surewe.adapter.mainAdapter.MainGridVIewAdapter1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An Activity whose view fields are bound by ButterKnife in onCreate and then read by the list
 * listeners and by the callbacks posted from the worker threads.
 */
public class ClassifyFragment  extends Activity {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.shebei_select)
    SuperTextView shebei;
    @Bind(R.id.jixing_select)
    SuperTextView jixing;
    SharedPreferences sp;
    /**
     * Grid rows, each map holding menuName, menuid, menuPageId and menuIcon; getAsynmodel assigns
     * a new list object on each call.
     */
    List<Map<String, Object>> gridmodel;
    /**
     * Adapter of the shebei popup list, wrapping spinnershebei.
     */
    SimpleAdapter adapter;
    /**
     * Adapter of the jixing popup list; it is rebuilt each time spinnerjixing is replaced by a new
     * list.
     */
    SimpleAdapter sim;
    String sessionKey;
    /**
     * Set by showPopup on each open; the list item listeners dismiss it after a pick.
     */
    PopupWindow window;
    /**
     * namejixing is the name of the chosen jixing entry, passed on as an extra when a grid item
     * opens another screen.
     */
    String catid,namejixing;
    /**
     * Rows of the two popups, each map holding menuName and menuId, the latter stored as an
     * Integer.
     */
    List<Map<String, Object>> spinnershebei;
    List<Map<String, Object>> spinnerjixing;
    /**
     * Two separate inflations of poplist, because a view can sit in only one parent and each popup
     * needs its own list.
     */
    View popupView;
    View popupView2;
    ListView lsvMore;
    ListView lsvMore1;
    MainGridVIewAdapter1 ma;
    /**
     * Static, so it binds to the looper of the thread that first loads the class; the posted
     * callbacks touch views, so that has to be the main thread.
     */
    private static Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated ids up in it,
        // and titlebar needs the titleBar that bind fills.
        setContentView(R.layout.classifyfragment);
        ButterKnife.bind(this);
        titlebar();
        popupView = getLayoutInflater().inflate(R.layout.poplist, null);
        popupView2 = getLayoutInflater().inflate(R.layout.poplist, null);

        // Each popup list is found inside its own inflated view, not in the activity layout.
        lsvMore = (ListView) popupView.findViewById(R.id.list);
        lsvMore1 = (ListView) popupView2.findViewById(R.id.list);
        // The config preferences supply the session key and catid sent with every request.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // catid goes through Integer.parseInt in every request; without a stored one it is 0.
        sessionKey = sp.getString("sessionKey", "");
        catid = sp.getString("catid", "0");
        // This call must run first. It assigns spinnershebei, which initListeners then wraps in the
        // adapter. In the other order the adapter would get a null list.
        getAsynShebei();
        initListeners();
    }


    /**
     * Wires the two popup lists and the grid: picking a shebei row refetches the jixing list,
     * picking a jixing row refetches the grid, and tapping a grid row opens a screen chosen by its
     * menuPageId.
     */
    public void initListeners() {
        // The adapter holds the list object itself, so rows that getAsynShebei adds later show up
        // after notifyDataSetChanged.
        adapter = new SimpleAdapter(this, spinnershebei, R.layout.list_item_select, new String[]{"menuName"}, new int[]{R.id.text_content});
        lsvMore.setAdapter(adapter);
        lsvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked row sets the shebei label; its menuId, stored as an Integer, is
                // turned back into an int through toString and parseInt to request that entry's
                // jixing list.
                shebei.setLeftString(spinnershebei.get(position).get("menuName").toString());
                Log.e("><><>", spinnershebei.get(position).get("menuId").toString());
                // getAsynJixing swaps in a new spinnerjixing list before its thread starts. So
                // sim is rebuilt after the call, bound to that new list.
                getAsynJixing(Integer.parseInt(spinnershebei.get(position).get("menuId").toString()));
                sim = new SimpleAdapter(ClassifyFragment.this, spinnerjixing, R.layout.list_item_select, new String[]{"menuName"}, new int[]{R.id.text_content});
                lsvMore1.setAdapter(sim);
                // At this point the new list is still empty; its rows appear when the callback in
                // getAsynJixing notifies sim.
                sim.notifyDataSetChanged();
                // window is the popup opened last, which is the one holding the list just tapped.
                window.dismiss();
            }
        });

        lsvMore1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets both the label and namejixing, which the grid taps send on as an extra,
                // then reloads the grid for this entry's menuId.
                jixing.setLeftString(spinnerjixing.get(position).get("menuName").toString());
                namejixing = spinnerjixing.get(position).get("menuName").toString();
                getAsynmodel(Integer.parseInt(spinnerjixing.get(position).get("menuId").toString()));
                window.dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // menuPageId holds the value of getPageId from getAsynmodel; its text picks the
                // case below, so any value other than 51, 52 or 53 starts nothing.
                String page = gridmodel.get(position).get("menuPageId").toString();
                System.out.print("==" + position);
                // One Intent is filled per case; the row's menuid, under the lowercase key, is
                // sent as the menuId extra.
                Intent i = new Intent();
                switch (page) {
                    // Opens knowledge_base; here namejixing goes under the menuName key, not under
                    // jixing as in the two Work_Plan cases.
                    case "51":
                        i.putExtra("menuName", namejixing);
                        i.putExtra("menuId", gridmodel.get(position).get("menuid").toString());
                        i.setClass(ClassifyFragment.this, knowledge_base.class);
                        startActivity(i);
                        break;
                    // This case and the next both open Work_Plan with the same extras and differ
                    // only in state, 1 or 2.
                    case "52":
                        i.putExtra("menuId", gridmodel.get(position).get("menuid").toString());
                        i.putExtra("jixing", namejixing);
                        i.setClass(ClassifyFragment.this, Work_Plan.class);
                        i.putExtra("state", "1");
                        startActivity(i);
                        break;
                    case "53":
                        i.putExtra("menuId", gridmodel.get(position).get("menuid").toString());
                        i.putExtra("jixing", namejixing);
                        i.setClass(ClassifyFragment.this, Work_Plan.class);
                        i.putExtra("state", "2");
                        startActivity(i);
                        break;
                }
            }
        });
    }

    /**
     * Assigns a new empty spinnershebei, returns it at once, and fills it on the main thread once
     * the request on the worker thread succeeds; the top menu id comes from the launching intent.
     */
    private List<Map<String, Object>> getAsynShebei() {
        final Intent intent = getIntent();
        // The list is assigned synchronously before the thread starts, so initListeners can wrap
        // it straight away.
        spinnershebei = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest menuRequest = new GetMenujixingByIdRequest();
                // The launching intent must carry menuid as a numeric string; parseInt reads it
                // here on the worker thread.
                menuRequest.setMenu_id(Integer.parseInt(intent.getStringExtra("menuid")));
                menuRequest.setSession_key(sessionKey);
                menuRequest.setCat_id(Integer.parseInt(catid));
                try {
                    // client.req blocks, which is why it runs off the main thread; a failed
                    // response or an SdkException leaves the list empty.
                    Response result = client.req(menuRequest);
                    if (result.isSuccess()) {
                        spinnershebei.clear();
                        final GetMenujixingByIdResponse menuResponse = (GetMenujixingByIdResponse) result;
                        // An empty menu list posts a callback that does nothing, so the shebei
                        // label and both lists stay empty.
                        if (menuResponse.getMenuList().size() > 0) {

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Rows are added on the main thread, where the adapter reads
                                    // the same list.
                                    for (int i = 0; i < menuResponse.getMenuList().size(); i++) {
                                        int menuid = menuResponse.getMenuList().get(i).getMenuId();
                                        String menuName = menuResponse.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        spinnershebei.add(map);
                                    }
                                    adapter.notifyDataSetChanged();
                                    // Preselects the first row: with rows A (menuId 7) and B
                                    // (menuId 9), the label shows A and jixing is requested for 7,
                                    // which in turn loads the grid.
                                    shebei.setLeftString(spinnershebei.get(0).get("menuName").toString());
                                    getAsynJixing(Integer.parseInt(spinnershebei.get(0).get("menuId").toString()));
                                    // As in the shebei item listener, sim is rebuilt around the
                                    // list that getAsynJixing has just assigned.
                                    sim = new SimpleAdapter(ClassifyFragment.this, spinnerjixing, R.layout.list_item_select, new String[]{"menuName"}, new int[]{R.id.text_content});
                                    lsvMore1.setAdapter(sim);
                                    sim.notifyDataSetChanged();

                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {


                                }
                            });
                        }

                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return spinnershebei;
    }


    /**
     * Replaces spinnerjixing with a new empty list and returns it; when the request for menuid
     * succeeds, it fills the list on the main thread, preselects the first entry and loads that
     * entry's grid.
     */
    public List<Map<String, Object>> getAsynJixing(final int menuid) {
        spinnerjixing = new ArrayList<>();
        // jixinglist pins the list this call created, so the callback can tell whether a newer
        // call has replaced spinnerjixing since.
        final List<Map<String, Object>> jixinglist = spinnerjixing;
        new Thread(new Runnable() {

            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest menuRequest = new GetMenujixingByIdRequest();
                menuRequest.setMenu_id(menuid);
                menuRequest.setSession_key(sessionKey);
                menuRequest.setCat_id(Integer.parseInt(catid));
                try {
                    Response result = client.req(menuRequest);
                    if (result.isSuccess()) {
                        final GetMenujixingByIdResponse menuResponse = (GetMenujixingByIdResponse) result;
                        if (menuResponse.getMenuList().size() > 0) {
                            jixinglist.clear();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A later pick has replaced the list: this answer is dropped.
                                    if (jixinglist != spinnerjixing) return;
                                    for (int i = 0; i < menuResponse.getMenuList().size(); i++) {
                                        int menuid = menuResponse.getMenuList().get(i).getMenuId();
                                        String menuName = menuResponse.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        spinnerjixing.add(map);
                                    }
                                    // sim wraps this same list, because each call here is followed
                                    // by rebuilding sim and the identity check above has passed.
                                    sim.notifyDataSetChanged();
                                    jixing.setLeftString(spinnerjixing.get(0).get("menuName").toString());
                                    namejixing = spinnerjixing.get(0).get("menuName").toString();
                                    // Cascades to the grid: if the first jixing row has menuId 12,
                                    // getAsynmodel(12) empties the grid and fetches its items.
                                    getAsynmodel(Integer.parseInt(spinnerjixing.get(0).get("menuId").toString()));

                                }
                            });
                        }
                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return spinnerjixing;
    }

    /**
     * Swaps gridmodel for a new empty list and shows it in the grid; on success it fills that list
     * on the main thread and rebinds the grid with a fresh BaseAdapter_select.
     */
    public List<Map<String, Object>> getAsynmodel(final int menuid) {
        gridmodel = new ArrayList<>();
        // model pins this call's list for the identity check in the callback.
        final List<Map<String, Object>> model = gridmodel;
        // The grid shows nothing until the new entries arrive, so no tap reads the empty list.
        gridView.setAdapter(new BaseAdapter_select(ClassifyFragment.this, gridmodel));
        new Thread(new Runnable() {

            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest menuRequest = new GetMenujixingByIdRequest();
                menuRequest.setMenu_id(menuid);
                menuRequest.setSession_key(sessionKey);
                menuRequest.setCat_id(Integer.parseInt(catid));
                try {
                    Response result = client.req(menuRequest);
                    if (result.isSuccess()) {
                        final GetMenujixingByIdResponse menuResponse = (GetMenujixingByIdResponse) result;
                        if (menuResponse.getMenuList().size() > 0) {
                            model.clear();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A later pick has replaced the list: this answer is dropped.
                                    if (model != gridmodel) return;
                                    for (int i = 0; i < menuResponse.getMenuList().size(); i++) {
                                        String menuName = menuResponse.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        // The key here is lowercase menuid, which is the key the
                                        // grid tap listener reads, whereas the spinner lists use
                                        // menuId.
                                        map.put("menuid", menuResponse.getMenuList().get(i).getMenuId());
                                        // pageId is stored as menuPageId, the value the grid tap
                                        // switch dispatches on.
                                        map.put("menuPageId", menuResponse.getMenuList().get(i).getPageId());
                                        map.put("menuIcon", menuResponse.getMenuList().get(i).getMenuIcon());
                                        gridmodel.add(map);
                                    }
                                    // A new adapter is set instead of notifying the one set
                                    // earlier, though both read gridmodel.
                                    BaseAdapter_select baseadapter = new BaseAdapter_select(ClassifyFragment.this, gridmodel);
                                    gridView.setAdapter(baseadapter);
                                    baseadapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return gridmodel;
    }

    /**
     * Makes the status bar see-through from KitKat on and tells titleBar so, then sets its colors,
     * texts, back action and a text action that opens a popup menu.
     */
    public void titlebar() {
        boolean isImmersive = false;
        // API 19 and 20 only offer FLAG_TRANSLUCENT_STATUS; from 21 the app draws the bar itself
        // with a transparent color instead.
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets content run under the status bar, and LAYOUT_STABLE keeps the
            // insets the same when system bars hide or show.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // translucent status cleared, which is why both steps come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            isImmersive = true;
        }
        // isImmersive is false only below API 19.
        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftText("返回");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("经验知识库");

        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);

        //popmenu
        titleBar.setActionTextColor(Color.WHITE);
        TitleBar.TextAction action = new TitleBar.TextAction("退出") {
            @Override
            public void performAction(View view) {
                // The theme wrapper gives the PopupMenu the AppTheme_PopupOverlay style without
                // changing the activity's theme.
                Context wrapper = new ContextThemeWrapper(ClassifyFragment.this, R.style.AppTheme_PopupOverlay);
                PopupMenu pop = new PopupMenu(wrapper, view);
                pop.getMenuInflater().inflate(R.menu.menu, pop.getMenu());
                pop.show();
                pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Intent i = new Intent();
                        switch (item.getItemId()) {
                            // Only login_drop_out is handled; it starts login without finishing
                            // this activity, and the return of false reports the click as not
                            // consumed.
                            case R.id.login_drop_out:
                                i.setClass(ClassifyFragment.this, login.class);
                                startActivity(i);
                                break;

                        }
                        return false;
                    }
                });
            }
        };
        titleBar.addAction(action);
    }

    /**
     * KITKAT is API 19.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * LOLLIPOP is API 21, so from 21 on both helpers return true, which is why titlebar checks
     * hasLollipop in its first condition too.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Creates a new PopupWindow around the given list view on each call and drops it below the
     * anchor, 350 px wide and shifted 5 px upward.
     */
    public void showPopup(View view, View popupView) {

        window = new PopupWindow(popupView, 350, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));

        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it; the background drawable set above is what lets outside touches close it on older
        // releases.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        if (!window.isShowing()) {
            window.showAsDropDown(view, 0, -5);
        }
    }

    /**
     * Reached through the bindings in ClassifyFragment$$ViewBinder; each label opens the popup
     * holding its own list.
     */
    @OnClick({R.id.shebei_select, R.id.jixing_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shebei_select:
                showPopup(shebei, popupView);
                break;
            case R.id.jixing_select:
                showPopup(jixing, popupView2);
                break;
        }
    }

}
