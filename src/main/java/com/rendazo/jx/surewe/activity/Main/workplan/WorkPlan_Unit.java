/*
 * Lists the child menus of one menu and opens a screen for the one the user taps. onCreate reads
 * the unit name, menu id, screen title and machine id from the Intent, and the session key and
 * category id from preferences, then styles the title bar and calls loadMenus. loadMenus queries
 * the SDK on a worker thread. When menus come back, it posts a Runnable to a Handler that fills
 * menuRows and calls showMenus to attach the adapter and item-click routing. Routing depends on
 * the title extra and each row's page id.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.request.GetMenujixingByIdRequest;
import com.telrerex.sdk.response.GetMenujixingByIdResponse;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.dianjian.PersonalKanban;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkPlan_Unit extends AppCompatActivity {
    /**
     * Created when the class is initialized, with the Looper of the initializing thread; loadMenus
     * uses it to move row building off its worker thread.
     */
    private static Handler handler = new Handler();
    @Bind(R.id.lv_sblx)
    ListView lvSblx;
    /**
     * unit becomes the displayed title, title decides click routing, and menuId and catid are
     * parsed as ints for the SDK request.
     */
    String sessionKey, catid,unit,menuId,title,machine_organization_id;
    /**
     * Replaced by a new list on each loadMenus call; the adapter built in showMenus reads this
     * same list.
     */
    List<Map<String, Object>> menuRows;
    SharedPreferences sp;

    SimpleAdapter adapter;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technology);
        ButterKnife.bind(this);
        Intent i=getIntent();
       unit=i.getStringExtra("unit");
         menuId=i.getStringExtra("menuId");
        title=i.getStringExtra("titlename");
        machine_organization_id=i.getStringExtra("machine_organization_id");
        // sessionKey and catid come from the "config" preferences and default to "" and "0" when absent.
        sp = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        sessionKey = sp.getString("sessionKey", "");
        catid = sp.getString("catid", "0");
        titlebar();
        // Returns right away; the list fills later from the worker thread's posted Runnable.
        loadMenus();


    }

    /**
     * Returns the freshly created, still empty list, not the loaded menus.
     */
    private List<Map<String, Object>> loadMenus() {
        menuRows = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                // menuId and catid must be decimal integer strings; the catid default "0" parses
                // to 0.
                qmlr.setMenu_id(Integer.parseInt(menuId));
                qmlr.setSession_key(sessionKey);
                qmlr.setCat_id(Integer.parseInt(catid));
                try {
                    // req blocks until the server answers, which is why this runs on its own
                    // thread rather than the main one.
                    final Response res = client.req(qmlr);
                    // An unsuccessful response adds no rows and never creates the adapter.
                    if (res.isSuccess()) {
                        menuRows.clear();
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;
                        // Rows are only built when at least one menu came back; an empty menu list
                        // leaves the screen without an adapter.
                        if (qm.getMenuList().size() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    // Each menu becomes one row holding its name, numeric id and
                                    // page id; the name is the only value shown.
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        int menuid = qm.getMenuList().get(i).getMenuId();
                                        String menuName = qm.getMenuList().get(i).getMenuName();
                                        // The page id is stored as a string for the comparison on
                                        // click.
                                        String pageid=  String.valueOf(qm.getMenuList().get(i).getPageId());
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        map.put("pageid", pageid);
                                        menuRows.add(map);
                                    }

                                    // showMenus() creates the adapter, so it has to run before
                                    // notifyDataSetChanged.
                                    showMenus();
                                    adapter.notifyDataSetChanged();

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
                    // SDK failures are only printed; the list stays empty.
                    e.printStackTrace();
                }
            }
        }).start();

        return menuRows;
    }

    /**
     * Maps each row's "menuName" into the R.id.t text view and installs the click routing that
     * reads the same rows.
     */
    public void showMenus(){


        adapter = new SimpleAdapter(this, menuRows, R.layout.menu_list_item,
                new String[]{"menuName"},
                new int[]{R.id.t});

            lvSblx.setAdapter(adapter);
            lvSblx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes menuRows directly, because the adapter shows its rows in
                    // list order.
                    String titlename = menuRows.get(position).get("menuName").toString();
                    String page=menuRows.get(position).get("pageid").toString();
                    Intent i=new Intent();

                    // With title "工作计划", every row opens WorkplanCheck. With "任务执行", page "533"
                    // opens RotationExecutionItem and any other page opens PersonalKanban. For any
                    // other title, a click starts nothing.
                    if (title.equals("工作计划")){
                        i.setClass(WorkPlan_Unit.this, WorkplanCheck.class);
                        // Every target receives the same four extras: the tapped menu name as
                        // "titlebar", its page id, the screen title and the machine id.
                        i.putExtra("titlebar",titlename);
                        i.putExtra("page", page);
                        i.putExtra("title",title);
                        i.putExtra("machine_organization_id",machine_organization_id);
                        startActivity(i);
                    }
                    else   if (title.equals("任务执行")){

                            if (!page.equals("533")) {
                                i.setClass(WorkPlan_Unit.this, PersonalKanban.class);
                                i.putExtra("titlebar",titlename);
                                i.putExtra("page", page);
                                i.putExtra("title",title);
                                i.putExtra("machine_organization_id",machine_organization_id);
                                startActivity(i);
                            }
                            else {
                                i.putExtra("title",title);
                                i.putExtra("page", page);
                                i.setClass(WorkPlan_Unit.this, RotationExecutionItem.class);
                                i.putExtra("titlebar",titlename);
                                i.putExtra("machine_organization_id",machine_organization_id);
                                startActivity(i);
                            }

                    }



                }
            });
    }

    /***
     * initView:titlebar
     */
    public void titlebar() {
        // Becomes true on API 19 and above and is passed to TitleBar, so it can allow for content
        // drawn under the status bar.
        boolean immersive = false;

        // KitKat used translucent system UI
        if (hasKitKat() && !hasLollipop()) {
            immersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lollipop supports update the status bar color
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            immersive = true;
        }
        // Must follow the window flag changes above so that TitleBar matches the window's layout.
        titleBar.setImmersive(immersive);


        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        // The back arrow and text close this screen.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkPlan_Unit.this.finish();
            }
        });
        // The title is the unit name from the Intent, unlike the fixed title of the history
        // screen.
        titleBar.setTitle(unit);


        // This later size replaces the 30 set above.
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

    }
    /**
     * True on API 19 and above.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * True on API 21 and above.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
