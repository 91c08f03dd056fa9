/*
 * Home screen. It reads catid and username from the "config" preferences, shows the user name in
 * the title bar, and fills a grid with the top-level menus fetched for that catid. getmenu runs
 * the SDK request on a background thread and posts the results through the handler. Each Menu is
 * copied into a map, appended to list, and the adapter is then notified. Tapping a grid cell
 * passes the map at that position to open, which picks the target activity by pageId and adds the
 * extras that target reads.
 */
package com.rendazo.jx.surewe.activity.Main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.beijianguanli.Beijianguanli;
import com.rendazo.jx.surewe.activity.Main.help.HelpCenter;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.TechnicalExchange;
import com.rendazo.jx.surewe.activity.Main.technology.menu.Tec_media;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.MenuSelect;
import com.rendazo.jx.surewe.adapter.BaseAdapter_m;
import com.rendazo.jx.surewe.fragment.main.ClassifyFragment;
import com.rendazo.jx.surewe.fragment.main.Maintenance_Management;
import com.rendazo.jx.surewe.fragment.main.MeFragment;
import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.domain.Menu;
import com.telrerex.sdk.request.GetMenuByIdRequest;
import com.telrerex.sdk.response.GetMenuByIdResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：按登录返回的cat_id加载客户的顶级菜单，点击按菜单的pageId打开对应模块
 */
public class NewMainActivity extends Activity {
    /**
     * Shared by all instances. getmenu posts its list update through this handler rather than
     * changing list on the worker thread.
     */
    private static Handler handler = new Handler();
    /**
     * Backing data for the grid: one map per menu, with keys menuId, menuName, subName, menuIcon,
     * pageId and menuData. The adapter reads this list directly, so every change must be followed
     * by notifyDataSetChanged.
     */
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    private BaseAdapter_m adapter;
    /**
     * The cat_id saved in preferences. Defaults to "0" when missing, and getmenu parses it as an
     * integer.
     */
    private String catid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newmain);
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        catid = sp.getString("catid", "0");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setTitle(sp.getString("username", ""));
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        GridView grid = (GridView) findViewById(R.id.grid);
        // The adapter keeps a reference to list, so rows added later appear after
        // notifyDataSetChanged.
        adapter = new BaseAdapter_m(this, list);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly, which matches the grid because the adapter
                // was built on the same list.
                open(list.get(position));
            }
        });
        getmenu();
    }

    /**
     * 向服务端请求顶级菜单
     */
    public void getmenu() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenuByIdRequest req = new GetMenuByIdRequest();
                // catid must hold integer text such as "12"; this parse happens outside the try.
                req.setCat_id(Integer.parseInt(catid));
                try {
                    // A blocking network call, which is why it runs on the new thread.
                    final GetMenuByIdResponse res = client.req(req);
                    // An unsuccessful response leaves the grid empty with no message. An
                    // SdkException is only printed.
                    if (res.isSuccess()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Rows are appended, so calling getmenu a second time adds the
                                // menus again.
                                for (Menu menu : res.getMenuList()) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("menuId", menu.getMenuId());
                                    map.put("menuName", menu.getMenuName());
                                    map.put("subName", menu.getSubName());
                                    map.put("menuIcon", menu.getMenuIcon());
                                    map.put("pageId", menu.getPageId());
                                    map.put("menuData", menu.getMenuData());
                                    list.add(map);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 按pageId打开模块，带上模块读取的参数
     */
    public void open(Map<String, Object> menu) {
        // menuName and menuId must be present. Their toString values are what get passed as
        // extras.
        String menuName = menu.get("menuName").toString();
        Intent i = new Intent();
        i.putExtra("menuid", menu.get("menuId").toString());
        // pageId is cast to Integer and unboxed, so the map must hold an Integer under that key.
        switch ((Integer) menu.get("pageId")) {
            case 1:
                i.setClass(this, ClassifyFragment.class);
                break;
            case 2:
                i.setClass(this, MeFragment.class);
                break;
            case 3:
                i.setClass(this, MenuSelect.class);
                // MenuSelect receives the menu name both as its title and as g_item.
                i.putExtra("title", menuName);
                i.putExtra("g_item", menuName);
                break;
            case 4:
                i.setClass(this, Maintenance_Management.class);
                break;
            case 5:
                i.setClass(this, TechnicalExchange.class);
                break;
            case 6:
                i.setClass(this, HelpCenter.class);
                try {
                    // menuData is parsed as JSON text and its iphone value is passed on. If the
                    // text is not valid JSON or has no iphone key, the error is printed and
                    // HelpCenter still opens, just without that extra.
                    i.putExtra("iphone", new JSONObject(menu.get("menuData").toString()).getString("iphone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                i.setClass(this, Beijianguanli.class);
                break;
            case 8:
                i.setClass(this, Tec_media.class);
                i.putExtra("menuName", menuName);
                break;
            default:
                // Any pageId outside 1 to 8 returns here, so startActivity is skipped.
                return;
        }
        startActivity(i);
    }
}
