/*
 * Shows one level of a menu as a tappable list. onCreate reads the title, parent item and menu id
 * from the launching intent and builds the title bar; post then fetches the child entries for that
 * id on a worker thread. Each entry becomes a map in the shared list, which the adapter binds by
 * its "menuName" key. Results are copied in through the static handler, sorted by "orderBy", and
 * the adapter is told to redraw. A tap reads the entry's JSON "data" keys to decide between
 * opening Menulistyi for the next level, opening WXwebview for content, or showing a toast.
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
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.menulist)
public class Menulist extends Activity {
    /**
     * Scratch reference reassigned for each row in post; every row gets its own new HashMap, so
     * earlier rows are not overwritten.
     */
    Map<String, Object> map;
    /**
     * Backing data for the adapter and for item clicks; list positions match ListView positions
     * only after the sort in post has run.
     */
    List<Map<String, Object>> list = new ArrayList<>();

    SimpleAdapter adapter;
    String[] str = null;
    @ViewInject(R.id.text_title)
    TextView tx;
    @ViewInject(R.id.fanhui)
    LinearLayout lin;
    @ViewInject(R.id.wx_list_lx)
    ListView lv;
    /**
     * One handler shared by all instances; post hands list and adapter changes to the handler's
     * thread instead of touching them from the worker.
     */
    private static Handler handler = new Handler();
    /**
     * Hold the values of the row most recently copied in post; only that row's values remain after
     * the loop.
     */
    private int menuid, orderBy;
    private String g_item;
    private String mId;
    private String menuName;
    /**
     * Set by the worker thread and read later by the runnable it posts, so the runnable sees the
     * response of the latest successful request.
     */
    private GetMenujixingByIdResponse qm;
    GetMenujixingByIdResponse gMenuRes;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection applies the @ContentView layout and fills lv, so it must come before titlebar
        // (findViewById) and before post and setListener (lv).
        x.view().inject(this);
        Intent i = getIntent();
        // Read before titlebar because setTitle uses it.
        menuName = i.getStringExtra("menuName");
        titlebar();
        g_item = i.getStringExtra("g_item");
        // Must be a decimal integer string, because post passes it to Integer.parseInt.
        mId = i.getStringExtra("menuid");
        post(mId);
        setListener();


    }

    /**
     * Chooses the status-bar mode by API level and tells the TitleBar whether content is laid out
     * under the status bar. On 4.4 only the translucent-status flag is set. On 5.0 and later the
     * translucent flags are cleared, the layout extends under the bar, and the bar is painted
     * transparent.
     */
    public void titlebar() {
        boolean isImmersive = false;
        // True only on API 19 and 20.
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
            // Lets the content extend under the status bar while keeping insets stable, so the
            // transparent bar shows the title bar behind it.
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
        titleBar.setTitle(menuName);
        // This call runs after the 30f one, so the title ends up at 20f.
        titleBar.setTitleSize(20f);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

        titleBar.addAction(new TitleBar.TextAction("首页") {
            @Override
            public void performAction(View view) {
                Intent i = new Intent();
                i.setClass(Menulist.this, NewMainActivity.class);
                // Uses request code 1 and does not finish, so this screen stays on the back stack
                // under NewMainActivity.
                startActivityForResult(i,1);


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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // post stores an empty string in place of null menu data, so this always gets a
                // string, and the empty case goes to the toast branch.
                String json = list.get(position).get("data").toString();
                if (!json.trim().equals("") && json != null) {
                    try {
                        JSONObject jobj = new JSONObject(json);
                        // Keys are checked in the JSON object's own order, and the first key that
                        // matches either group decides. Keys matching neither group are skipped,
                        // so {"documentId":5} opens WXwebview while {"foo":1} does nothing.
                        Iterator it = jobj.keys();
                        while (it.hasNext()) {
                            Intent i = new Intent();
                            String menuid = list.get(position).get("menuId").toString();
                            String name = list.get(position).get("menuName").toString();
                            String key = it.next().toString();
                            if ("categoryName".equals(key) || "categoryLevel".equals(key)) {
                                i.putExtra("menuid", menuid);
                                i.putExtra("menuName", name);
                                i.putExtra("g_item", g_item);
                                // A category key means the row has children, so the next level
                                // opens with this row's id as its menu id.
                                i.setClass(Menulist.this, Menulistyi.class);
                                startActivity(i);
                                break;
                            } else {
                                if ("catMenuBoomId".equals(key) || "menuBoomId".equals(key) || "documentId".equals(key)) {
                                    i.putExtra("name", name);
                                    i.putExtra("g_item", g_item);
                                    i.putExtra("jsondata", json);
                                    // Passes the full row JSON plus its page id to the web view.
                                    i.putExtra("pageid", list.get(position).get("pageid").toString());
                                    i.setClass(Menulist.this, WXwebview.class);
                                    startActivity(i);
                                    break;
                                }
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached only for blank data, so the appended json adds only whitespace.
                    Toast.makeText(Menulist.this, "正在制作" + json, Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Binds the adapter to the list before the fetch, so the screen first shows an empty list. The
     * returned list is still empty at return time and is filled later on the handler's thread.
     */
    public List<Map<String, Object>> post(String mId) {
        adapter = new SimpleAdapter(this, list, R.layout.menu_list_item, new String[]{"menuName"}, new int[]{R.id.t});
        lv.setAdapter(adapter);


        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                // Integer.parseInt throws NumberFormatException on a null or non-numeric id, here
                // on the worker thread.
                qmlr.setMenu_id(Integer.parseInt(mId));
                try {
                    // Blocking network call, which is why it runs off the UI thread.
                    Response res = client.req(qmlr);
                    if (res.isSuccess()) {
                        qm = (GetMenujixingByIdResponse) res;

                        if (qm.getMenuList().size() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing first keeps a repeated fetch from adding duplicate
                                    // rows.
                                    list.clear();
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        menuid = qm.getMenuList().get(i).getMenuId();
                                        orderBy = qm.getMenuList().get(i).getOrderBy();

                                        map = new HashMap<String, Object>();
                                        map.put("menuName", qm.getMenuList().get(i).getMenuName());
                                        map.put("menuId", menuid);
                                        map.put("orderBy", orderBy);
                                        // Null menu data is stored as "" so the click handler can
                                        // call toString on it.
                                        map.put("data", qm.getMenuList().get(i).getMenuData() == null ? "" : qm.getMenuList().get(i).getMenuData());
                                        map.put("pageid", qm.getMenuList().get(i).getPageId());
                                        list.add(map);
                                        str = new String[]{list.get(i).get("menuName").toString()};


                                    }
                                    // Ascending by orderBy; rows arriving with orderBy 3, 1, 2 are
                                    // shown as 1, 2, 3.
                                    Collections.sort(list, new MapComparatorAsc());
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Menulist.this, "没有数据", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } else {
                        // Copied into a final local so the posted runnable can read it.
                        final String err = res.getErrMsg();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Menulist.this, err + "....", Toast.LENGTH_SHORT).show();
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
     * Orders rows by their "orderBy" value. It reads the value's string form and parses it as an
     * Integer, so a missing key or a non-numeric value throws.
     */
    class MapComparatorAsc implements Comparator<Map<String, Object>> {

        @Override
        public int compare(Map<String, Object> m1, Map<String, Object> m2)//传入的参数是Map对象
        {
            Integer v1 = Integer.valueOf(m1.get("orderBy").toString());
            Integer v2 = Integer.valueOf(m2.get("orderBy").toString());

            if (v1 != null) {
                return v1.compareTo(v2);
            }

            return 0;
        }
    }
}
