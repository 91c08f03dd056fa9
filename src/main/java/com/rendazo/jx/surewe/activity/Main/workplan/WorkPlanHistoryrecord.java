/*
 * Shows history records of one machine for a work type chosen by the caller. onCreate takes the
 * machine id and work type from the launching Intent and styles the title bar; nothing loads until
 * the user picks a date in the start-time field. The date callback fills that field, clears the
 * shared row list, attaches a fresh adapter and calls query. query sends an asynchronous HTTP
 * request whose endpoint depends on the work type, parses the reply with Gson into one of four
 * bean types, and rewrites the same list on the UI thread before notifying the adapter.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.entity.InspectHistoryBean;
import com.rendazo.jx.surewe.entity.LubricateHistoryBean;
import com.rendazo.jx.surewe.entity.MaintainHistoryBean;
import com.rendazo.jx.surewe.entity.RotationHistoryBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkPlanHistoryrecord extends AppCompatActivity {


    @Bind(R.id.ed_start_time)
    EditText ed_start_time;
    @Bind(R.id.historylist)
    ListView historylist;

    /**
     * Read from the launching Intent; query compares it against four fixed labels both to build
     * the URL and to choose the Gson bean type.
     */
    String workType;
    String machine_organization_id;
    /**
     * The adapter keeps a reference to this exact list, so rows are always cleared and added in
     * place rather than the field being reassigned.
     */
    List<Map<String,Object>> list=new ArrayList<>();
    /**
     * Stays null until the first date is picked, because initAdapter is only called from the date
     * callback.
     */
    SimpleAdapter adapter;
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workplanhistoryrecord);
        // Must run before titlebar() and any click, since both use fields that bind assigns.
        ButterKnife.bind(this);
        Intent i=getIntent();
        machine_organization_id =i.getStringExtra("machine_organization_id");
        // The extra key is spelled "titilebar" here, and its value is the work type, not a title.
        workType =i.getStringExtra("titilebar");
        titlebar();


    }
    /**
     * Returns its argument unchanged, or an empty string when it is null, so every row value put
     * into a map is non-null text.
     */
    public String  isString(String a){
        if (a==null){
            a="";
        }
        return  a;
    }
    /**
     * Each call builds a new SimpleAdapter over the shared list and replaces whatever adapter the
     * ListView had before. Only the "shiftName" key is filled by query, so only the first text
     * view of each row receives data from it.
     */
    public void initAdapter(){

            adapter = new SimpleAdapter(this, list, R.layout.workplan_list_item,
                    new String[]{"shiftName", "cancelReason","arrangeTime"},
                    new int[]{R.id.tx1_workplan, R.id.tx2_workplan,R.id.tx3_workplan});

        historylist.setAdapter(adapter);

    }

    /**
     * Returns the list at once, before the request has completed; rows appear later, when the
     * callback refills the list and calls notifyDataSetChanged.
     */
    public List<Map<String, Object>> query(){
        // The text is whatever the date callback wrote, for example "Y-3-5" with no leading zeros,
        // and it is appended to the URL as is.
        String time=ed_start_time.getText().toString();
        String url = null;
        // Only these four workType values pick an endpoint. All of them send the machine id, the
        // picked start_time and format=json.
        if (workType.equals("点检")) {
            url = Common.URL_IP+"/device/service/rest?api=api.device.inspect.task.op.list.get&machine_organization_id="+machine_organization_id+"&start_time="+time+"&format=json";

        }
        else if (workType.equals("润滑")){
            url=Common.URL_IP+
                    "/device/service/rest?api=api.device.lubricate.task.op.list.get&machine_organization_id="+machine_organization_id+
                    "&start_time="+time+
                    "&format=json";
        }
        else if (workType.equals("进站保养")){
            url=Common.URL_IP+
                    "/device/service/rest?api=api.device.maintain.task.op.list.get&machine_organization_id="+machine_organization_id+
                    "&start_time="+time+
                    "&format=json";
        }
        else if (workType.equals("轮保")){
            url=Common.URL_IP+
                    "/device/service/rest?api=api.device.rotation.plan.item.history.list.get&machine_organization_id="+machine_organization_id+
                    "&start_time="+time+
                    "&format=json";
        }
        // A new client is created on every query.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call off the main thread, so the callbacks below cannot touch views
        // directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //开启UI线程刷新UI
                final String string =response.body().string();
                try {
                    // The body string is read once; it is parsed here only to inspect its
                    // top-level keys, and the same string is later handed to Gson.
                    JSONObject json=new JSONObject(string);
                    Iterator<String> iterator=json.keys();
                    // A rebuild is posted for every top-level key other than "apiResponse". With
                    // two such keys, two rebuilds run, but each starts by clearing the list, so
                    // the final rows are the same. If "apiResponse" is the only key, nothing is
                    // posted and the list stays as it was.
                    while (iterator.hasNext()){
                        String key=iterator.next().toString();
                        if (!"apiResponse".equals(key)){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing on the UI thread, right before refilling, keeps the
                                    // adapter from ever seeing a half-rebuilt list.
                                    list.clear();
                                    Gson gson=new Gson();
                                    // Each branch reads only the first entry of the outer list
                                    // (get(0)) and adds one row per task op inside it. The shown
                                    // value goes under "shiftName": inspect place, lubricate id,
                                    // maintain cycle or rotation maintain item, depending on the
                                    // work type.
                                    if (workType.equals("点检")){
                                        InspectHistoryBean lhb=gson.fromJson(string, InspectHistoryBean.class);
                                          for (int i=0;i<lhb.getGetInspectTaskOpListResponse().getInspectTaskOpList().get(0).getInspectTaskOp().size();i++){
                                              // Logs each inspect place at error level as it is
                                              // read.
                                              Log.e(">>>>",isString(lhb.getGetInspectTaskOpListResponse().getInspectTaskOpList().get(0).getInspectTaskOp().get(i).getInspect().getInspectPlace()));
                                              Map<String, Object> m = new HashMap<String, Object>();
                                              m.put("shiftName", isString(lhb.getGetInspectTaskOpListResponse().getInspectTaskOpList().get(0).getInspectTaskOp().get(i).getInspect().getInspectPlace()));
                                              list.add(m);
                                          }


                                    }
                                    else if (workType.equals("润滑")){
                                        LubricateHistoryBean lhb=gson.fromJson(string, LubricateHistoryBean.class);
                                        for (int i=0;i<lhb.getGetLubricateTaskOpListResponse().getLubricateTaskOpList().get(0).getLubricateTaskOp().size();i++){
                                            Map<String, Object> m = new HashMap<String, Object>();
                                            // String.valueOf turns the id into text before it is
                                            // stored as the row's display value.
                                            m.put("shiftName", isString(String.valueOf(lhb.getGetLubricateTaskOpListResponse().getLubricateTaskOpList().get(0).getLubricateTaskOp().get(i).getLubricate().getLubricateId())));
                                            list.add(m);
                                        }


                                    }
                                    else if (workType.equals("进站保养")){
                                        MaintainHistoryBean lhb=gson.fromJson(string, MaintainHistoryBean.class);
                                        for (int i=0;i<lhb.getGetMaintainTaskOpListResponse().getMaintainTaskOpList().get(0).getMaintainTaskOp().size();i++){
                                            Map<String, Object> m = new HashMap<String, Object>();
                                            m.put("shiftName", isString(String.valueOf(lhb.getGetMaintainTaskOpListResponse().getMaintainTaskOpList().get(0).getMaintainTaskOp().get(i).getMaintain().getMaintainCycle())));
                                            list.add(m);
                                        }


                                    }
                                    else if (workType.equals("轮保")){
                                        RotationHistoryBean lhb=gson.fromJson(string, RotationHistoryBean.class);
                                        for (int i=0;i<lhb.getGetRotationPlanItemListResponse().getRotationPlanItemList().get(0).getRotationPlanItem().size();i++){
                                            Map<String, Object> m = new HashMap<String, Object>();
                                            m.put("shiftName", isString(String.valueOf(lhb.getGetRotationPlanItemListResponse().getRotationPlanItemList().get(0).getRotationPlanItem().get(i).getMaintainItem())));
                                            list.add(m);
                                        }

                                    }

                                    // The adapter is not null here, because onDateSet calls
                                    // initAdapter before query.
                                    adapter.notifyDataSetChanged();
                                }
                            });

                        }
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is only printed, and no rebuild is posted.
                    e.printStackTrace();
                }
            }
        });
        return list;
    }




    /***
     * initView:titlebar
     */
    public void titlebar() {
        // Tells TitleBar whether the content is laid out under the status bar, so it can make room
        // for it.
        boolean immersive = false;

        // On KitKat only, the status bar is made translucent. On Lollipop and later, the
        // translucent flags are cleared and the window draws its own transparent status bar
        // background, with the layout extending beneath it.
        if (hasKitKat() && !hasLollipop()) {
            immersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            immersive = true;
        }
        titleBar.setImmersive(immersive);

        // setTitleSize is called with 30 and later with 20; the last call is the one that stays in
        // effect.
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");

        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        // The back arrow and text close this screen.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkPlanHistoryrecord.this.finish();
            }
        });
        titleBar.setTitle("历史记录");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);

        titleBar.setActionTextColor(Color.WHITE);

    }
    /**
     * True on API 19 and above.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * True on API 21 and above; on those versions titlebar takes the Lollipop branch even though
     * hasKitKat is also true.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
    @OnClick({ R.id.ed_start_time})
    public void onClick(View view) {
        // The only id handled is the start-time field, which is the sole view routed here by
        // @OnClick.
        switch (view.getId()) {

            case R.id.ed_start_time:
                DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. Picking the 5th of March in
                        // year Y gives monthOfYear 2, so the text becomes "Y-3-5".
                        ed_start_time.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                        // Clearing, creating a new adapter and then querying ensures the old rows
                        // disappear at once and the new adapter is ready before the response
                        // callback notifies it.
                        list.clear();
                        initAdapter();

                        query();

                    }
                },2017,2,27);
                datePicker.show();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared rows when the screen is destroyed.
        list.clear();
    }
}
