/*
 * Lets the user drill down through three menu levels: a device list in one popup, a model list in
 * a second popup, and a grid of entries for the chosen model. Each level is fetched with the same
 * GetMenujixingById request on its own worker thread, and the reply is posted to a shared Handler
 * for the main thread. Choosing a device loads its models; the first model reply selects model 0
 * and loads its grid, so a single pick cascades down to the grid. The lists spinnershebei,
 * spinnerjixing and list are replaced on each load, and an adapter stays valid only if it is built
 * after its list is replaced. Tapping a grid entry opens Menulistyi or WXwebview, depending on
 * which keys its data JSON holds.
 */
package com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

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
import com.rendazo.jx.surewe.Util.Visitquest;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.WXwebview;
import com.rendazo.jx.surewe.adapter.BaseAdapter_select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuSelect extends Activity {

    /**
     * Set by the generated binder. Clicks on this label and on jixing reach onViewClicked.
     */
    @Bind(R.id.shebei_select)
    SuperTextView shebei;
    @Bind(R.id.jixing_select)
    SuperTextView jixing;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.girdview)
    GridView gridView;


    /**
     * sessionKey and catid come from the "config" preferences and are sent with every request.
     * catid defaults to "0" and is parsed to an int on each request.
     */
    String sessionKey;

    SharedPreferences sp;
    String catid;
    String title;
    /**
     * Taken from the intent and forwarded to both destination activities.
     */
    String g_item;
    /**
     * The popup that popwindowshebei created most recently. Both list click handlers dismiss this
     * one.
     */
    PopupWindow window;

    /**
     * Overwritten for every grid entry, so after a load it holds the last entry's value.
     */
    private int orderBy;

    /**
     * Device entries, each a map with "menuName" and an Integer "menuId".
     */
    List<Map<String, Object>> spinnershebei;
    SimpleAdapter adapter;
    View popupView;
    View popupView2;
    ListView lsvMore;
    ListView lsvMore1;
    /**
     * A Handler built without a Looper argument posts to the looper of the thread that first
     * initialises this class.
     */
    private static Handler handler = new Handler();
    /**
     * Model entries, in the same map shape as spinnershebei.
     */
    List<Map<String, Object>> spinnerjixing;
    SimpleAdapter sim;
    /**
     * Grid entries with keys menuName, menuId, menuIcon, data and pageid. data is never null here,
     * because isString turns null into "".
     */
    List<Map<String, Object>> list;
    BaseAdapter_select b_adapter;


    private GetMenujixingByIdResponse qm;
    /**
     * Name of the selected model. It is shown elsewhere and saved to preferences before a grid
     * entry opens.
     */
    String titlename;

    /**
     * Overwritten by each grid entry in post's loop. The grid click handler reads the id from the
     * entry map, not from this field.
     */
    private int menuid;
    Visitquest visitquest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuselect);
        ButterKnife.bind(this);
        // The extras "title" and "g_item" may be missing, in which case they are null. title must
        // be read before titlebar() runs, because the title bar shows it.
        Intent i = getIntent();
        title = i.getStringExtra("title");
        g_item = i.getStringExtra("g_item");

        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        sessionKey = sp.getString("sessionKey", "");
        catid = sp.getString("catid", "0");

        titlebar();

        // Must run before setListeners(): it creates the spinnershebei list that the first popup's
        // adapter wraps. Its reply is posted to the main looper, so it cannot run before onCreate
        // returns and the adapter exists.
        getAsynShebei();

        // Both popups inflate the same layout, but as separate instances, so each gets its own
        // ListView: lsvMore for devices and lsvMore1 for models.
        popupView = getLayoutInflater().inflate(R.layout.poplist, null);
        popupView2 = getLayoutInflater().inflate(R.layout.poplist, null);
        lsvMore = (ListView) popupView.findViewById(R.id.list);

        lsvMore1 = (ListView) popupView2.findViewById(R.id.list);

        // Needs the popup list views and gridView in place, so it runs last.
        setListeners();

    }


    /**
     * Builds the device adapter over the current spinnershebei list and wires three item handlers:
     * device list, model list and grid.
     */
    public void setListeners() {
        adapter = new SimpleAdapter(this, spinnershebei, R.layout.list_item_select, new String[]{"menuName"
        }, new int[]{R.id.text_content});
        lsvMore.setAdapter(adapter);
        lsvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The device label shows the picked name. The map's menuId is an Integer, so it
                // goes through toString and parseInt on the next call.
                shebei.setLeftString(spinnershebei.get(position).get("menuName").toString());
                Log.e("><><>", spinnershebei.get(position).get("menuId").toString());

                // getAsynJixing swaps in a new spinnerjixing before returning, so sim has to be
                // built after this call. Otherwise it would wrap the old list that the reply never
                // fills.
                getAsynJixing(Integer.parseInt(spinnershebei.get(position).get("menuId").toString()));


                sim = new SimpleAdapter(MenuSelect.this, spinnerjixing, R.layout.list_item_select, new String[]{"menuName"
                }, new int[]{R.id.text_content});
                lsvMore1.setAdapter(sim);
                // Empties the grid while the new model's entries load. No grid is shown before
                // the first entries arrive.
                if (b_adapter != null) {
                    list.clear();
                    b_adapter.notifyDataSetChanged();
                }

                // Closes the device popup after the model load has started. The reply arrives
                // later and fills the model list.
                window.dismiss();
            }
        });

        lsvMore1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The model label and titlename both take the picked model's name.
                jixing.setLeftString(spinnerjixing.get(position).get("menuName").toString());
                titlename = spinnerjixing.get(position).get("menuName").toString();
                // The shown entries are cleared before post() replaces the list.
                if (b_adapter != null) {
                    list.clear();
                    b_adapter.notifyDataSetChanged();
                }
                // Loads the grid for the picked model. The menuId Integer is passed as a string,
                // and post parses it back.
                post(spinnerjixing.get(position).get("menuId").toString());
                window.dismiss();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the entry had no data, isString stored "", which lands in the else branch
                // and shows a toast.
                String json = list.get(position).get("data").toString();
                if (!json.trim().equals("") && json != null) {
                    try {
                        JSONObject jobj = new JSONObject(json);
                        // Keys are checked in the JSON object's iteration order. The first key
                        // from either group decides where to go, and the break stops the loop.
                        // Keys outside both groups are skipped, and if none matches, no activity
                        // starts.
                        Iterator it = jobj.keys();
                        while (it.hasNext()) {
                            Intent i = new Intent();
                            String menuid = list.get(position).get("menuId").toString();
                            String name = list.get(position).get("menuName").toString();
                            String key = it.next().toString();
                            // titlename is written to preferences once per key examined, before
                            // that key is checked.
                            SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("titlename", titlename);
                            editor.commit();
                            // Example: data {"categoryName":"x"} opens Menulistyi with this
                            // entry's id and name plus titlename, g_item and title.
                            if ("categoryName".equals(key) || "categoryLevel".equals(key)) {
                                i.putExtra("menuid", menuid);
                                i.putExtra("menuName", name);
                                i.putExtra("titlename", titlename);
                                i.putExtra("g_item", g_item);
                                i.putExtra("title", title);
                                i.setClass(MenuSelect.this, Menulistyi.class);
                                startActivity(i);
                                break;
                            } else if ("catMenuBoomId".equals(key) || "menuBoomId".equals(key) || "documentId".equals(key)) {
                                visitquest = new Visitquest();
                                visitquest.addVisit(list.get(position).get("menuId").toString());
                                i.putExtra("name", name);
                                i.putExtra("g_item", g_item);
                                i.putExtra("jsondata", json);
                                i.putExtra("pageid", list.get(position).get("pageid").toString());
                                i.setClass(MenuSelect.this, WXwebview.class);
                                startActivity(i);
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // If data is not valid JSON, the error is only logged and nothing opens.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MenuSelect.this, "正在制作", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Each call makes a new 350-pixel-wide popup whose height fits its list, and shows it below
     * the anchor, raised by 5 pixels. With a background set and outside touches enabled, tapping
     * outside closes it.
     */
    public void popwindowshebei(View view, View popupView) {
        window = new PopupWindow(popupView, 350, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        if (!window.isShowing()) {
            window.showAsDropDown(view, 0, -5);
        }
    }

    /**
     * Loads the top-level device list for the "menuid" intent extra. It returns at once with the
     * new, still-empty list that setListeners' adapter will wrap.
     */
    private List<Map<String, Object>> getAsynShebei() {


        final Intent i = getIntent();


        // The field must be replaced before the thread starts and before setListeners runs, so the
        // adapter and the reply share one list.
        spinnershebei = new ArrayList<Map<String, Object>>();

        new Thread(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                qmlr.setMenu_id(Integer.parseInt(i.getStringExtra("menuid")));
                qmlr.setSession_key(sessionKey);
                qmlr.setCat_id(Integer.parseInt(catid));
                Response res;
                try {
                    res = client.req(qmlr);
                    // On an unsuccessful reply nothing is posted, and the device popup stays
                    // empty.
                    if (res.isSuccess()) {
                        spinnershebei.clear();
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;
                        // An empty device list posts a runnable that does nothing, so the labels
                        // keep their layout text.
                        if (qm.getMenuList().size() > 0) {

                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    // Fills the same list that adapter wraps, then notifies it.
                                    // This is the device-level part of the cascade.
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        int menuid = qm.getMenuList().get(i).getMenuId();
                                        String menuName = qm.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        spinnershebei.add(map);
                                    }
                                    adapter.notifyDataSetChanged();
                                    // Selects device 0 automatically and shows its name.
                                    shebei.setLeftString(spinnershebei.get(0).get("menuName").toString());

                                    // Follows the same order as the device click handler:
                                    // getAsynJixing replaces spinnerjixing first, and only then is
                                    // sim built over it.
                                    getAsynJixing(Integer.parseInt(spinnershebei.get(0).get("menuId").toString()));
                                    sim = new SimpleAdapter(MenuSelect.this, spinnerjixing, R.layout.list_item_select, new String[]{"menuName"}, new int[]{R.id.text_content});
                                    lsvMore1.setAdapter(sim);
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
     * Loads the models under device menuid. spinnerjixing is replaced right away, and the same new
     * list is returned at once, still empty.
     */
    public List<Map<String, Object>> getAsynJixing(final int menuid) {


        spinnerjixing = new ArrayList<Map<String, Object>>();
        // This load's list: once another device is picked, its reply is dropped.
        final List<Map<String, Object>> jixinglist = spinnerjixing;

        new Thread(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                qmlr.setMenu_id(menuid);
                qmlr.setSession_key(sessionKey);
                qmlr.setCat_id(Integer.parseInt(catid));
                Response res;
                try {
                    res = client.req(qmlr);
                    if (res.isSuccess()) {
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;
                        // An empty model list posts nothing, so the model label and the grid keep
                        // what they showed before.
                        if (qm.getMenuList().size() > 0) {
                            jixinglist.clear();
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (jixinglist != spinnerjixing) {
                                        return;
                                    }
                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        int menuid = qm.getMenuList().get(i).getMenuId();
                                        String menuName = qm.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        spinnerjixing.add(map);
                                    }
                                    // sim wraps jixinglist only because every caller builds sim
                                    // after this method returns.
                                    sim.notifyDataSetChanged();
                                    // Selects model 0 automatically: its name becomes titlename
                                    // and the label text, and its grid loads next.
                                    titlename = spinnerjixing.get(0).get("menuName").toString();
                                    jixing.setLeftString(spinnerjixing.get(0).get("menuName").toString());
                                    post(spinnerjixing.get(0).get("menuId").toString());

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
     * Loads the grid entries for model mId, which must be a decimal integer string. list is
     * replaced synchronously, and the returned list fills later on the main thread.
     */
    public List<Map<String, Object>> post(final String mId) {
        list = new ArrayList<Map<String, Object>>();
        // This load's list: once another model is picked, its reply is dropped.
        final List<Map<String, Object>> postlist = list;
        new Thread(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                qmlr.setMenu_id(Integer.parseInt(mId));
                qmlr.setSession_key(sessionKey);
                qmlr.setCat_id(Integer.parseInt(catid));
                Response res;
                try {
                    res = client.req(qmlr);
                    if (res.isSuccess()) {
                        // A final local, so the posted loop reads this reply and no other.
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;
                        // postlist is a new list at this point, so clearing it only affects this
                        // load's own copy.
                        postlist.clear();
                        if (qm.getMenuList().size() > 0) {

                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (postlist != list) {
                                        return;
                                    }

                                    for (int i = 0; i < qm.getMenuList().size(); i++) {
                                        menuid = qm.getMenuList().get(i).getMenuId();
                                        orderBy = qm.getMenuList().get(i).getOrderBy();


                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", qm.getMenuList().get(i).getMenuName());
                                        map.put("menuId", menuid);
                                        map.put("menuIcon", qm.getMenuList().get(i).getMenuIcon());
                                        // A null menu data value is stored as "", which the grid
                                        // click handler treats as having nothing to open.
                                        map.put("data", isString(qm.getMenuList().get(i).getMenuData()));
                                        map.put("pageid", qm.getMenuList().get(i).getPageId());
                                        list.add(map);
                                    }


                                    // A new adapter over the filled list is set on every reply, so
                                    // the grid always shows the latest model's entries.
                                    b_adapter = new BaseAdapter_select(MenuSelect.this, list);
                                    gridView.setAdapter(b_adapter);
                                    b_adapter.notifyDataSetChanged();

                                }
                            });


                        } else {

                            // A successful reply with no entries leaves the grid cleared and shows
                            // a short toast.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MenuSelect.this, "没有数据", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                    } else {
                        // An unsuccessful reply shows the server's error message with "...."
                        // appended.
                        final String err = res.getErrMsg();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MenuSelect.this, err + "....", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (SdkException e) {
                    // A request exception is only logged. No toast is shown, and the grid stays as
                    // the click handlers left it.
                    e.printStackTrace();
                }

            }
        }).start();

        return list;
    }


    //判断字符串是否空
    public String isString(String str) {
        // Returns "" for null and any other string unchanged. An empty input stays "".
        if (str == null) {
            str = "";
        }
        return str;
    }


    /**
     * Sets up the system bars and the title bar. On API 19–20 the status bar is made translucent;
     * on 21 and above the content is laid out behind a transparent status bar. In both cases the
     * TitleBar is set to immersive, and below 19 it is not.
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


        TitleBar qqBar = (TitleBar) findViewById(R.id.title_bar);
        qqBar.setImmersive(isImmersive);
        qqBar.setBackgroundColor(Color.parseColor("#13110E"));
        qqBar.setLeftImageResource(R.mipmap.left);

        // The later call to setTitleSize(20) replaces this 16.
        qqBar.setTitleSize(16);
        qqBar.setLeftTextColor(Color.WHITE);
        qqBar.setLeftText("返回");
        // The left "back" item just finishes the activity.
        qqBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Shows the "title" extra read in onCreate, so titlebar must run after that read.
        qqBar.setTitle(title);
        qqBar.setTitleSize(20);
        qqBar.setTitleColor(Color.WHITE);
        qqBar.setSubTitleColor(Color.WHITE);
        qqBar.setDividerColor(Color.GRAY);
        qqBar.setActionTextColor(Color.WHITE);

    }



    /**
     * True on API 19 and above. Together with hasLollipop it picks the system-bar branch in
     * titlebar.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }



    /**
     * Both labels end up here: the device label anchors the device popup (popupView) and the model
     * label anchors the model popup (popupView2). Any other view id is ignored.
     */
    @OnClick({R.id.shebei_select, R.id.jixing_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shebei_select:
                popwindowshebei(shebei, popupView);
                break;
            case R.id.jixing_select:

                popwindowshebei(jixing, popupView2);
                break;
        }
    }
}
