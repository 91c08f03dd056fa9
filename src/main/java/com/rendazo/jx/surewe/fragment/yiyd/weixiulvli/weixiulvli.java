/*
 * Shows the repair records of one machine organization and opens the same detail screen as the
 * reform list for the tapped record. onCreate reads the title and organization id from the intent,
 * styles the title bar, installs the click handler, then calls data(). data() attaches an empty
 * adapter and requests the repair list asynchronously. Its callback accepts the repair entry as
 * either one object or an array and posts the row building and refresh to the UI thread. The click
 * handler sends the row's seven values with type "2", under extra names shared with the reform
 * list.
 */
package com.rendazo.jx.surewe.fragment.yiyd.weixiulvli;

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
import com.rendazo.jx.surewe.entity.WeixiulvliBean;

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

public class weixiulvli extends Activity{

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Uses the id gaizao from the lvli layout, the same layout the reform list inflates.
     */
    @Bind(R.id.gaizao)
    ListView weixiu;

    /**
     * Row maps shared by the adapter and the click handler; each holds seven string values keyed
     * by repair field name.
     */
    List<Map<String, Object>> list;
    SimpleAdapter sim;
    /**
     * machine_id holds the intent extra machine_organization_id and is appended to the request URL
     * as is.
     */
    String title, machine_id,elementid;

    @Nullable
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lvli);
        // Must follow setContentView so the bound ids exist; titleBar and weixiu are null before
        // it.
        ButterKnife.bind(this);
        Intent i = getIntent();
        title = i.getStringExtra("title");
        machine_id = i.getStringExtra("machine_organization_id");
        titlebar();
        // The listener is set before data() creates list, which works because a tap can only reach
        // a row after data() has installed the adapter.
        weixiu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("type","2");
                // Repair values go out under the reform extra names: inputName as elementName,
                // repairType as reformReason, repairStart as reformExplain, repairEnd as
                // reformCompany, repairTime as reformDate; stopTime and repairStatus keep their
                // own names.
                i.putExtra("elementName",list.get(position).get("inputName").toString());
                i.putExtra("reformReason",list.get(position).get("repairType").toString());
                i.putExtra("reformExplain",list.get(position).get("repairStart").toString());
                i.putExtra("reformCompany",list.get(position).get("repairEnd").toString());
                i.putExtra("reformDate",list.get(position).get("repairTime").toString());
                i.putExtra("stopTime",list.get(position).get("stopTime").toString());
                i.putExtra("repairStatus",list.get(position).get("repairStatus").toString());
                i.setClass(weixiulvli.this, yanzhigaizao.class);
                startActivity(i);
            }
        });
        // Called last, after the title bar is set and the click handler is installed.
        data();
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
            // On API 21 and up the layout extends under a transparent status bar;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect.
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



    //    请求列表数据并显示
    public List<Map<String,Object>> data(){
        list = new ArrayList<Map<String, Object>>();
        // Only inputName is shown in each row; the other six keys stay in the map for the click
        // handler.
        sim = new SimpleAdapter(this, list, R.layout.knowledge_list_item, new String[]{"inputName"}, new int[]{R.id.tx_knowledge});
        weixiu.setAdapter(sim);

        // With machine_id 7 the query ends in machine_organization_id=7&format=json.
        String strUrl = Common.URL_IP + "/device/service/rest?api=api.device.repair.resume.list.get&machine_organization_id="+ machine_id +"&format=json";
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().url(strUrl).build();
        // The callback runs on an OkHttp background thread, so list refreshes are posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            // A network failure is ignored, leaving the list empty with no message.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // body().string() reads the whole body and can be called only once per response.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);

                    // Scans the top-level keys for getRepairResumeListResponse; a response without
                    // it adds no rows.
                    Iterator<?> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        final String key = keys.next().toString();
                        if ("getRepairResumeListResponse".equals(key)) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("getRepairResumeListResponse");
                            JSONArray jsonArray = jsonObject1.getJSONArray("repairList");

                            // Only the first element of repairList is read; an empty array throws
                            // JSONException, caught below.
                            final JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                            // Re-parsing the text of repair tells an object from an array; any
                            // other value matches neither branch and adds no rows.
                            final Object json = new JSONTokener(jsonObject2.get("repair").toString()).nextValue();
                            if (json instanceof JSONObject) { // 判断返回的Json数据是否是JsonObject类型
                                JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("repair");
                                final WeixiulvliBean cb = new Gson().fromJson(jsontrue.toString(), WeixiulvliBean.class);//当json是一个对象形式式时

                                // Clearing before adding keeps a repeated response from stacking
                                // duplicate rows.
                                list.clear();//注意先清空再存入
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("inputName", isString(cb.getInputName()));
                                        // repairType, repairTime, stopTime and repairStatus go
                                        // through String.valueOf before isString, so non-string
                                        // getter values are stored as their text form.
                                        map.put("repairType", isString(String.valueOf(cb.getRepairType())));
                                        map.put("repairStart", isString(cb.getRepairStart()));
                                        map.put("repairEnd", isString(cb.getRepairEnd()));
                                        map.put("repairTime", isString(String.valueOf(cb.getRepairTime())));
                                        map.put("stopTime", isString(String.valueOf(cb.getStopTime())));
                                        map.put("repairStatus", isString(String.valueOf(cb.getRepairStatus())));
                                        list.add(map);
                                        sim.notifyDataSetChanged();
                                    }
                                });
                            } else if (json instanceof JSONArray) {// json数据是JsonArray类型
                                JSONArray  jsonArray2 = jsonObject2.getJSONArray("repair");
                                // The anonymous TypeToken subclass keeps
                                // LinkedList<WeixiulvliBean> at runtime so Gson builds beans.
                                Type listType = new TypeToken<LinkedList<WeixiulvliBean>> () {}.getType();//json数据是JsonArray类型时
                                Gson gson = new Gson();
                                final LinkedList<WeixiulvliBean> cb = gson.fromJson(jsonArray2.toString(), listType);//当json是一个数组形式时
                                list.clear();//注意先清空再存入
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: a repair array of two objects yields two maps
                                        // in array order, then one refresh.
                                        for (int i = 0; i < cb.size(); i++) {
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("inputName",isString(cb.get(i).getInputName()));
                                            map.put("repairType",isString(String.valueOf(cb.get(i).getRepairType())));
                                            map.put("repairStart",isString(cb.get(i).getRepairStart()));
                                            map.put("repairEnd",isString(cb.get(i).getRepairEnd()));
                                            map.put("repairTime",isString(String.valueOf(cb.get(i).getRepairTime())));
                                            map.put("stopTime",isString(String.valueOf(cb.get(i).getStopTime())));
                                            map.put("repairStatus",isString(String.valueOf(cb.get(i).getRepairStatus())));
                                            list.add(map);
                                        }
                                        sim.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON, a missing repairList or repair key, or an empty array end
                    // here with only a stack trace.
                    e.printStackTrace();
                }
            }
        });

        // Returns list at once, still empty; rows arrive later from the callback.
        return list;
    }
    /**
     * Returns an empty string for null and any other string unchanged, so the click handler's
     * toString calls never meet a null.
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
}
