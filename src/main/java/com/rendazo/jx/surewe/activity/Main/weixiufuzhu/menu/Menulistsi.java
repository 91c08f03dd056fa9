/*
 * Lists the children of one menu and routes a tap by the keys in each row's JSON menu data.
 * onCreate injects the views, shows the menuName extra as the title and reads g_item, the session
 * key and catid. post then binds an empty list to the ListView and fills it on a worker thread
 * through a GetMenujixingByIdRequest, posting rows back through the static handler. setListener
 * reads that same list by position, so post must create it first, as onCreate's order ensures.
 */
package com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu;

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
import android.widget.ListView;
import android.widget.SimpleAdapter;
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
 * 四级菜单列表
 */
@ContentView(R.layout.menulist)
public class Menulistsi extends Activity {
    /**
     * Fourth-level menu list. It fetches the children of the "menuid" extra; document items open
     * WXwebview, category items the one-level list Menulist.
     */
    @ViewInject(R.id.wx_list_lx)
    ListView lv;

    /**
     * Static, so it is bound to the Looper of the thread that first loads the class; it carries
     * list updates and toasts back from the worker thread.
     */
    private static Handler handler = new Handler();
    SimpleAdapter adapter;
    /**
     * One map per menu item, keyed menuName (bound to R.id.t), pageid, menuId and data; filled in
     * post, read by tap position in setListener.
     */
    List<Map<String, Object>> list;
    Map<String, Object> map;
    String sessionKey;
    String catid;
    SharedPreferences sp;
    private String g_item;
    /**
     * Reused by the load loop for each item's name; the screen title is kept apart in title.
     */
    private String menuName;
    private String title;
    GetMenujixingByIdResponse gMenuRes;
    private String menuData;
    Visitquest visitquest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: it applies the @ContentView layout and fills lv, which post and
        // setListener use, and titlebar's findViewById needs that layout too.
        x.view().inject(this);
        Intent i = getIntent();
        // Read before titlebar, which shows it.
        title = i.getStringExtra("menuName");
        titlebar();

        g_item = i.getStringExtra("g_item");
        sp = getSharedPreferences("config", MODE_PRIVATE);
        sessionKey = sp.getString("sessionKey", "");
        // Parsed with Integer.parseInt on the worker thread. Without a stored catid the request
        // goes with cat_id 0, as Menulist's does.
        catid = sp.getString("catid", "0");

        // post creates list and adapter before the click listener that reads them is installed.
        post();
        setListener();
    }

    public void titlebar() {
        //初始化状态栏
        boolean colorful = false;
        // Android 4.4 up to 5.0: only the translucent status flag is available, so content is
        // drawn under the status bar.
        if (Menulistsi.hasKitKat() && !Menulistsi.hasLollipop()) {//19-21所需样式
            colorful = true;
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        } else if (Menulistsi.hasLollipop()) {//21以上所需样式
            // From 5.0 the translucent flags are cleared and the layout extends under a
            // transparent status bar painted by the window; colorful stays false below 4.4 and
            // goes to setImmersive.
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
        titleBar.setTitle(title);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);//标题
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);//右侧
        titleBar.addAction(new TitleBar.TextAction("首页") {
            @Override
            public void performAction(View view) {
                // No intent flags, so the main screen opens on top and only this screen finishes;
                // earlier list screens stay in the back stack.
                Intent i = new Intent();
                i.setClass(Menulistsi.this, NewMainActivity.class);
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


    /**
     * Maps null to "" and returns other strings unchanged, so every row's data entry is a non-null
     * string.
     */
    public String isString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

    public void setListener() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Never null here, since post stores data through isString; an empty value gets
                // the toast below.
                String json = list.get(position).get("data").toString();
                String name = list.get(position).get("menuName").toString();
                String pageid = list.get(position).get("pageid").toString();

                if (json.trim().equals("") || json == null) {       //判断是否为空，给出提示
                    Toast.makeText(Menulistsi.this, "正在制作", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jobj;
                    try {
                        jobj = new JSONObject(json);
                        // The first key in iteration order matching a case picks the target and
                        // returns; non-matching keys are skipped, and with no match the tap does
                        // nothing.
                        Iterator<String> it = jobj.keys();
                        while (it.hasNext()) {
                            String key = it.next().toString();
                            // Document keys open the web view; a category below the fourth level
                            // opens the one-level list Menulist.
                            switch (key) {
                                case "categoryName":
                                case "categoryLevel": {
                                    Intent i = new Intent();
                                    i.putExtra("menuid", list.get(position).get("menuId").toString());
                                    i.putExtra("menuName", name);
                                    i.putExtra("g_item", g_item);
                                    i.setClass(Menulistsi.this, Menulist.class);
                                    startActivity(i);
                                    return;
                                }
                                // E.g. data {"menuBoomId":7}: a visit is recorded for the row's
                                // menuId and WXwebview gets the whole JSON string with g_item,
                                // name and pageid.
                                case "catMenuBoomId":
                                case "menuBoomId":
                                case "documentId": {
                                    visitquest = new Visitquest();
                                    visitquest.addVisit(list.get(position).get("menuId").toString());
                                    Intent i = new Intent();
                                    i.putExtra("jsondata", json);
                                    i.putExtra("g_item", g_item);
                                    i.putExtra("name", name);
                                    i.putExtra("pageid", pageid);
                                    i.setClass(Menulistsi.this, WXwebview.class);
                                    startActivity(i);
                                    return;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON only logs a stack trace; nothing opens and no toast
                        // appears.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public List<Map<String, Object>> post() {
        // Kept as a string and parsed later on the worker thread, where a missing or non-numeric
        // value throws NumberFormatException outside the SdkException catch.
        final String menuid = getIntent().getStringExtra("menuid");
        list = new ArrayList<>();
        // Wraps the same list instance, so refilling it and calling notifyDataSetChanged shows the
        // rows without a new adapter.
        adapter = new SimpleAdapter(Menulistsi.this, list, R.layout.menu_list_item, new String[]{"menuName"}, new int[]{R.id.t});
        lv.setAdapter(adapter);

        // The SDK call blocks on the network, so it runs on its own thread; views and list are
        // touched only inside handler.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();

                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                qmlr.setMenu_id(Integer.parseInt(menuid));
                qmlr.setSession_key(sessionKey);
                qmlr.setCat_id(Integer.parseInt(catid));
                try {
                    Response res = client.req(qmlr);
                    // Three outcomes: rows are shown, an empty menu list gives the "没有数据" toast,
                    // or a failed response has its error message toasted with "...." appended.
                    if (res.isSuccess()) {
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;
                        if (qm.getMenuList().size() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Cleared before refilling so the list holds exactly this
                                    // response's items.
                                    list.clear();
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        menuName = qm.getMenuList().get(i).getMenuName();
                                        menuData = qm.getMenuList().get(i).getMenuData();

                                        map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("pageid", qm.getMenuList().get(i).getPageId());
                                        map.put("menuId", qm.getMenuList().get(i).getMenuId());
                                        // isString stores missing menu data as "", which the click
                                        // handler treats as content not yet available.
                                        map.put("data", isString(menuData));
                                        list.add(map);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Menulistsi.this, "没有数据", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        final String err = res.getErrMsg();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Menulistsi.this, err + "....", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } catch (SdkException e) {
                    // SdkException is only logged; the list stays empty and the user gets no
                    // message.
                    e.printStackTrace();
                }
            }
        }).start();
        // Returned as soon as the thread starts, so it is empty at that point; onCreate ignores
        // the value.
        return list;

    }


}
