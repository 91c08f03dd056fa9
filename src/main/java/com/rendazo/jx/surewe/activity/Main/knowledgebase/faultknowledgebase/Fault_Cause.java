/*
 * Shows the causes recorded for one fault appearance, fetched from a REST endpoint, and opens a
 * detail screen for the tapped cause. onCreate binds the views and reads the fault appearance id
 * from the intent. It then enqueues the HTTP request, styles the title bar, and attaches the
 * adapter and click handler. The OkHttp callback parses the JSON into FaultKnowledgeBean objects
 * with Gson and turns each one into a map of string fields. It appends those maps to the shared
 * list on the UI thread and notifies the adapter. The click handler reads the same map keys back
 * to fill the extras for Fault_Cause_Details.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.entity.FaultKnowledgeBean;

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

public class Fault_Cause extends AppCompatActivity {
    /**
     * The adapter created in initList() wraps this same instance, so clear/add followed by
     * notifyDataSetChanged updates the view without a new adapter.
     */
    List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
    SimpleAdapter adapter;
    /**
     * Fault appearance id taken from the intent extra faultAppearId and sent as the
     * fault_appear_id query parameter.
     */
    String code;

    @Bind(R.id.lv_sblx)
    ListView lvSblx;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technology);
        // Must run before titlebar() and initList(), because both dereference the fields that this
        // call assigns through Fault_Cause$$ViewBinder.
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("faultAppearId");
        // getData() only enqueues the request. Its results are applied via runOnUiThread, which
        // runs after onCreate returns, so the adapter built in initList() exists by then.
        getData();
        titlebar();
        initList();

    }
    public void initList() {
        // position is used directly as an index into list, the same list the adapter displays, so
        // row N on screen is map N.
        lvSblx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent();
                // These keys must match those written in getData(); "DealMethodl" is spelled as
                // stored. "machineCode" is kept in the row but not passed on.
                i.putExtra("DealMethodl",list.get(position).get("DealMethodl").toString());
                i.putExtra("menuName",list.get(position).get("menuName").toString());
                i.putExtra("faultAnalyzelId",list.get(position).get("faultAnalyzelId").toString());
                i.putExtra("creator",list.get(position).get("creator").toString());
                i.putExtra("createTime",list.get(position).get("createTime").toString());
                i.setClass(Fault_Cause.this,Fault_Cause_Details.class);
                startActivity(i);
            }
        });
        // Only the menuName key is rendered, into R.id.tx_knowledge. Because getData() stores the
        // fault reason under that key, each row shows one reason.
        adapter = new SimpleAdapter(this, list, R.layout.knowledge_list_item, new String[]{"menuName"}, new int[]{R.id.tx_knowledge});
        lvSblx.setAdapter(adapter);


    }
    //转化空
    public String isString(String str){
        // Maps null to the empty string and returns any other value unchanged, so isString(null)
        // gives "". Every stored map value is therefore non-null, and the toString() calls in the
        // click handler never meet null.
        if(str==null){
            str="";
        }
        return str;
    }
    public List<Map<String,Object>>getData(){
        // Returns list as soon as the request is enqueued, before any response arrives. The rows
        // show up later through runOnUiThread, not in the returned value. The user id comes from
        // the config preferences and is empty when no userId is stored.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        String userid=sp.getString("userId","");
        String url=Common.URL_IP+"/device/service/rest?api=api.device.fault.analyze.list.get&user_id="+userid+"&fault_appear_id="+code+"&format=json";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the call on OkHttp's own threads, so both callbacks run off the main
        // thread. That is why list additions and notifyDataSetChanged are posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string1 = response.body().string();
                JSONObject json2 = null;
                // A JSONException anywhere in this block, such as a missing key, is caught and
                // printed, and no rows are added.
                try {
                    json2 = new JSONObject(string1);
                    Iterator iterator = json2.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        // Every top-level key is scanned, but only getFaultAnalyzeListResponse is
                        // acted on. A body without that key adds nothing.
                        if ("getFaultAnalyzeListResponse".equals(key)) {
                            JSONObject json3 = json2.getJSONObject("getFaultAnalyzeListResponse");
                            JSONArray jsonArray3 = json3.getJSONArray("faultAnalyzeList");
                            // Only the first element of faultAnalyzeList is read. An empty array
                            // makes getJSONObject(0) throw JSONException.
                            JSONObject json9 = jsonArray3.getJSONObject(0);
                            // faultAnalyze may hold either a single object or an array.
                            // Re-tokenizing its text with nextValue yields a JSONObject or a
                            // JSONArray, which picks the branch below. Any other kind of value
                            // adds no rows.
                            Object o = new JSONTokener(json9.get("faultAnalyze").toString()).nextValue();
                            if (o instanceof JSONObject) {
                                JSONObject jsontrue = jsonArray3.getJSONObject(0);
                                JSONObject json = jsontrue.getJSONObject("faultAnalyze");
                                // Single-object case: one bean, so exactly one row after the
                                // clear.
                                final FaultKnowledgeBean cb = new Gson().fromJson(json.toString(), FaultKnowledgeBean.class);
                                // clear() runs here on the callback thread. The posted runnable
                                // then adds the new rows on the UI thread.
                                list.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        // DealMethodl holds the deal method and menuName holds the
                                        // fault reason. The click handler in initList() reads
                                        // these same keys.
                                        map.put("DealMethodl",isString(cb.getDealMethod()));
                                        map.put("menuName",isString(cb.getFaultReason()));
                                        map.put("faultAnalyzelId",isString(String.valueOf(cb.getFaultAnalyzelId())));
                                        map.put("machineCode",isString(cb.getMachineCode()));
                                        map.put("creator",isString(cb.getCreator()));
                                        map.put("createTime",isString(cb.getCreateTime()));
                                        list.add(map);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            } else if (o instanceof JSONArray) {
                                JSONArray jsonArray=json9.getJSONArray("faultAnalyze");
                                // TypeToken keeps the generic element type that erasure would
                                // drop, so Gson builds FaultKnowledgeBean elements. For example,
                                // an array of three objects gives three beans and three rows.
                                Type listType = new TypeToken<LinkedList<FaultKnowledgeBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                final LinkedList<FaultKnowledgeBean> cb = gson.fromJson(jsonArray.toString(), listType);
                                list.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i=0; i < cb.size(); i++) {
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("DealMethodl",isString( cb.get(i).getDealMethod()));
                                            map.put("menuName", isString(cb.get(i).getFaultReason()));
                                            map.put("faultAnalyzelId", isString(String.valueOf(cb.get(i).getFaultAnalyzelId())));
                                            map.put("machineCode", isString(cb.get(i).getMachineCode()));
                                            map.put("creator", isString(cb.get(i).getCreator()));
                                            map.put("createTime", isString(cb.get(i).getCreateTime()));
                                            list.add(map);
                                        }
                                            // The adapter is notified once, after the whole loop,
                                            // rather than once per row.
                                            adapter.notifyDataSetChanged();

                                    }
                                });
                            }
                            }

                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        return  list;
    }
    public void titlebar() {
        // keepTitle ends true on API 19 and above and stays false below. For example, SDK_INT 19
        // takes the first branch, while 21 or higher takes the second.
        boolean keepTitle = false;
        if (hasKitKat() && !hasLollipop()) {
            keepTitle = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets content lay out under the status bar while keeping the layout stable.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the transparent status bar colour set
            // next take effect.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            keepTitle = true;
        }
        titleBar.setImmersive(keepTitle);

        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setLeftTextSize(18);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setTitle("原因列表");
        titleBar.setTitleSize(18);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }
    /**
     * True from API 19. titlebar() pairs it with !hasLollipop() to select only API 19 and 20.
     */
    public static boolean hasKitKat()    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    public static boolean hasLollipop()    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
