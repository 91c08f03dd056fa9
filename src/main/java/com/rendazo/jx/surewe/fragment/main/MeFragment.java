/*
 * Lets the user narrow down from a device to a model to a list of organizations, then opens a
 * detail screen for the tapped organization. onCreate reads the session key, catid and menuid,
 * then fetches devices on a worker thread; the posted result preselects the first device, which
 * fetches its models the same way, and the first model starts an OkHttp request for organizations
 * shown in the grid. Two popups with ListViews let the user change device or model, restarting the
 * chain from that point. Each fetch replaces its backing list, and late answers for a replaced
 * list are dropped.
 */
package com.rendazo.jx.surewe.fragment.main;

import android.app.Activity;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.yjyd.YijiyidangMenu;
import com.rendazo.jx.surewe.entity.UnitBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * An Activity whose views are set by MeFragment$$ViewBinder; network work runs on a raw Thread or
 * on OkHttp's threads, and every view or list change is moved back through handler or
 * runOnUiThread.
 */
public class MeFragment extends Activity {
    @Bind(R.id.shebei_select)
    SuperTextView shebei;
    @Bind(R.id.jixing_select)
    SuperTextView jixing;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.girdview)
    GridView gridView;
    /**
     * Bound to the looper of the thread that initializes this class; the worker threads post their
     * list and view updates through it.
     */
    private static Handler handler = new Handler();
    /**
     * Device rows, each a map with "menuName" (String) and "menuId" (an int boxed as Integer);
     * backs adapter and is filled in place.
     */
    List<Map<String, Object>> spinnershebei;
    /**
     * Model rows of the same shape, backing sim; getAsynJixing swaps in a new instance on each
     * call, and posted answers compare identity against it.
     */
    List<Map<String, Object>> spinnerjixing;
    /**
     * Organization rows for the grid with "title", "machine_organization_id",
     * "machine_organization_name" and "unit" (a UnitBean), plus "machine_code" for array answers;
     * each data() call swaps in a new instance.
     */
    List<Map<String, Object>> list;
    List<Map<String, Object>> menudate;
    String user_id;
    String sessionKey;
    String catid;
    String menuid;
    /** 选中的机型在 spinnerjixing 中的位置 */
    int jixingpos;
    /**
     * The most recently built popup; showPopup overwrites it on every call, and both list click
     * handlers dismiss it.
     */
    PopupWindow window;
    View popupView;
    View popupView2;
    ListView lsvMore;
    ListView lsvMore1;
    /**
     * Wraps spinnershebei for the device popup's lsvMore.
     */
    SimpleAdapter adapter;
    /**
     * Wraps spinnerjixing for the model popup's lsvMore1; rebuilt whenever that list is replaced.
     */
    SimpleAdapter sim;
    /**
     * Wraps list for the grid; rebuilt whenever data() replaces the list.
     */
    SimpleAdapter sim1;
    SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuselect);
        // Binding must follow setContentView so the views exist, and must precede titlebar(),
        // which uses titleBar right away.
        ButterKnife.bind(this);

        titlebar();

        // "catid" and the "menuid" extra are later passed to Integer.parseInt on a worker thread.
        // Both must hold integer strings; without a stored catid it is 0.
        preferences=getSharedPreferences("config",MODE_PRIVATE);
        sessionKey = preferences.getString("sessionKey", "");
        catid = preferences.getString("catid", "0");
        menuid = getIntent().getStringExtra("menuid");


        /**
         * 使用布局文件填充PopUpWindow的显示区域
         * 找到自定义View中的ListView
         */
        popupView = getLayoutInflater().inflate(R.layout.poplist, null);
        // Inflated separately so the device and model popups each own a distinct ListView.
        popupView2 = getLayoutInflater().inflate(R.layout.poplist, null);
        lsvMore = (ListView) popupView.findViewById(R.id.list);
        lsvMore1 = (ListView) popupView2.findViewById(R.id.list);
        // This call assigns spinnershebei before returning, so initListeners() can build its adapter
        // over that same list instance. The worker's posted runnable then calls
        // adapter.notifyDataSetChanged(), which relies on initListeners() having run first.
        getAsynShebei();
        initListeners();

    }


    //沉浸式状态栏
    public void titlebar(){
        boolean isImmersive = false;
        // API 19 and 20 take the translucent-status route, API 21 and up draw a transparent status
        // bar themselves, and older versions stay non-immersive.
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // the insets fixed as bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            isImmersive = true;
        }
        // setImmersive receives whether either branch above placed content under the status bar.
        titleBar.setImmersive(isImmersive);
         /*以下代码是自定义TitleBar通用部分配置，请根据项目需求自行修改*/
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setTitle("一机一档");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftText("返回");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitleSize(16);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Sets up three taps: a device row loads that device's models, a model row loads its
     * organizations into the grid, and a grid cell opens the detail screen with that row's data.
     */
    public void initListeners(){


        adapter=new SimpleAdapter(MeFragment.this,spinnershebei,R.layout.list_item_select,
                new String[] { "menuName" }, new int[] {R.id.text_content });
        lsvMore.setAdapter(adapter);
        lsvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shebei.setLeftString(spinnershebei.get(position).get("menuName").toString());//为输入框添加内容
                Log.e("><><>", spinnershebei.get(position).get("menuId").toString());
                // menuId was stored as a boxed Integer, so toString then parseInt recovers the
                // int; for example 12 becomes "12" and then 12 again.
                getAsynJixing(Integer.parseInt(spinnershebei.get(position).get("menuId").toString()));  //取出模块id
                // getAsynJixing has just replaced spinnerjixing with a new empty list, so the
                // adapter must be rebuilt over the new instance. The list is filled later, when
                // the posted runnable runs.
                sim = new SimpleAdapter(MeFragment.this, spinnerjixing, R.layout.list_item_select, new String[] { "menuName" }, new int[] {
                        R.id.text_content });
                lsvMore1.setAdapter(sim);
                sim.notifyDataSetChanged();
                window.dismiss();//隐藏窗口
            }
        });
        lsvMore1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jixing.setLeftString(spinnerjixing.get(position).get("menuName").toString());//为输入框添加内容
                // Remembered for the grid tap, which reads the chosen model's name and id at this
                // index in spinnerjixing.
                jixingpos = position;
                // The model's menuName, not its menuId, is what data() sends as machine_code.
                data(spinnerjixing.get(position).get("menuName").toString());//显示gridview数据
                // data() has just swapped in a new empty list, so the grid adapter is rebuilt over
                // that instance; rows arrive once the HTTP answer is handled on the UI thread.
                sim1 = new SimpleAdapter(MeFragment.this, list, R.layout.activity_gridview_item1, new String[] { "title" }, new int[] {
                        R.id.title_m });
                gridView.setAdapter(sim1);
                sim1.notifyDataSetChanged();
                window.dismiss();//隐藏窗口
            }
        });


        //gridview 的条目点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Title and organization id come from list at the tapped position; menuName and
                // menuId are those of the chosen model.
                Intent i = new Intent();
                i.putExtra("title",list.get(position).get("title").toString());
                i.putExtra("menuName",spinnerjixing.get(jixingpos).get("menuName").toString());
                i.putExtra("menuId",spinnerjixing.get(jixingpos).get("menuId").toString());
                i.putExtra("machine_organization_id",list.get(position).get("machine_organization_id").toString());
                // 机组档案，备件信息页显示
                UnitBean unit = (UnitBean) list.get(position).get("unit");
                i.putExtra("use_area", unit.getUseArea());
                i.putExtra("use_place", unit.getUsePlace());
                i.putExtra("machine_type", unit.getMachineType());
                i.putExtra("property_code", unit.getPropertyCode());
                i.putExtra("global_code", unit.getGlobalCode());
                i.putExtra("machine_status", unit.getMachineStatus());
                i.setClass(MeFragment.this, YijiyidangMenu.class);
                startActivity(i);
            }
        });
    }


    //popwuindow层
    public void showPopup(View view,View popupView){
        // Width is a fixed 350 px and the height wraps the list; a new window is built per call
        // and stored for the click handlers to dismiss.
        window = new PopupWindow(popupView,350,ViewGroup.LayoutParams.WRAP_CONTENT);


        // Setting a background along with outside-touchable lets a tap outside close the popup,
        // and focusable lets it take touches and the back key.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        if(!window.isShowing()){//判断当前popupwindow 是否显示
            // Drops below the anchor, lifted 5 px so it overlaps the selector's lower edge.
            window.showAsDropDown(view, 0, -5); //指定放置位置
        }

    }
    /**
     * 设备名称
     */
    private List<Map<String, Object>> getAsynShebei() {
        // The method returns at once with this empty list; rows are added only inside the runnable
        // posted to handler.
        spinnershebei = new ArrayList<Map<String,Object>>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest menuRequest = new GetMenujixingByIdRequest();
                // Here menu_id comes from the Intent extra, while getAsynJixing sends the chosen
                // device's id; both calls use the stored catid and session key.
                menuRequest.setMenu_id(Integer.parseInt(menuid));
                menuRequest.setSession_key(sessionKey);
                menuRequest.setCat_id(Integer.parseInt(catid));
                try {
                    final Response result = client.req(menuRequest);
                    if (result.isSuccess()) {
                        spinnershebei.clear();
                        final GetMenujixingByIdResponse menuResponse = (GetMenujixingByIdResponse) result;
                        // An empty menu list leaves spinnershebei empty and posts a runnable that
                        // does nothing, so no model or organization fetch starts.
                        if (menuResponse.getMenuList().size() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i=0;i<menuResponse.getMenuList().size();i++) {
                                        int menuid=menuResponse.getMenuList().get(i).getMenuId();
                                        String menuName=menuResponse.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        spinnershebei.add(map);
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The first device is preselected, which chains into the model
                                    // fetch for its menuId.
                                    shebei.setLeftString(spinnershebei.get(0).get("menuName").toString());//为输入框添加内容
                                    getAsynJixing(Integer.parseInt(spinnershebei.get(0).get("menuId").toString()));

                                    // getAsynJixing has just replaced spinnerjixing, so sim is
                                    // rebuilt over the new list.
                                    sim = new SimpleAdapter(MeFragment.this, spinnerjixing, R.layout.list_item_select, new String[] { "menuName" }, new int[] {
                                            R.id.text_content });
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
                    // An SdkException is only printed, and a result that is not a success is
                    // ignored; in both cases the device list stays empty.
                    e.printStackTrace();
                }
            }
        }).start();

        return spinnershebei;

    }

    /**
     * 机型
     */
    public List<Map<String, Object>> getAsynJixing(final int menuid) {
        spinnerjixing = new ArrayList<Map<String,Object>>();
        // Kept so the posted runnable can tell whether a newer call has replaced spinnerjixing;
        // for example, if device A and then device B are picked quickly, A's answer finds B's list
        // in the field and returns, so only B's models show.
        final List<Map<String, Object>> jixinglist = spinnerjixing;
        // A grid tap reads the chosen model from spinnerjixing, so the grid shows nothing until the
        // models are back.
        gridView.setAdapter(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                GetMenujixingByIdRequest menuRequest = new GetMenujixingByIdRequest();
                menuRequest.setMenu_id(menuid);
                menuRequest.setSession_key(sessionKey);
                menuRequest.setCat_id(Integer.parseInt(catid));
                try {
                    final Response result = client.req(menuRequest);
                    if (result.isSuccess()) {
                        final GetMenujixingByIdResponse menuResponse = (GetMenujixingByIdResponse) result;
                        if (menuResponse.getMenuList().size() > 0) {
                            jixinglist.clear();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A later pick has replaced the list: this answer is dropped.
                                    if (jixinglist != spinnerjixing) return;
                                    for (int i=0;i<menuResponse.getMenuList().size();i++) {
                                        int menuid=menuResponse.getMenuList().get(i).getMenuId();
                                        String menuName=menuResponse.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        spinnerjixing.add(map);
                                    }

                                    // The caller rebuilt sim over this same list right after
                                    // getAsynJixing returned, which happens on the UI thread
                                    // before this posted runnable runs, so the notify reaches the
                                    // right adapter.
                                    sim.notifyDataSetChanged();

                                    // The first model is preselected, which starts the
                                    // organization fetch for it.
                                    jixing.setLeftString(spinnerjixing.get(0).get("menuName").toString());//为输入框添加内容
                                    jixingpos = 0;
                                    data(spinnerjixing.get(0).get("menuName").toString());

                                    // data() has just replaced list, so the grid adapter is
                                    // rebuilt over the new instance that its callback will fill.
                                    sim1 = new SimpleAdapter(MeFragment.this, list, R.layout.activity_gridview_item1, new String[] { "title" }, new int[] {
                                            R.id.title_m });
                                    gridView.setAdapter(sim1);
                                }
                            });
                        }
                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Returns the new, still empty list; the worker fills it only after the request succeeds.
        return spinnerjixing;


    }



    //点击事件
    @OnClick({R.id.shebei_select,R.id.jixing_select})
        public void onViewClicked(View view) {
        // Each selector opens its own popup: the device one shows lsvMore and the model one shows
        // lsvMore1, each anchored under the view that was tapped.
        switch (view.getId()) {
            case  R.id.shebei_select:
                MeFragment.this.showPopup(shebei,popupView);
                break;
            case R.id.jixing_select:
                MeFragment.this.showPopup(jixing,popupView2);
                break;
            default:
                break;
        }





    }
    /**
     * 按机型获取机构列表（OkHttp GET 请求）
     */
    public List<Map<String, Object>> data(String machine_code) {
        list = new ArrayList<Map<String,Object>>();
        // Kept so the UI-thread runnables can drop an answer once a newer call has replaced list.
        final List<Map<String, Object>> orglist = list;

        preferences = getSharedPreferences("config", MODE_PRIVATE);

        // An unset "userId" is sent as an empty value.
        user_id = preferences.getString("userId", "");

        OkHttpClient client = new OkHttpClient();
        // Query values are appended as they are; for example user_id "7" and machine_code "X1"
        // give "...&user_id=7&machine_code=X1&format=json".
        Request request = new Request.Builder()
                .url(Common.URL_IP + "/device/service/rest?api=" + "api.device.machine.organization.list.get" + "&user_id=" + user_id + "&machine_code=" + machine_code + "&format=json")
                .build();
        // enqueue runs the callbacks on OkHttp's own threads, which is why every change to list or
        // the adapters below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            // A network failure adds nothing, so the grid stays empty.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Gson g;
                // Reads the whole body into a string; the JSON is then parsed from that text.
                String respon = response.body().string();
                try {
                    final JSONObject jsonObject = new JSONObject(respon);
                    // A reply holds either a getMachineOrganizationListResponse key, which carries
                    // the data, or an apiResponse key, which leads to the no-data message.
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        if ("getMachineOrganizationListResponse".equals(key)) {
                            JSONObject getMachineOrganizationListResponse = jsonObject.getJSONObject("getMachineOrganizationListResponse");

                            JSONArray machineOrganizationList = getMachineOrganizationListResponse.getJSONArray("machineOrganizationList");
                            // Only the first element of machineOrganizationList is read.
                            JSONObject j = machineOrganizationList.getJSONObject(0);
                            // machineOrganization 可能是单个对象，也可能是数组
                            Object json = new JSONTokener(j.get("machineOrganization").toString()).nextValue();

                            // Parsing the value's text again with nextValue gives a JSONObject or
                            // a JSONArray, which chooses the branch; a value of any other kind
                            // matches neither branch and adds no rows.
                            if (json instanceof JSONObject) {
                                JSONObject machineOrganization = machineOrganizationList.getJSONObject(0).getJSONObject("machineOrganization");
                                g = new Gson();
                                // Gson maps the object's fields onto UnitBean, and the bean is
                                // kept whole in the row for the detail screen.
                                final UnitBean unitBean = g.fromJson(machineOrganization.toString(), UnitBean.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A later pick has replaced the list: this answer is dropped.
                                        if (orglist != list) return;

                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("title", isString(unitBean.getMachineOrganizationNameX()));
                                        map.put("machine_organization_id", isString(unitBean.getMachineOrganizationIdX()+""));
                                        map.put("machine_organization_name", isString(unitBean.getMachineOrganizationNameX()));
                                        map.put("unit", unitBean);
                                        list.add(map);
                                        // sim1 was rebuilt over this same list by the caller right
                                        // after data() returned, so the notify refreshes the grid
                                        // that shows it.
                                        sim1.notifyDataSetChanged();



                                    }
                                });

                            } else if (json instanceof JSONArray) {
                                final JSONArray array = j.getJSONArray("machineOrganization");

                                Type type = new TypeToken<LinkedList<UnitBean>>() {
                                }.getType();
                                g = new Gson();
                                // The TypeToken carries the generic element type, so Gson builds
                                // UnitBean elements rather than plain maps.
                                final LinkedList<UnitBean> units = g.fromJson(array.toString(), type);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (orglist != list) return;
                                        for (int i = 0; i < units.size(); i++) {

                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("title", isString(units.get(i).getMachineOrganizationNameX()));
                                            map.put("machine_organization_id", isString(units.get(i).getMachineOrganizationIdX() + ""));
                                            map.put("machine_organization_name", isString(units.get(i).getMachineOrganizationNameX()));
                                            // Only array answers add machine_code to a row; the
                                            // grid tap does not read that key.
                                            map.put("machine_code", isString(units.get(i).getMachineCodeX()));
                                            map.put("unit", units.get(i));
                                            list.add(map);
                                        }
                                        sim1.notifyDataSetChanged();


                                    }
                                });

                            }
                        } else if ("apiResponse".equals(key)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MeFragment.this, "没有数据", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                    }

                } catch (JSONException e) {
                    // A parse error is only printed; rows already added stay, and the grid keeps
                    // what it has.
                    e.printStackTrace();
                }

            }
        });


        return list;
    }
    /**
     * Maps null to "" and returns any other string as it is, so the row values built with it are
     * never null.
     */
    public String isString(String s) {
        if (s == null)
            s = "";
        return s;
    }


}
