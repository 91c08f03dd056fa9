/*
 * Lists the work-plan tasks of one machine for the category chosen by the "page" extra: 521
 * inspection, 522 lubrication, 523 rotation plans and 524 maintenance. onCreate reads the extras
 * and styles the title bar, then calls getData. getData fetches that category's list from the
 * device service with OkHttp, converts the JSON with Gson and, on the UI thread, appends row maps
 * to the shared list that one SimpleAdapter shows as three text columns. Tapping a row copies that
 * row's values into extras and opens RotationPlanItem for 523 or Item_daiban_xiangqing for the
 * other codes. The title bar's back button closes the screen, and its history action opens
 * WorkPlanHistoryrecord for the same machine.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.annotation.TargetApi;
import android.content.Intent;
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
import com.rendazo.jx.surewe.entity.CheckPlanBean;
import com.rendazo.jx.surewe.entity.LubricatingPlanBean;
import com.rendazo.jx.surewe.entity.MaintenancePlanBean;
import com.rendazo.jx.surewe.entity.RotationPlanBean;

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

/**
 * The string fields are set once in onCreate and read later by the row click handler, the network
 * callback and the title-bar actions, so their values must be in place before getData runs or any
 * view is tapped.
 */
public class WorkplanCheck extends AppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.lv_sblx)
    ListView lvSblx;
    /**
     * Each getData call creates a new adapter over the same list. Callbacks call
     * notifyDataSetChanged through this field, so they reach whichever adapter was created last.
     */
    SimpleAdapter adapter;
    /**
     * Forwarded only to RotationPlanItem, under the "title" key.
     */
    String title;
    /**
     * Set in onCreate from the page code; only the api parameter differs between the four
     * categories.
     */
    String url;
    /**
     * Category code that is compared in onCreate, in the click handler and in the response parser,
     * and forwarded to both detail screens.
     */
    String page;
    ImageView mCollectView;
    /**
     * Title-bar text, forwarded under the "titilebar" key to RotationPlanItem and to the history
     * screen.
     */
    String titleText;
    /**
     * Changed only inside runOnUiThread blocks, so the ListView never sees the list change off the
     * main thread. Every value put in it has passed through isString, which turns null into "".
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();//ListView绑定的列表
    /**
     * Appended to every request URL and passed to the history screen.
     */
    String machine_organization_id;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technology);
        // Must run after setContentView so the views exist, and before titlebar(), which calls
        // methods on titleBar.
        ButterKnife.bind(this);
        Intent i = getIntent();
        title = i.getStringExtra("title");
        page = i.getStringExtra("page");
        titleText = i.getStringExtra("titlebar");
        machine_organization_id = i.getStringExtra("machine_organization_id");
        // titlebar() reads the title text from the intent itself, so it does not depend on
        // titleText having been set first.
        titlebar();
        //点击事件
        lvSblx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, because the adapter shows the rows in the same
                // order they are stored.
                Intent i = new Intent();
                // Place, Item and Method are present in the rows of all four categories, so these
                // three extras are always set.
                i.putExtra("Place", list.get(position).get("Place").toString());
                i.putExtra("Item", list.get(position).get("Item").toString());
                i.putExtra("Method", list.get(position).get("Method").toString());
                // Rotation rows (523) carry only Place, Item, Method, inspectMethod and
                // inspectContent. This branch reads only the keys that exist there, and
                // inspectContent holds the rotation plan id.
                if (page.equals("523")) {
                    i.putExtra("inspectContent", list.get(position).get("inspectContent").toString());
                    i.putExtra("titilebar", titleText);
                    i.putExtra("page", page);
                    i.putExtra("title", title);
                    i.setClass(WorkplanCheck.this, RotationPlanItem.class);
                } else {
                    // For 521, 522 and 524, getData puts all of these keys in every row, although
                    // the category's own data sits under inspection-style key names. Calling
                    // toString on a key missing from the map would throw NullPointerException, so
                    // a new key read here must also be added to every non-rotation row.
                    i.putExtra("Content", list.get(position).get("Content").toString());
                    i.putExtra("Criteria", list.get(position).get("Criteria").toString());
                    i.putExtra("cleanMethod", list.get(position).get("cleanMethod").toString());
                    i.putExtra("cleanCriteria", list.get(position).get("cleanCriteria").toString());
                    i.putExtra("maintainType", list.get(position).get("maintainType").toString());
                    i.putExtra("maintainMethod", list.get(position).get("maintainMethod").toString());
                    i.putExtra("maintainCriteria", list.get(position).get("maintainCriteria").toString());
                    i.putExtra("inspectCycle", list.get(position).get("inspectCycle").toString());
                    i.putExtra("job_type", list.get(position).get("job_type").toString());
                    i.putExtra("execute_type", list.get(position).get("execute_type").toString());
                    i.putExtra("is_enable", list.get(position).get("is_enable").toString());
                    i.putExtra("page",page);
                    i.setClass(WorkplanCheck.this, Item_daiban_xiangqing.class);
                }
                startActivity(i);
            }
        });

        // The page extra must be non-null. Any value other than "521" to "524" sends no request
        // and leaves the list empty. The same codes choose the response key in getData and the
        // target screen in the click handler, so all three places must stay in step.
        if (page.equals("521")) {
            // Example: page "521" with id 7 requests Common.URL_IP +
            // "/device/service/rest?api=api.device.inspect.task.list.get&machine_organization_id=7&is_full=false&format=json".
            url = Common.URL_IP + "/device/service/rest?api=api.device.inspect.task.list.get&machine_organization_id=" + machine_organization_id + "&is_full=false&format=json";
            // The returned list is not used here, because rows arrive later from the asynchronous
            // callback.
            getData(url);
        } else if (page.equals("522")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.lubricate.task.list.get&machine_organization_id=" + machine_organization_id + "&is_full=false&format=json";
            getData(url);
        } else if (page.equals("523")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.rotation.plan.list.get&machine_organization_id=" + machine_organization_id + "&is_full=false&format=json";
            getData(url);
        } else if (page.equals("524")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.maintain.task.list.get&machine_organization_id=" + machine_organization_id + "&is_full=false&format=json";
            getData(url);
        }
    }


    //数据加载方法
    public List<Map<String, Object>> getData(String url) {
        //创建SimpleAdapter
        adapter = new SimpleAdapter(this, list, R.layout.workplan_list_item, new String[]{"Place", "Item", "Method"},
                new int[]{R.id.tx1_workplan, R.id.tx2_workplan, R.id.tx3_workplan});
        // The adapter is attached before the request starts, so the list shows its current rows at
        // once. The method then returns list straight away, before any row from this request has
        // been added.
        lvSblx.setAdapter(adapter);

        // enqueue runs the call off the main thread and invokes the callback on an OkHttp worker
        // thread. Every change to list and adapter is therefore posted with runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            // A failed request leaves the list as it was, and the user is not told.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into one string. OkHttp allows a response body to be
                // consumed only once.
                final String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Walks the top-level keys and acts only on the one whose name matches the
                    // response expected for the current page. Example: for page "522", only a key
                    // named getLubricateTaskListResponse is parsed, and any other key is passed
                    // over.
                    Iterator it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        if (page.equals("521")) {
                            if ("getInspectTaskListResponse".equals(key)) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("getInspectTaskListResponse");
                                JSONArray jsonArray = jsonObject1.getJSONArray("inspectTaskList");
                                // Only the first element of the task-list array is read. An empty
                                // array makes getJSONObject(0) throw JSONException, which is
                                // caught at the end, so no rows appear.
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                // the task entry may be a single object or an array
                                Object json = new JSONTokener(jsonObject2.get("inspectTask").toString()).nextValue();
                                // Example: {"inspectTask":{...}} goes to this branch and adds one
                                // row, while {"inspectTask":[{...},{...}]} goes to the array
                                // branch and adds two. Any other value, such as a plain string,
                                // matches neither branch and adds nothing.
                                if (json instanceof JSONObject) {
                                    JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("inspectTask");
                                    Gson mGson = new Gson();
                                    // Gson fills the bean from the task object's JSON text. The
                                    // bean's getters supply the row values below.
                                    final CheckPlanBean cb = mGson.fromJson(jsontrue.toString(), CheckPlanBean.class);

                                    // The bean is final so the runnable can capture it. The
                                    // runnable adds the row and refreshes the adapter together on
                                    // the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Each getter result is wrapped in isString, so a
                                            // missing JSON field becomes "" rather than a null
                                            // value that the click handler would later call
                                            // toString on.
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("taskid", isString(String.valueOf(cb.getInspectTaskId())));
                                            map.put("devicepart", isString(cb.getInspect().getDevicePart()));
                                            map.put("Place", isString(cb.getInspect().getInspectPlace()));
                                            map.put("Item", isString(cb.getInspect().getInspectItem()));
                                            map.put("Method", isString(cb.getInspect().getInspectMethod()));
                                            map.put("Content", isString(cb.getInspect().getInspectContent()));
                                            map.put("Criteria", isString(cb.getInspect().getInspectCriteria()));
                                            map.put("cleanMethod", isString(cb.getInspect().getCleanMethod()));
                                            map.put("cleanCriteria", isString(cb.getInspect().getCleanCriteria()));
                                            map.put("maintainType", isString(cb.getInspect().getMaintainType()));
                                            map.put("maintainMethod", isString(cb.getInspect().getMaintainMethod()));
                                            map.put("maintainCriteria", isString(cb.getInspect().getMaintainCriteria()));
                                            map.put("inspectCycle", isString(String.valueOf(cb.getInspect().getInspectCycle())));
                                            map.put("job_type", isString(cb.getInspect().getJobType()));
                                            map.put("execute_type", isString(cb.getInspect().getExecuteType()));
                                            map.put("is_enable", isString(String.valueOf(cb.getInspect().isIsEnable())));
                                            list.add(map);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });

                                } else if (json instanceof JSONArray) {
                                    JSONArray jsonArray2 = jsonObject2.getJSONArray("inspectTask");
                                    // The anonymous TypeToken subclass keeps the generic type
                                    // LinkedList<CheckPlanBean> at run time. Gson needs it to
                                    // build beans instead of untyped maps.
                                    Type listType = new TypeToken<LinkedList<CheckPlanBean>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    final LinkedList<CheckPlanBean> cb = gson.fromJson(jsonArray2.toString(), listType);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Adds one row per bean, in array order, and notifies
                                            // the adapter once after the loop instead of once per
                                            // row.
                                            for (int i = 0; i < cb.size(); i++) {
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("taskid", isString(String.valueOf(cb.get(i).getInspectTaskId())));
                                                map.put("devicepart", isString(cb.get(i).getInspect().getDevicePart()));
                                                map.put("Place", isString(cb.get(i).getInspect().getInspectPlace()));
                                                map.put("Item", isString(cb.get(i).getInspect().getInspectItem()));
                                                map.put("Method", isString(cb.get(i).getInspect().getInspectMethod()));
                                                map.put("Content", isString(cb.get(i).getInspect().getInspectContent()));
                                                map.put("Criteria", isString(cb.get(i).getInspect().getInspectCriteria()));
                                                map.put("cleanMethod", isString(cb.get(i).getInspect().getCleanMethod()));
                                                map.put("cleanCriteria", isString(cb.get(i).getInspect().getCleanCriteria()));
                                                map.put("maintainType", isString(cb.get(i).getInspect().getMaintainType()));
                                                map.put("maintainMethod", isString(cb.get(i).getInspect().getMaintainMethod()));
                                                map.put("maintainCriteria", isString(cb.get(i).getInspect().getMaintainCriteria()));
                                                map.put("inspectCycle", isString(String.valueOf(cb.get(i).getInspect().getInspectCycle())));
                                                map.put("job_type", isString(cb.get(i).getInspect().getJobType()));
                                                map.put("execute_type", isString(cb.get(i).getInspect().getExecuteType()));
                                                map.put("is_enable", isString(String.valueOf(cb.get(i).getInspect().isIsEnable())));
                                                list.add(map);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        } else if (page.equals("522")) {
                            // Uses the same shape as the inspection branch, with lubricateTaskList
                            // and lubricateTask in place of the inspection names.
                            if ("getLubricateTaskListResponse".equals(key)) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("getLubricateTaskListResponse");
                                JSONArray jsonArray = jsonObject1.getJSONArray("lubricateTaskList");
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                Object json = new JSONTokener(jsonObject2.get("lubricateTask").toString()).nextValue();
                                if (json instanceof JSONObject) {
                                    JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("lubricateTask");
                                    Gson gson = new Gson();
                                    final LubricatingPlanBean lpb = gson.fromJson(jsontrue.toString(), LubricatingPlanBean.class);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Lubrication data is stored under the inspection key
                                            // names so the detail screen can read one fixed set of
                                            // extras. Item holds the oil name, Content the oil
                                            // point, Criteria the oil mass, cleanMethod the oil
                                            // model and cleanCriteria the oil unit. maintainType
                                            // holds the cycle, maintainMethod the cycle unit,
                                            // job_type the creator and execute_type the creation
                                            // time.
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("taskid", isString(String.valueOf(lpb.getLubricateTaskId())));
                                            map.put("Place", isString(lpb.getLubricate().getLubricatePlace()));
                                            map.put("Item", isString(lpb.getLubricate().getOilName()));
                                            map.put("Method", isString(lpb.getLubricate().getLubricateMothed()));
                                            map.put("Content", isString(String.valueOf(lpb.getLubricate().getOilPoint())));
                                            map.put("Criteria", isString(lpb.getLubricate().getOilMass()));
                                            map.put("cleanMethod", isString(lpb.getLubricate().getOilModel()));
                                            map.put("cleanCriteria", isString(lpb.getLubricate().getOilUnit()));
                                            map.put("maintainType", isString(String.valueOf(lpb.getLubricate().getLubricateCycle())));
                                            map.put("maintainMethod", isString(lpb.getLubricate().getCycleUnit()));
                                            map.put("maintainCriteria", isString(lpb.getLubricate().getJobType()));
                                            map.put("inspectCycle", isString(String.valueOf(lpb.getLubricate().getExecuteType())));
                                            map.put("job_type", isString(lpb.getLubricate().getCreator()));
                                            map.put("execute_type", isString(lpb.getLubricate().getCreateTime()));
                                            map.put("is_enable", isString(String.valueOf(lpb.getLubricate().isIsEnable())));
                                            list.add(map);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                } else if (json instanceof JSONArray) {
                                    JSONArray jsonArray2 = jsonObject2.getJSONArray("lubricateTask");
                                    Type listType = new TypeToken<LinkedList<LubricatingPlanBean>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    final LinkedList<LubricatingPlanBean> lpb = gson.fromJson(jsonArray2.toString(), listType);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Uses the same key mapping as the single-object case
                                            // above, applied to each bean in array order.
                                            for (int i = 0; i < lpb.size(); i++) {
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("taskid", isString(String.valueOf(lpb.get(i).getLubricateTaskId())));
                                                map.put("Place", isString(lpb.get(i).getLubricate().getLubricatePlace()));
                                                map.put("Item", isString(lpb.get(i).getLubricate().getOilName()));
                                                map.put("Method", isString(lpb.get(i).getLubricate().getLubricateMothed()));
                                                map.put("Content", isString(String.valueOf(lpb.get(i).getLubricate().getOilPoint())));
                                                map.put("Criteria", isString(lpb.get(i).getLubricate().getOilMass()));
                                                map.put("cleanMethod", isString(lpb.get(i).getLubricate().getOilModel()));
                                                map.put("cleanCriteria", isString(lpb.get(i).getLubricate().getOilUnit()));
                                                map.put("maintainType", isString(String.valueOf(lpb.get(i).getLubricate().getLubricateCycle())));
                                                map.put("maintainMethod", isString(lpb.get(i).getLubricate().getCycleUnit()));
                                                map.put("maintainCriteria", isString(lpb.get(i).getLubricate().getJobType()));
                                                map.put("inspectCycle", isString(String.valueOf(lpb.get(i).getLubricate().getExecuteType())));
                                                map.put("job_type", isString(lpb.get(i).getLubricate().getCreator()));
                                                map.put("execute_type", isString(lpb.get(i).getLubricate().getCreateTime()));
                                                map.put("is_enable", isString(String.valueOf(lpb.get(i).getLubricate().isIsEnable())));
                                                list.add(map);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        } else if (page.equals("523")) {
                            // Rotation plans are the plan entries themselves rather than task
                            // wrappers, so their getters are called on the bean directly.
                            if ("getRotationPlanListResponse".equals(key)) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("getRotationPlanListResponse");
                                JSONArray jsonArray = jsonObject1.getJSONArray("rotationPlanList");
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                Object json = new JSONTokener(jsonObject2.get("rotationPlan").toString()).nextValue();
                                if (json instanceof JSONObject) {
                                    JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("rotationPlan");
                                    Gson gson = new Gson();
                                    final RotationPlanBean rpb = gson.fromJson(jsontrue.toString(), RotationPlanBean.class);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Place holds the plan name, Item the creation time
                                            // and Method the remark. inspectContent holds the plan
                                            // id, which the click handler forwards to
                                            // RotationPlanItem. String.valueOf turns a null
                                            // remark, status or id into the text "null" before
                                            // isString sees it.
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("Place", isString(rpb.getRotationPlanName()));
                                            map.put("Item", isString(rpb.getCreateTime()));
                                            map.put("Method", isString(String.valueOf(rpb.getPlanRemark())));
                                            map.put("inspectMethod", isString(String.valueOf(rpb.getRotationStatus())));
                                            map.put("inspectContent", isString(String.valueOf(rpb.getRotationPlanId())));
                                            list.add(map);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                } else if (json instanceof JSONArray) {
                                    JSONArray jsonArray2 = jsonObject2.getJSONArray("rotationPlan");
                                    Type listType = new TypeToken<LinkedList<RotationPlanBean>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    final LinkedList<RotationPlanBean> rpb = gson.fromJson(jsonArray2.toString(), listType);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int i = 0; i < rpb.size(); i++) {
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("Place", isString(rpb.get(i).getRotationPlanName()));
                                                map.put("Item", isString(rpb.get(i).getCreateTime()));
                                                map.put("Method", isString(String.valueOf(rpb.get(i).getPlanRemark())));
                                                map.put("inspectMethod", isString(String.valueOf(rpb.get(i).getRotationStatus())));
                                                map.put("inspectContent", isString(String.valueOf(rpb.get(i).getRotationPlanId())));
                                                list.add(map);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        } else if (page.equals("524")) {
                            // Uses the same shape as the other branches, with maintainTaskList and
                            // maintainTask.
                            if ("getMaintainTaskListResponse".equals(key)) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("getMaintainTaskListResponse");
                                JSONArray jsonArray = jsonObject1.getJSONArray("maintainTaskList");
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                Object json = new JSONTokener(jsonObject2.get("maintainTask").toString()).nextValue();
                                if (json instanceof JSONObject) {
                                    JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("maintainTask");
                                    Gson gson = new Gson();
                                    final MaintenancePlanBean mpb = gson.fromJson(jsontrue.toString(), MaintenancePlanBean.class);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Maintenance data also uses the inspection key names.
                                            // Place holds the machine code, cleanMethod the cycle,
                                            // cleanCriteria the cycle unit, maintainType the job
                                            // type, maintainMethod the execute type,
                                            // maintainCriteria the check type and inspectCycle the
                                            // creator.
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("taskid", isString(String.valueOf(mpb.getMaintainTaskId())));
                                            map.put("Place", isString(mpb.getMaintain().getMachineCode()));
                                            map.put("Item", isString(mpb.getMaintain().getMaintainItem()));
                                            map.put("Method", isString(mpb.getMaintain().getMaintainMethod()));
                                            map.put("Content", isString(mpb.getMaintain().getMaintainContent()));
                                            map.put("Criteria", isString(mpb.getMaintain().getMaintainCriteria()));

                                            map.put("cleanMethod", isString(String.valueOf(mpb.getMaintain().getMaintainCycle())));
                                            map.put("cleanCriteria", isString(mpb.getMaintain().getCycleUnit()));
                                            map.put("maintainType", isString(mpb.getMaintain().getJobType()));
                                            map.put("maintainMethod", isString(mpb.getMaintain().getExecuteType()));
                                            map.put("maintainCriteria", isString(mpb.getMaintain().getCheckType()));

                                            map.put("inspectCycle", isString(mpb.getMaintain().getCreator()));
                                            map.put("job_type", isString(String.valueOf(mpb.getMaintain().getCreateTime())));
                                            map.put("execute_type", isString(String.valueOf(mpb.getMaintainTaskId())));
                                            map.put("is_enable", isString(String.valueOf(mpb.getMaintain().isIsEnable())));
                                            list.add(map);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                } else if (json instanceof JSONArray) {
                                    JSONArray jsonArray2 = jsonObject2.getJSONArray("maintainTask");
                                    Type listType = new TypeToken<LinkedList<MaintenancePlanBean>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    final LinkedList<MaintenancePlanBean> mpb = gson.fromJson(jsonArray2.toString(), listType);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Uses the same key mapping as the single-object case
                                            // above, one row per bean.
                                            for (int i = 0; i < mpb.size(); i++) {
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("taskid", isString(String.valueOf(mpb.get(i).getMaintainTaskId())));
                                                map.put("Place", isString(mpb.get(i).getMaintain().getMachineCode()));
                                                map.put("Item", isString(mpb.get(i).getMaintain().getMaintainItem()));
                                                map.put("Method", isString(mpb.get(i).getMaintain().getMaintainMethod()));
                                                map.put("Content", isString(mpb.get(i).getMaintain().getMaintainContent()));
                                                map.put("Criteria", isString(mpb.get(i).getMaintain().getMaintainCriteria()));

                                                map.put("cleanMethod", isString(String.valueOf(mpb.get(i).getMaintain().getMaintainCycle())));
                                                map.put("cleanCriteria", isString(mpb.get(i).getMaintain().getCycleUnit()));
                                                map.put("maintainType", isString(mpb.get(i).getMaintain().getJobType()));
                                                map.put("maintainMethod", isString(mpb.get(i).getMaintain().getExecuteType()));
                                                map.put("maintainCriteria", isString(mpb.get(i).getMaintain().getCheckType()));

                                                map.put("inspectCycle", isString(mpb.get(i).getMaintain().getCreator()));
                                                map.put("job_type", isString(String.valueOf(mpb.get(i).getMaintain().getCreateTime())));
                                                map.put("execute_type", isString(String.valueOf(mpb.get(i).getMaintainTaskId())));
                                                map.put("is_enable", isString(String.valueOf(mpb.get(i).getMaintain().isIsEnable())));
                                                list.add(map);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Returns the shared list itself, which at this point still lacks the rows this request
        // will add.
        return list;
    }

    /**
     * Sets the window's system-bar flags according to the API level, then configures the title
     * bar's look, back button, title and history action. isImmersive records whether the window
     * was set to draw under the status bar, and it is passed to the title bar.
     */
    public void titlebar() {
        boolean isImmersive = false;
        // API 19 and 20: translucent status and navigation bars. Below API 19, neither branch runs
        // and isImmersive stays false.
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (hasLollipop()) {
            // API 21 and above: the translucent flags are cleared and the layout is extended under
            // the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor
            // to take effect, and the colour is made transparent.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            isImmersive = true;
        }

        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes this activity and returns to the screen that started
                // it.
                finish();
            }
        });
        Intent i = getIntent();

        // Reads the "titlebar" extra again; it holds the same value as the titleText field.
        titleBar.setTitle(i.getStringExtra("titlebar"));
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);

        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setActionTextColor(Color.WHITE);
        // 历史记录：本页类别（点检、润滑、进站保养、轮保）在该机台的执行记录
        titleBar.addAction(new TitleBar.TextAction("历史记录") {
            @Override
            public void performAction(View view) {
                // Opens the history for the same machine. This action does not pass the page code,
                // so the history screen receives no category.
                Intent i = new Intent(WorkplanCheck.this, WorkPlanHistoryrecord.class);
                i.putExtra("titilebar", titleText);
                i.putExtra("machine_organization_id", machine_organization_id);
                startActivity(i);
            }
        });
    }

    /**
     * Returns "" for null and any other string unchanged; for example, null gives "" and "A" gives
     * "A". Every row value passes through here, so each map value is non-null.
     */
    public String isString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }


    /**
     * check whether the device runs API level 19 or higher
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * check whether the device runs API level 21 or higher
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared rows when the activity is destroyed.
        list.clear();
        list.add(null);
    }
}
