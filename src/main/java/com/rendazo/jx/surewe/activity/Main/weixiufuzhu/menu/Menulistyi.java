/*
 * Shows one level of a repair-help menu as a list. onCreate reads the caller's extras and the
 * stored session key, then post() fills the list from a menu request that runs on a background
 * thread. Results come back through a shared Handler, become one map per row, are sorted by
 * orderBy and are shown through a SimpleAdapter. A row click looks at the keys of that row's JSON
 * data and either opens Menulister for a deeper level or records a visit and opens WXwebview. lv
 * must be bound before post() and setListener() run, because both use it.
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
import com.rendazo.jx.surewe.Util.Visitquest;
import com.rendazo.jx.surewe.activity.Main.NewMainActivity;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.WXwebview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页维修辅助列表一级
 */
public class Menulistyi extends Activity {
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind and cleared again by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.wx_list_lx)
    ListView lv;

    /**
     * Handler() binds to the looper of the thread that first initializes this class, which for an
     * Activity is the main thread, so runnables posted from the request thread run where list and
     * adapter can be changed.
     */
    private static Handler handler = new Handler();
    Intent i;

    Visitquest visitquest;
    private int menuid;

    String sessionKey;
    SharedPreferences sp;

    private String titlename;
    private String menuName;

    SimpleAdapter adapter;
    /**
     * Backing rows for adapter; each map holds the keys menuName, menuId, data, pageid and
     * orderBy, filled in post().
     */
    List<Map<String, Object>> list;
    Map<String, Object> map;
    /**
     * Taken from the incoming intent and passed on unchanged to Menulister and WXwebview.
     */
    private String g_item;
    /**
     * Read from preferences in post() with a default of "0", then parsed to an int inside the
     * request thread.
     */
    String catid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menulist);
        // Binding must come before post() and setListener(), which both dereference lv.
        ButterKnife.bind(this);
        i = getIntent();
        titlename=i.getStringExtra("titlename");
        menuName=i.getStringExtra("menuName");
        g_item=i.getStringExtra("g_item");
        sp=getSharedPreferences("config", MODE_PRIVATE);
        // sessionKey has to be set before post() starts the thread that puts it on the request.
        sessionKey=sp.getString("sessionKey","");

        titlebar();
        post();
        setListener();
    }

    /**
     * On KitKat only, the status bar becomes translucent; on Lollipop and later, the layout
     * extends under a transparent status bar. In both cases the title bar is told it is immersive.
     * The title joins two extras, so menuName "A" and titlename "B" give "A(B)".
     */
    public void titlebar() {
        boolean isImmersive = false;
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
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
        titleBar.setTitleSize(20);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle(menuName+"("+titlename+")");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
        // Goes to NewMainActivity and closes this list.
        titleBar.addAction(new TitleBar.TextAction("首页") {
            @Override
            public void performAction(View view) {
                Intent i = new Intent();
                i.setClass(Menulistyi.this, NewMainActivity.class);
                startActivity(i);
                finish();

            }
        });
    }

    public static boolean hasKitKat() {
        // 4.4 5.0
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Reads the clicked row's map from list by position, so list and the adapter's rows have to
     * stay in the same order.
     */
    public void setListener() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // "data" was stored through isString, so a null menu data arrives here as "" and
                // toString cannot fail on it.
                String json = list.get(position).get("data").toString();
                // An empty or whitespace-only payload only shows a "正在制作" toast and opens nothing.
                if (json.trim().equals("")||json==null) {

                            Toast.makeText(Menulistyi.this,"正在制作", Toast.LENGTH_SHORT).show();
                }else{

                try {
                    JSONObject jobj = new JSONObject(json);
                    Iterator it = jobj.keys();
                    String key;
                    // 只按第一个可识别的键跳转
                    while (it.hasNext()) {
                        key = it.next().toString();

                      String name=list.get(position).get("menuName").toString();
                      String menuid=list.get(position).get("menuId").toString();
                      String pageid=list.get(position).get("pageid").toString();
                        // A category key means the row has children: Menulister opens with this
                        // row's id, name and page id, and g_item is passed through.
                        if ("categoryName".equals(key)||"categoryLevel".equals(key)) {
                            Intent i = new Intent();
                            i.putExtra("menuid", menuid);
                            i.putExtra("menuName", name);
                            i.putExtra("g_item", g_item);
                            i.putExtra("pageid", pageid);

                            i.setClass(Menulistyi.this, Menulister.class);
                            startActivity(i);
                            return;
                        } else if ("catMenuBoomId".equals(key)||"menuBoomId".equals(key)||"documentId".equals(key)) {

                            // A document-type key opens the content itself: the visit is recorded
                            // under the row's menuId, and WXwebview receives the whole JSON string
                            // as "jsondata".
                            visitquest=new Visitquest();
                           String m=list.get(position).get("menuId").toString();
                            visitquest.addVisit(m);
                            Intent i = new Intent();
                            i.putExtra("g_item", g_item);
                            i.putExtra("jsondata",json);
                            i.putExtra("name", name);
                            i.putExtra("pageid", pageid);

                            i.setClass(Menulistyi.this,WXwebview.class);
                            startActivity(i);
                            return;
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only printed; no screen opens and no message is shown. If
                    // no key in the JSON matches either group, the click does nothing either.
                    e.printStackTrace();
                }}
            }
        });

    }

    /**
     * Binds an empty list to lv right away and returns that same list before the thread has filled
     * it, so callers see it empty at first. Integer.parseInt on the "menuid" extra throws
     * NumberFormatException if that extra is missing or not numeric.
     */
    public List<Map<String, Object>> post() {
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        catid = sp.getString("catid", "0");
         Intent i = getIntent();
        final int menuid = Integer.parseInt(i.getStringExtra("menuid"));
        list = new ArrayList<Map<String, Object>>();
        // Only "menuName" is drawn, into the view with id t; the other keys in each map exist for
        // the click handler and for sorting.
        adapter = new SimpleAdapter(
                this,
                list,
                R.layout.menu_list_item,
                new String[]{"menuName"},
                new int[]{R.id.t}
        );

        lv.setAdapter(adapter);
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                qmlr.setMenu_id(menuid);
                qmlr.setSession_key(sessionKey);
               qmlr.setCat_id(Integer.parseInt(catid));
                Response res = null;
                try {
                    // The blocking SDK call runs here, off the main thread; only the posted
                    // runnables touch the UI.
                    res = client.req(qmlr);
                    if (res.isSuccess()) {
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;

                        // When the response has no menu entries, list keeps its current rows and a
                        // "没有数据" toast is shown.
                        if (qm.getMenuList().size() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Clear, refill, sort and notify all run in one posted
                                    // runnable on the Handler's thread, so the adapter never sees
                                    // a half-built list.
                                    list.clear();
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {

                                        map = new HashMap<String, Object>();

                                        map.put("menuName", qm.getMenuList().get(i).getMenuName());
                                        map.put("menuId", qm.getMenuList().get(i).getMenuId());
                                        // Normalizing null to "" here is what lets the click
                                        // handler call toString and trim on "data".
                                        map.put("data", isString(qm.getMenuList().get(i).getMenuData()));
                                        map.put("pageid", qm.getMenuList().get(i).getPageId());
                                        map.put("orderBy", qm.getMenuList().get(i).getOrderBy());
                                        list.add(map);

                                    }
                                    // Ascending numeric orderBy: entries with orderBy 3, 1, 2 are
                                    // shown in the order 1, 2, 3.
                                    Collections.sort(list, new MapComparatorAsc());
                                    adapter.notifyDataSetChanged();

                                }
                            });
                        }else{
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Menulistyi.this,"没有数据" , Toast.LENGTH_SHORT ).show();
                                }
                            });
                        }
                    } else {
                        // A failed response shows the server's error message with "...." appended.
                        final String err = res.getErrMsg();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Menulistyi.this, err + "....", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (SdkException e) {
                    // An SdkException is only printed, so the list stays empty and the user sees
                    // no message.
                    e.printStackTrace();
                }
            }
        }).start();

        return list;
    }

    /**
     * Compares by the integer value of each row's "orderBy", so 10 sorts after 9, unlike string
     * order; a value that is not numeric makes Integer.valueOf throw during the sort.
     */
    class MapComparatorAsc implements Comparator<Map<String, Object>> {
        @Override
        public int compare(Map<String, Object> m1, Map<String, Object> m2) {
            Integer v1 = Integer.valueOf(m1.get("orderBy").toString());
            Integer v2 = Integer.valueOf(m2.get("orderBy").toString());
            return v1 != null ? v1.compareTo(v2) : 0;
        }
    }


    /**
     * Returns "" for null and the input unchanged otherwise.
     */
    public String isString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, lv is null, so nothing after this point may use the list view.
        ButterKnife.unbind(this);
        list.add(null);
    }
}
