/*
 * Shows the organization units for one machine code as a grid of titles, and opens WorkPlan_Unit
 * when one is tapped. onCreate reads the launch extras and the saved user values, styles the title
 * bar, starts an asynchronous HTTP request in data(), and then binds a SimpleAdapter to the shared
 * list in initGrid(). The response callback parses either one unit object or an array of units. It
 * turns each unit into a map of strings and appends it to the list on the UI thread, so the
 * adapter shows it. The state extra picks both the bar title and the title extra passed on a
 * click.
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
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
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
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Work_Plan extends AppCompatActivity {
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Used with hasLollipop() in titlebar() to choose between the API 19–20 and API 21+ status bar
     * setups.
     */
    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Bind(R.id.girdview)
    GridView gridView;

    SharedPreferences sp;
    SimpleAdapter adapter;
    /**
     * 请求参数
     */
    String state;
    /**
     * Machine code from the "jixing" extra. It is sent as machine_code in the request URL.
     */
    String jx;
    /**
     * User id from the "userId" preference, sent as user_id. It is an empty string when nothing is
     * saved.
     */
    String userid;
    /**
     * Passed on unchanged to WorkPlan_Unit on every click.
     */
    String menuId;
    String sessionKey;
    /**
     * Rows behind the grid. Each holds title, machine_organization_id, machine_code and
     * machine_organization_name as strings. data() replaces this with a new empty list, so the
     * adapter must be built from it after data() runs.
     */
    List<Map<String, Object>> list;
    private static Handler handler = new Handler();

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. titlebar() reads state, so it runs after the extras are read.
        // data() runs before initGrid(), so initGrid() can bind adapter to the new list. adapter is
        // ready before the request's UI-thread callback runs, because that callback cannot run
        // until onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuselect1);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // The launching intent must supply "state", because titlebar() and the click handler both
        // call equals on it.
        state = i.getStringExtra("state");
        jx = i.getStringExtra("jixing");
        menuId = i.getStringExtra("menuId");
        titlebar();
        // Keys missing from the "config" preferences come back as empty strings.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        sessionKey = sp.getString("sessionKey", "");
        userid = sp.getString("userId", "");
        data();
        initGrid();
    }

    //gridview监听
    public void initGrid() {
        // Each row's "title" value fills the R.id.title_m view of activity_gridview_item1. The
        // adapter keeps this list, so later list.add plus notifyDataSetChanged shows the new rows.
        adapter = new SimpleAdapter(Work_Plan.this, list, R.layout.activity_gridview_item1,
                new String[]{"title"}, new int[]{R.id.title_m});
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //girdview点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // State "2" passes the title extra 任务执行. Any other value passes 工作计划.
                if (state.equals("2")) {
                    i.setClass(Work_Plan.this, WorkPlan_Unit.class);
                    i.putExtra("titlename", "任务执行");
                    i.putExtra("menuId", menuId);
                    // position indexes list directly. This is valid because the adapter shows this
                    // same list in the same order.
                    i.putExtra("unit", list.get(position).get("machine_organization_name").toString());
                    i.putExtra("machine_organization_id", list.get(position).get("machine_organization_id").toString());
                    startActivity(i);
                } else {
                    i.setClass(Work_Plan.this, WorkPlan_Unit.class);
                    i.putExtra("menuId", menuId);
                    i.putExtra("unit", list.get(position).get("machine_organization_name").toString());
                    i.putExtra("machine_organization_id", list.get(position).get("machine_organization_id").toString());
                    i.putExtra("titlename", "工作计划");
                    startActivity(i);
                }
            }
        });
    }

    //机构节点请求
    public List<Map<String, Object>> data() {
        // The list is new and empty here. Rows arrive only later, through the UI-thread runnables
        // below.
        list = new ArrayList<Map<String, Object>>();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Common.URL_IP+"/device/service/rest?api=api.device.machine.organization.list.get&user_id="
                        + userid+ "&machine_code="+ jx+"&format=json")
                .build();
        // OkHttp runs these callbacks off the main thread. For that reason, every change to list
        // and adapter below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Work_Plan.this,"加载失败！",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read fully into one string and then parsed as a JSON object.
                final String string = response.body().string();
                try {
                    final JSONObject jsonObject = new JSONObject(string);
                    // Only two top-level keys are acted on. getMachineOrganizationListResponse
                    // carries the units, and apiResponse gives a "no data" toast. Any other key is
                    // ignored.
                    Iterator<?> it = jsonObject.keys();
                    while (it.hasNext()) {
                        final String key = it.next().toString();
                        if ("getMachineOrganizationListResponse".equals(key)) {
                            final JSONObject jsonObject1 = jsonObject.getJSONObject("getMachineOrganizationListResponse");
                            JSONArray jsonArray=jsonObject1.getJSONArray("machineOrganizationList");
                            // Only the first entry of machineOrganizationList is read.
                            // getJSONObject(0) throws JSONException when the array is empty.
                            JSONObject jsonObject2=jsonArray.getJSONObject(0);
                            // Parsing the value's text again shows its shape. For example, "{...}"
                            // gives a JSONObject, which means one unit, and "[...]" gives a
                            // JSONArray, which means several units. Any other kind of value
                            // matches neither branch, so no row is added.
                            Object json=new JSONTokener(jsonObject2.get("machineOrganization").toString()).nextValue();
                            if (json instanceof JSONObject){
                                final JSONObject jsontrue=jsonArray.getJSONObject(0).getJSONObject("machineOrganization");
                                // Gson maps the single unit object onto UnitBean.
                                final UnitBean unitBean=new Gson().fromJson(jsontrue.toString(),UnitBean.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // isString turns null fields into "", so the click
                                        // handler's toString calls get text. The name is stored
                                        // twice: as title for the adapter and as
                                        // machine_organization_name for the click extra.
                                        Map<String, Object> m = new HashMap<String, Object>();
                                        m.put("title", isString(unitBean.getMachineOrganizationNameX()));
                                        // String.valueOf turns the id into text, so an id of 12 is
                                        // stored as "12".
                                        m.put("machine_organization_id", isString(String.valueOf(unitBean.getMachineOrganizationIdX())));
                                        m.put("machine_code", isString(unitBean.getMachineCodeX()));
                                        m.put("machine_organization_name", isString(unitBean.getMachineOrganizationNameX()));
                                        list.add(m);
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                            } else if (json instanceof JSONArray){
                                JSONArray jsonArray2=jsonObject2.getJSONArray("machineOrganization");
                                // The TypeToken keeps the generic LinkedList<UnitBean> type, so
                                // Gson builds UnitBean elements.
                                Type listType = new TypeToken<LinkedList<UnitBean>>(){}.getType();

                                final Gson gson = new Gson();

                                final LinkedList<UnitBean> unitBeans=gson.fromJson(jsonArray2.toString(), listType);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Rows are appended in array order, and the grid is
                                        // refreshed once after the loop.
                                        for (int i=0;i<unitBeans.size();i++) {
                                            Map<String, Object> m = new HashMap<String, Object>();
                                            m.put("title",isString(unitBeans.get(i).getMachineOrganizationNameX()));
                                            m.put("machine_organization_id",isString(String.valueOf(unitBeans.get(i).getMachineOrganizationIdX())));
                                            m.put("machine_code",isString(unitBeans.get(i).getMachineCodeX()));
                                            m.put("machine_organization_name",isString(unitBeans.get(i).getMachineOrganizationNameX()));
                                            list.add(m);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }

                        } else if ("apiResponse".equals(key)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Work_Plan.this,"没有数据",Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }

                } catch (JSONException e) {
                    // A malformed body, a missing key or an empty list ends parsing here without a
                    // toast. Any rows already posted stay.
                    e.printStackTrace();
                }

            }
        });
        // Returns at once, before the response arrives, so the caller gets the list while it is
        // still empty.
        return list;
    }

    /**
     * Returns "" for null and otherwise the same string.
     */
    public String isString(String str){
        if (str==null) {
            str="";
        }
        return str;
    }
    /**
     * Below API 19, immersive stays false and the window is left as it is. On API 19–20 only the
     * translucent-status flag is added. On 21+ translucent flags are cleared, the layout extends
     * under the status bar, and the bar is drawn transparent.
     */
    public void titlebar() {
        boolean immersive = false;
        if (hasKitKat() && !hasLollipop()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            immersive = true;
        } else if (hasLollipop()) {
            // 设置状态栏透明
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            immersive = true;
        }
        titleBar.setImmersive(immersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // State "1" titles the screen 工作计划. Every other value, including "2", gives 任务执行.
        if (state.equals("1")) {
            titleBar.setTitle("工作计划");
        } else {
            titleBar.setTitle("任务执行");
        }
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }
}
