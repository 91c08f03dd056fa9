/*
 * Shows one level of a repair-help menu as a list and sends a tap to the next screen. onCreate
 * reads the title, g_item and menuid from the intent and the session key and catid from the
 * "config" preferences, then styles the title bar. post binds an empty list to the ListView and
 * fills it from a GetMenujixingByIdRequest on a worker thread, handing the rows back through the
 * static handler. setListener reads each tapped row's menu data as JSON. Document keys open
 * WXwebview, category keys open Menulistsi, and empty data only shows a toast.
 */
package com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.request.GetMenujixingByIdRequest;
import com.telrerex.sdk.response.GetMenujixingByIdResponse;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.Util.Visitquest;
import com.rendazo.jx.surewe.activity.Main.NewMainActivity;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.WXwebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 三级菜单列表
 */
@ContentView(R.layout.menulist)
public class Menulistsan extends Activity {
    @ViewInject(R.id.wx_list_lx)
    ListView lv;

    /**
     * Static, so it is bound to the Looper of the thread that first loads the class; post uses it
     * to move list changes and toasts off the worker thread.
     */
    private static Handler handler = new Handler();
    SimpleAdapter adapter;
    /**
     * Row models with one map per menu item, keyed menuName (shown in R.id.t), menuId, pageid and
     * data; created in post and read by position in the click listener.
     */
    List<Map<String, Object>> list;
    Map<String, Object> map;
    String sessionKey;
    String catid;
    SharedPreferences sp;
    private String g_item;
    /**
     * Holds the menuName extra for the title, but the load loop in post reuses it for each item's
     * name, so after loading it holds the last item's name.
     */
    private String menuName;
    GetMenujixingByIdResponse gMenuRes;
    @ViewInject(R.id.text_title)
    TextView tx;
    private String menuData;
    Visitquest visitquest;

    @ViewInject(R.id.fanhui)
    LinearLayout lin;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first: it sets the content view from @ContentView and fills lv, tx and lin,
        // which titlebar, post and setListener use.
        x.view().inject(this);

        Intent i = getIntent();
        g_item = i.getStringExtra("g_item");
        menuName = i.getStringExtra("menuName");
        sp = getSharedPreferences("config", MODE_PRIVATE);
        sessionKey = sp.getString("sessionKey", "");
        // Parsed with Integer.parseInt on the worker thread. Without a stored catid the request
        // goes with cat_id 0, as Menulist's does.
        catid = sp.getString("catid", "0");
        titlebar();

