/*
 * Shows a deeper menu level as a tappable list, following the same fetch, bind and tap flow as the
 * level above. It adds the saved session key and category id from the "config" preferences to the
 * request. Rows keep the order the server sends, with no sorting. A category tap opens Menulistsan
 * and passes the row's page id along. A content tap first records a visit for the row's menu id
 * through Visitquest, then opens WXwebview with both this screen's page id and the row's.
 */
package com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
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

@ContentView(R.layout.menulist)
public class Menulister extends Activity {
    /**
     * Null until post assigns a new list. The adapter and the click handler both use this list, so
     * post must run before any tap.
     */
    List<Map<String, Object>> list;
    Map<String, Object> map;
    /**
     * Per-row scratch values overwritten in post's loop; the screen title is kept in title, not
     * menuName.
     */
    private String menuData;
    private String menuName;
    SimpleAdapter adapter;
    @ViewInject(R.id.text_title)
    TextView tx;
    @ViewInject(R.id.fanhui)
    LinearLayout lin;
    @ViewInject(R.id.wx_list_lx)
    ListView lv;
    /**
     * Shared by all instances; used to move list and adapter updates off the worker thread.
     */
    private static Handler handler = new Handler();
    private String title;
    private String g_item;
    /**
     * Page id of the screen that opened this one. It is passed to WXwebview as "page_id" next to
     * the tapped row's own "pageid".
     */
    String page_id;
    String sessionKey;
    String catid;
    Visitquest visitquest;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the layout and injects lv before titlebar, post and setListener use them.
        x.view().inject(this);
        // Defaults to "0" when nothing is saved, and post parses it with Integer.parseInt, so a
        // stored value must be numeric.
        catid=getSharedPreferences("config", 0).getString("catid", "0");
        Intent i = getIntent();
        title = i.getStringExtra("menuName");
        g_item = i.getStringExtra("g_item");
        page_id = i.getStringExtra("pageid");
        // Defaults to an empty string when no session has been saved; it is sent as-is with the
        // request.
        sessionKey = getSharedPreferences("config", 0).getString("sessionKey", "");

        titlebar();
        // post reads the "menuid" extra itself instead of taking it as a parameter.
        post();
        setListener();


    }

    public void titlebar() {
        boolean isImmersive = false;
        // True only on API 19 and 20. Lollipop and later take the transparent-status-bar branch.
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
            // 透明状态栏 针对4.4
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            // 透明状态栏和导航栏 针对5.0以上
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            isImmersive = true;
        }

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30f);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the "menuName" intent extra kept in title, because menuName is reused for row
        // names.
        titleBar.setTitle(title);
        titleBar.setTitleSize(20f);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

        titleBar.addAction(new TitleBar.TextAction("首页") {
            @Override
            public void performAction(View view) {
                Intent i = new Intent();
                i.setClass(Menulister.this, NewMainActivity.class);
                // Finishes this screen after opening NewMainActivity, so Back does not return to this
                // list.
                startActivity(i);
                finish();

            }
        });


    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 是否有Lollipop以上
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Data was passed through isString in post, so it is never null here, and an empty
                // string goes to the toast branch.
                String json = list.get(position).get("data").toString();
                if (!json.trim().equals("") && json != null) {
                    try {
                        JSONObject jobj = new JSONObject(json);
                        Iterator it = jobj.keys();
                        // Keys are checked in JSON order, and the first key in either group wins.
                        // With no matching key, the tap does nothing.
                        while (it.hasNext()) {
                            String key = it.next().toString();
                            Intent i = new Intent();
                            String menuid = list.get(position).get("menuId").toString();
                            String name = list.get(position).get("menuName").toString();
                            String pageid = list.get(position).get("pageid").toString();
                            if ("categoryName".equals(key) || "categoryLevel".equals(key)) {
                                i.putExtra("menuid", menuid);
                                i.putExtra("menuName", name);
                                i.putExtra("g_item", g_item);
                                i.putExtra("pageid", pageid);
                                // Category rows open the next level, carrying this row's id, name
                                // and page id.
                                i.setClass(Menulister.this, Menulistsan.class);
                                startActivity(i);
                                break;
                            } else {
                                if ("catMenuBoomId".equals(key) || "menuBoomId".equals(key) || "documentId".equals(key)) {
                                    // The visit is recorded before the web view starts, so it is
                                    // counted even if that screen fails to load.
                                    visitquest=new Visitquest();
                                    visitquest.addVisit(list.get(position).get("menuId").toString());
                                    i.putExtra("g_item", g_item);
                                    i.putExtra("jsondata", json);
                                    i.putExtra("name", name);
                                    // Both page ids go to the web view: this screen's under
                                    // "page_id" and the row's under "pageid".
                                    i.putExtra("page_id", page_id);
                                    i.putExtra("pageid",pageid);
                                    i.setClass(Menulister.this, WXwebview.class);
                                    startActivity(i);
                                    break;
                                }
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(Menulister.this, "正在制作", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Creates a fresh list on each call, binds a new adapter to it, and starts the fetch on a
     * worker thread. The list is returned while still empty.
     */
    public List<Map<String, Object>> post() {

        String menuid1 = getIntent().getStringExtra("menuid");
        // Parsed on the UI thread, so a missing or non-numeric "menuid" extra throws here in
        // onCreate.
        final int menuid = Integer.parseInt(menuid1);
        list = new ArrayList<>();

        adapter = new SimpleAdapter(this, list, R.layout.menu_list_item, new String[]{"menuName"}, new int[]{R.id.t});
        lv.setAdapter(adapter);


        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                qmlr.setMenu_id(menuid);
                qmlr.setSession_key(sessionKey);
                // Integer.parseInt requires the saved catid to be numeric; the default "0" parses
                // to 0.
                qmlr.setCat_id(Integer.parseInt(catid));
                try {
                    Response res = client.req(qmlr);
                    if (res.isSuccess()) {
                        // A final local copy lets the posted runnable read it without sharing a
                        // field across threads.
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;

                        if (qm.getMenuList().size() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing first keeps a repeated fetch from adding duplicate
                                    // rows.
                                    list.clear();
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        menuName = qm.getMenuList().get(i).getMenuName();
                                        menuData = qm.getMenuList().get(i).getMenuData();
                                        map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", qm.getMenuList().get(i).getMenuId());
                                        map.put("pageid", qm.getMenuList().get(i).getPageId());
                                        // isString turns null into "" so the click handler can
                                        // call toString and trim on it.
                                        map.put("data", isString(menuData));
                                        list.add(map);


                                    }
                                    // No sort is applied; rows appear in the order the server
                                    // returned them.
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Menulister.this, "没有数据", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } else {
                        final String err = res.getErrMsg();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Menulister.this, err + "....", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (SdkException e) {
                    // SdkException is only logged; the list stays empty and no toast is shown.
                    e.printStackTrace();
                }

            }
        }).start();

        return list;
    }

    /**
     * Returns "" for null and returns any other value unchanged, including whitespace-only
     * strings.
     */
    public String isString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

}
