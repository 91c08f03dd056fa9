/*
 * Shows the reform records of one machine organization and opens a detail screen for the tapped
 * record. onCreate reads the organization id and title from the launching intent, styles the title
 * bar, then calls data(), which attaches an empty adapter and sends an asynchronous HTTP request.
 * The response callback parses the JSON on a background thread and accepts the reforms entry as
 * either one object or an array. It posts the row building and adapter refresh to the UI thread.
 * The shared list backs both the adapter and the click handler, which copies the tapped row's five
 * fields into an intent with type "1".
 */
package com.rendazo.jx.surewe.fragment.yiyd.gaizaolvli;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.rendazo.jx.surewe.activity.Main.yjyd.yanzhigaizao;
import com.rendazo.jx.surewe.entity.GaoZaoLvliBean;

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

public class gaizaolvli extends Activity{

    /**
     * machine_id holds the intent extra machine_organization_id and is appended to the request URL
     * as is.
     */
    String machine_id,elementid;
    String title;
    /**
     * Row maps shared by the adapter and the click handler; every value passes through isString,
     * so none is null.
     */
    List<Map<String, Object>> list;
    SimpleAdapter sim;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.gaizao)
    ListView gaizao;

    @Nullable
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lvli);
        // Must follow setContentView so the bound ids exist in the inflated layout; titleBar and
        // gaizao stay null until this call.
        ButterKnife.bind(this);
        Intent i = getIntent();
        machine_id = i.getStringExtra("machine_organization_id");
        title = i.getStringExtra("title");
        // Runs after the intent is read because it sets the title bar text from the title field.
        titlebar();
        // data() creates list, which the click handler below reads, so it must run before any tap
        // can arrive.
        data();
        gaizao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("type","1");
                // position indexes list directly, matching the adapter rows one to one; toString
                // never meets a null because isString stored empty strings in place of nulls.
                i.putExtra("elementName",list.get(position).get("elementName").toString());
                i.putExtra("reformReason",list.get(position).get("reformReason").toString());
                i.putExtra("reformExplain",list.get(position).get("reformExplain").toString());
                i.putExtra("reformCompany",list.get(position).get("reformCompany").toString());
                i.putExtra("reformDate",list.get(position).get("reformDate").toString());
                i.setClass(gaizaolvli.this, yanzhigaizao.class);
                startActivity(i);
            }
        });
    }

    //    请求列表数据并显示
    public List<Map<String,Object>> data(){
        list = new ArrayList<Map<String, Object>>();
        // Only elementName is shown, in tx_knowledge; the other four keys stay in each map for the
        // click handler. The adapter wraps list itself, so adding maps and notifying is enough to
        // refresh the rows.
        sim = new SimpleAdapter(this, list, R.layout.knowledge_list_item, new String[]{"elementName"}, new int[]{R.id.tx_knowledge});
        gaizao.setAdapter(sim);
        // With machine_id 12 the query ends in machine_organization_id=12&format=json.
        String strUrl = Common.URL_IP + "/device/service/rest?api=api.device.reforms.reforms.list&machine_organization_id="+ machine_id +"&format=json";
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().url(strUrl).build();
        // enqueue returns at once; the callback runs later on an OkHttp background thread, so view
        // work inside it goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            // A network failure is ignored, leaving the list empty with no message.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole body into memory and can be called only once per
                // response.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Scans the top-level keys for apiResponseData; a response without that key
                    // adds no rows.
                    Iterator<?> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        final String key = keys.next().toString();
                        if ("apiResponseData".equals(key)) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("apiResponseData");
                            JSONArray jsonArray = jsonObject1.getJSONArray("obj");

                            // Only the first element of obj is read; an empty obj array throws
                            // JSONException, which the catch below prints, leaving the list empty.
                            final JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                            // Re-parsing the text of reforms tells an object from an array: {...}
                            // gives a JSONObject, [...] a JSONArray, and any other value matches
                            // neither branch, so no rows are added.
                            final Object json = new JSONTokener(jsonObject2.get("reforms").toString()).nextValue();
                            if (json instanceof JSONObject) { // 判断返回的Json数据是否是JsonObject类型
                                JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("reforms");
                                // Fields absent from the JSON stay null in the bean, which
                                // isString later replaces with empty strings.
                                final GaoZaoLvliBean cb = new Gson().fromJson(jsontrue.toString(), GaoZaoLvliBean.class);//当json是一个对象形式式时
                                // Clearing before adding keeps a repeated response from stacking
                                // duplicate rows.
                                list.clear();//注意先清空再存入
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("elementName", isString(cb.getElementName()));
                                        map.put("reformReason", isString(cb.getReformReason()));
                                        map.put("reformExplain", isString(cb.getReformExplain()));
                                        map.put("reformCompany", isString(cb.getReformCompany()));
                                        map.put("reformDate", isString(cb.getReformDate()));
                                        list.add(map);
                                        // The ListView only redraws after this notification, which
                                        // runs on the UI thread as view changes require.
                                        sim.notifyDataSetChanged();
                                    }
                                });
                            } else if (json instanceof JSONArray) {// json数据是JsonArray类型
                                JSONArray  jsonArray2 = jsonObject2.getJSONArray("reforms");
                                // The anonymous TypeToken subclass keeps the generic type
                                // LinkedList<GaoZaoLvliBean> at runtime so Gson builds beans
                                // instead of plain maps.
                                Type listType = new TypeToken<LinkedList<GaoZaoLvliBean>>(){}.getType();//json数据是JsonArray类型时
                                Gson gson = new Gson();
                                final LinkedList<GaoZaoLvliBean> cb = gson.fromJson(jsonArray2.toString(), listType);//当json是一个数组形式时
                                list.clear();//注意先清空再存入
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: reforms holding three objects yields three maps
                                        // appended in array order, then one refresh.
                                        for(int i=0;i<cb.size();i++){
                                            Map<String,Object> map=new HashMap<String, Object>();
                                            map.put("elementName",isString(cb.get(i).getElementName()));
                                            map.put("reformReason",isString(cb.get(i).getReformReason()));
                                            map.put("reformExplain",isString(cb.get(i).getReformExplain()));
                                            map.put("reformCompany",isString(cb.get(i).getReformCompany()));
                                            map.put("reformDate", isString(cb.get(i).getReformDate()));
                                            list.add(map);
                                        }
                                        sim.notifyDataSetChanged();
                                    }
                                });
                            }

                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON, a missing obj or reforms key, or an empty obj array all end
                    // here with only a stack trace.
                    e.printStackTrace();
                }
            }
        });

        // Returns list at once, before the callback has filled it; rows appear later.
        return list;
    }
    /**
     * Returns an empty string for null and any other string unchanged, e.g. null gives "" and
     * "abc" gives "abc".
     */
    public String isString(String str){
        String s;
        if(str==null){
            s="";
        }else {
            s=str;
        }
        return  s;
    }

    //状态栏相关
    public void titlebar(){
        // Below API 19 no window flags change and immersive stays false.
        boolean immersive = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            immersive = true;
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            immersive = true;
            // On API 21 and up the translucent flags are cleared and the layout extends under the
            // status bar, which is painted transparent; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
            // setStatusBarColor take effect.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        titleBar.setImmersive(immersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setTitle(title);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftText("返回");
        titleBar.setLeftImageResource(R.mipmap.left);
        // The back action just closes this activity.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * True on API 19 (KitKat) and later.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * True on API 21 (Lollipop) and later.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
