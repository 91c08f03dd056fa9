/*
 * Shows the fault appearances for one machine code as a tappable list, and opens the cause screen
 * for the tapped entry. onCreate reads the machine code and category from the intent. getData then
 * attaches a SimpleAdapter to the shared list field and sends an asynchronous GET. The response
 * callback parses the first entry of faultAppearList, accepting either one faultAppear object or
 * an array of them, and posts the rows to the UI thread. Each row map holds the display text under
 * "menuName" and the id under "faultAppearId", which the click listener reads back by position.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.sousuo.sousuo_jieguo;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Fault_knowledge_base extends AppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.lv_sblx)
    ListView lvSblx;
    /**
     * This list is the adapter's backing data. The network callback and the click listener both go
     * through it, so its row maps must keep the "menuName" and "faultAppearId" keys.
     */
    SimpleAdapter adapter;
    List<Map<String,Object>> list=new ArrayList<>();
    ImageView mCollectView;
    String code;
    String leibie;
    String jixing;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before getData and titlebar, because both dereference the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technology);
        ButterKnife.bind(this);
        Intent i=getIntent();
        code = i.getStringExtra("jixing");
        jixing = i.getStringExtra("jixing");
        // getData calls leibie.equals, so the starting intent must carry "leibie". Without it,
        // leibie is null and onCreate throws.
        leibie = i.getStringExtra("leibie");
        getData();
        setItemClickListener();
        titlebar();
    }
    public void setItemClickListener(){
        lvSblx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, because the adapter displays that same list in
                // the same order.
                Intent intent=new Intent();



                //传入故障现象ID
                intent.putExtra("faultAppearId",list.get(position).get("faultAppearId").toString());

                // The fault-appearance id string is the only extra handed to Fault_Cause.
                intent.setClass(Fault_knowledge_base.this, Fault_Cause.class);
                startActivity(intent);


            }
        });

    }
    /**
     * This turns a null into an empty string so that SimpleAdapter and the intent extra always
     * receive a non-null value.
     */
    public String isString(String str){
        if(str==null){
            str="";
        }
        return str;
    }
    /**
     * The method returns list immediately, before the enqueued request completes. Callers
     * therefore get the live list, which is filled later on the UI thread.
     */
    public List<Map<String,Object>> getData(){
        SharedPreferences sp=getSharedPreferences("config",MODE_PRIVATE);
        // When no "userId" has been stored, the request is sent with an empty user_id parameter.
        String userid=sp.getString("userId","");

        // Only "menuName" is shown, in tx_knowledge. "faultAppearId" is carried in the map but
        // never displayed.
        adapter=new SimpleAdapter(this,list,R.layout.knowledge_list_item,new String[]{"menuName"},new int[]{R.id.tx_knowledge});
        lvSblx.setAdapter(adapter);

        String url="";
        // The machine code comes from the "jixing" extra (code holds the same) for every category.
        if(leibie.equals("故障知识库")){
            url= Common.URL_IP+"/device/service/rest?api=api.device.fault.appear.list.get&user_id="+userid+"&machine_code="+jixing+"&format=json";
        }else{
            url= Common.URL_IP+"/device/service/rest?api=api.device.fault.appear.list.get&user_id="+userid+"&machine_code="+code+"&format=json";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request2 = new Request.Builder().url(url).build();
        // enqueue runs the callbacks on an OkHttp background thread. This is why every list update
        // below is wrapped in runOnUiThread.
        okHttpClient.newCall(request2).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String  string=response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(string);
                    // Every top-level key is visited, but only "getFaultAppearListResponse" is
                    // acted on. Any other keys are ignored.
                    Iterator it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();

                        if ("getFaultAppearListResponse".equals(key)) {
                            JSONObject jsonobject = jsonObject.getJSONObject("getFaultAppearListResponse");
                            JSONArray jsonarray = jsonobject.getJSONArray("faultAppearList");
                            // Only the first element of faultAppearList is read. A missing key or
                            // an empty array throws JSONException, which the catch below prints.
                            JSONObject jjar = jsonarray.getJSONObject(0);
                            // "faultAppear" may be a single object or an array
                            Object json = new JSONTokener(jjar.get("faultAppear").toString()).nextValue();

                            // Worked example:
                            // {"getFaultAppearListResponse":{"faultAppearList":[{"faultAppear":{...}}]}}
                            // takes this branch and yields one row. If "faultAppear" holds an
                            // array of two objects, the next branch yields two rows.
                            if (json instanceof JSONObject){
                                JSONObject jsontrue=jsonarray.getJSONObject(0).getJSONObject("faultAppear");
                                final FaultKnowledgeBean cb= new Gson().fromJson(jsontrue.toString(), FaultKnowledgeBean.class);
                                // Clearing happens before the post, so the new rows replace
                                // earlier ones rather than adding to them.
                                list.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String,Object> map=new HashMap<>();
                                        map.put("menuName", isString(cb.getFaultAppear()));
                                        map.put("faultAppearId", isString(String.valueOf(cb.getFaultAppearId())));
                                        list.add(map);
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                            }else if (json instanceof JSONArray){

                                JSONArray jjarr = jjar.getJSONArray("faultAppear");
                                // The TypeToken keeps the generic element type, so Gson builds
                                // FaultKnowledgeBean objects instead of untyped maps.
                                final Type listType = new TypeToken<LinkedList<FaultKnowledgeBean>>() {
                                }.getType();

                                Gson gson = new Gson();
                                final LinkedList<FaultKnowledgeBean> cb = gson.fromJson(jjarr.toString(), listType);

                                list.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // One map is built per element, and the adapter is
                                        // notified once after all rows are added.
                                        for (int j = 0; j < cb.size(); j++) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("menuName", isString(cb.get(j).getFaultAppear()));
                                            map.put("faultAppearId", isString(String.valueOf(cb.get(j).getFaultAppearId())));
                                            list.add(map);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error the stack trace is printed, and the list keeps its current
                    // contents.
                    e.printStackTrace();
                }
            }

        });
        return list;
    }

    /**
     * This matches the detail screen's status-bar handling for API 19–20 versus 21 and later.
     */
    public void titlebar(){
        boolean immersive = false;

        if (hasKitKat() && ! hasLollipop()) {
            immersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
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
        titleBar.setLeftTextSize(18);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title differs from the detail screen, and an extra image action is added below.
        titleBar.setTitle("故障现象");

        titleBar.setTitleSize(18);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

        // Action icon that opens the search result screen
        mCollectView = (ImageView) titleBar.addAction(new TitleBar.ImageAction(R.mipmap.tiwen) {
            @Override
            public void performAction(View view) {
                Intent i=new Intent();
                i.setClass(Fault_knowledge_base.this, sousuo_jieguo.class);
                startActivity(i);
            }
        });
    }
    /**
     * These helpers are duplicated from the detail screen. Both read SDK_INT at call time.
     */
    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }
}