        // post creates list and adapter before setListener installs the handler that reads them.
        post();
        setListener();
    }

    public void titlebar() {
        //初始化状态栏
        boolean colorful = false;
        // On Android 4.4 up to 5.0 only the translucent status flag exists, so content is drawn
        // under the status bar.
        if (Menulistsan.hasKitKat() && !Menulistsan.hasLollipop()) {//19-21所需样式
            colorful = true;
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        } else if (Menulistsan.hasLollipop()) {//21以上所需样式
            // From 5.0 the translucent flags are cleared and the layout extends under a
            // transparent status bar the window paints itself; colorful, passed to setImmersive,
            // stays false below 4.4.
            colorful = true;
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }

        TitleBar titleBar = ((TitleBar) findViewById(R.id.title_bar));
        titleBar.setImmersive(colorful);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);//左侧
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        titleBar.setTitle(menuName);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);//标题
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);//右侧
        titleBar.addAction(new TitleBar.TextAction("首页") {
            @Override
            public void performAction(View view) {
                // No intent flags are set, so the main screen is pushed on top and only this list
                // finishes; earlier list screens stay in the back stack.
                Intent i = new Intent();
                i.setClass(Menulistsan.this, NewMainActivity.class);
                startActivity(i);
                finish();

            }
        });

    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setListener() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // data is never null because post stores it through isString, so missing menu data
                // arrives as an empty string and gets the toast.
                String json = list.get(position).get("data").toString();

                if (json.trim().equals("") || json == null) {
                    Toast.makeText(Menulistsan.this, "正在制作", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jobj;
                    try {
                        jobj = new JSONObject(json);
                        // The first key in iteration order that matches a case decides the target
                        // and returns; other keys are skipped, and if none matches the tap does
                        // nothing.
                        Iterator<String> it = jobj.keys();

                        while (it.hasNext()) {
                            String key = it.next().toString();
                            Intent i = new Intent();
                            String menuid = list.get(position).get("menuId").toString();
                            String name = list.get(position).get("menuName").toString();
                            String pageid = list.get(position).get("pageid").toString();

                            switch (key) {
                                // Document keys, e.g. data {"documentId":12}: record a visit for
                                // the row's menuId and open WXwebview with the whole JSON string
                                // plus name, pageid and g_item.
                                case "catMenuBoomId":
                                case "menuBoomId":
                                case "documentId": {
                                    visitquest = new Visitquest();
                                    visitquest.addVisit(list.get(position).get("menuId").toString());
                                    i.putExtra("g_item", g_item);
                                    i.putExtra("jsondata", json);
                                    i.putExtra("name", name);
                                    i.putExtra("pageid", pageid);
                                    i.setClass(Menulistsan.this, WXwebview.class);
                                    startActivity(i);
                                    return;
                                }
                                // Category keys open the next level, Menulistsi, with this row's
                                // menuId as its menuid and its name as its title.
                                case "categoryName":
                                case "categoryLevel":
                                    i.putExtra("menuid", menuid);
                                    i.putExtra("menuName", name);
                                    i.putExtra("g_item", g_item);

                                    i.setClass(Menulistsan.this, Menulistsi.class);
                                    startActivity(i);
                                    return;
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON ends the tap with a stack trace only; no screen opens and
                        // no toast shows.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public List<Map<String, Object>> post() {
        // Parsed on the main thread before the worker starts, so a missing or non-numeric extra
        // throws NumberFormatException out of onCreate.
        final int menuid = Integer.parseInt(getIntent().getStringExtra("menuid"));
        list = new ArrayList<>();
        // The adapter wraps this same list instance, so refilling it and calling
        // notifyDataSetChanged is enough to show the rows.
        adapter = new SimpleAdapter(Menulistsan.this, list, R.layout.menu_list_item, new String[]{"menuName"}, new int[]{R.id.t});
        lv.setAdapter(adapter);

        // The SDK request is blocking network work, so it runs on a new thread and every list or
        // view change is posted back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();

                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                qmlr.setMenu_id(menuid);
                qmlr.setSession_key(sessionKey);
                qmlr.setCat_id(Integer.parseInt(catid));
                try {
                    Response res = client.req(qmlr);
                    // Three outcomes: rows are shown, an empty menu list gives the "没有数据" toast,
                    // or a failed response has its error message toasted.
                    if (res.isSuccess()) {
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;
                        if (qm.getMenuList().size() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Cleared first so the list holds exactly this response's
                                    // rows.
                                    list.clear();
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        menuName = qm.getMenuList().get(i).getMenuName();
                                        menuData = isString(qm.getMenuList().get(i).getMenuData());

                                        map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", qm.getMenuList().get(i).getMenuId());
                                        map.put("pageid", qm.getMenuList().get(i).getPageId());
                                        map.put("data", menuData);
                                        list.add(map);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Menulistsan.this, "没有数据", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        final String err = res.getErrMsg();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Menulistsan.this, err + "....", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } catch (SdkException e) {
                    // An SdkException is only logged; the list stays empty and no message is
                    // shown.
                    e.printStackTrace();
                }
            }
        }).start();
        // Returned right after the thread starts, while still empty; onCreate ignores the value.
        return list;
    }


    /**
     * Returns "" for null and any other string unchanged.
     */
    public String isString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }


}
