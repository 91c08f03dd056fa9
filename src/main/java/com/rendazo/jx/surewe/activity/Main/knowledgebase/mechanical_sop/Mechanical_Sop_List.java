/*
 * Lists the SOP entries for one machine type. The intent supplies num (the SOP type), jixing (the
 * machine code) and leibie (the title), and onCreate stores them before titlebar and getData use
 * them. getData binds an empty list to the ListView, then requests the SOP list for the saved
 * userId, machine code and type. The response is parsed on OkHttp's thread and the rows are
 * appended on the UI thread. Each row shows entryName and also carries fileUrls.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.mechanical_sop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.entity.Mechanical_Sop_Bean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 机型的SOP列表（num: "1"、"2" 两类SOP，jixing: 机型，leibie: 标题）
 */
public class Mechanical_Sop_List extends AppCompatActivity {
    TitleBar titleBar;
    ListView lvSblx;
    /**
     * Rows keyed entryName and fileUrls. Only entryName is displayed.
     */
    List<Map<String, Object>> list = new ArrayList<>();
    SimpleAdapter adapter;
    String num, jixing, leibie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technology);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        lvSblx = (ListView) findViewById(R.id.lv_sblx);
        Intent i = getIntent();
        num = i.getStringExtra("num");
        jixing = i.getStringExtra("jixing");
        leibie = i.getStringExtra("leibie");
        titlebar();
        getData();
    }

    public void getData() {
        // The adapter is attached before the request, so the list shows empty until rows arrive.
        adapter = new SimpleAdapter(this, list, R.layout.knowledge_list_item, new String[]{"entryName"}, new int[]{R.id.tx_knowledge});
        lvSblx.setAdapter(adapter);
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        String userid = sp.getString("userId", "");
        // Parameters are appended to the query exactly as given. A missing userId sends an empty
        // user_id.
        String url = Common.URL_IP + "/device/service/rest?api=api.device.maintain.sop.list.get&user_id=" + userid + "&machine_code=" + jixing + "&type=" + num + "&format=json";
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the callback thread; string() consumes the body and closes it.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Two shapes are handled: getMaintainSopListResponse carries data, and
                    // apiResponse means there is none. Any other object is ignored.
                    if (jsonObject.has("getMaintainSopListResponse")) {
                        // 只读 maintainSopList 第一项；maintainSop 为一个对象或数组
                        JSONObject item = jsonObject.getJSONObject("getMaintainSopListResponse").getJSONArray("maintainSopList").getJSONObject(0);
                        final List<Mechanical_Sop_Bean> beans;
                        // Parses the value's text to decide whether it is a single object or an
                        // array. For example, {"entryName":..} yields one bean, while [..] goes
                        // through the array helper, keyed by maintainSop on the whole item.
                        if (new JSONTokener(item.get("maintainSop").toString()).nextValue() instanceof JSONObject) {
                            beans = new ArrayList<>();
                            beans.add(Mechanical_Sop_Bean.objectFromData(item.getString("maintainSop")));
                        } else {
                            beans = Mechanical_Sop_Bean.arrayMaintainSopBeanFromData(item.toString(), "maintainSop");
                        }
                        // Rows are added on the UI thread because the adapter reads list there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (Mechanical_Sop_Bean b : beans) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("entryName", b.getEntryName());
                                    map.put("fileUrls", b.getFileUrls());
                                    list.add(map);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else if (jsonObject.has("apiResponse")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Mechanical_Sop_List.this, "没有数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only printed, and the list stays as it
                    // was.
                    e.printStackTrace();
                }
            }
        });
    }

    public void titlebar() {
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is the leibie extra. If the extra is absent, the title shows empty.
        titleBar.setTitle(leibie);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
    }
}
