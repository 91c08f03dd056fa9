/*
 * Shows a list of pending tasks fetched from a REST endpoint and lets the user send each row's
 * result back. The "page" argument ("531", "532", "533" or "534") picks the list URL, the JSON
 * wrapper keys, the bean class and the submit URL. getData() parses the reply off the main thread,
 * then rebuilds the shared listItem on the main thread and refreshes ListCheckAdapter. Row
 * checkboxes write "ischeck", and the confirm button turns each row into status "4" or "6" and
 * calls commit() once per row. Tapping a row opens Item_wancheng_xiangqing with that row's fields
 * as extras.
 */
package com.rendazo.jx.surewe.fragment.shouye.dianjian;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_wancheng_xiangqing;
import com.rendazo.jx.surewe.entity.CheckPlanBean;
import com.rendazo.jx.surewe.entity.LubricatingPlanBean;
import com.rendazo.jx.surewe.entity.MaintenancePlanBean;
import com.rendazo.jx.surewe.entity.RotationPlanBean2;
import com.rendazo.jx.surewe.other.MyEvent;

import de.greenrobot.event.EventBus;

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
import org.xutils.view.annotation.ContentView;
import org.xutils.x;

@ContentView(R.layout.djdaibanfragment)
public class DjdaibanFragment extends Fragment {

    /**
     * Holds one map per row and is shared by getData(), the adapter, the submit loop and the item
     * click listener. Every map gets "TaskId", "Place", "Item", "Method", "Content", the eight
     * detail keys and "ischeck"; "is_enable" is added on every page except 533. A key name does
     * not fix its meaning, because each page fills the same keys from different bean fields.
     */
    List<Map<String, Object>> listItem = new ArrayList<>();

    ListView lv;
    Button btn_dj_daiban_yc;
    /**
     * Shared by getData() and commit(), and each of them overwrites it. Each request is built from
     * url straight after it is set, so a later overwrite does not change a request that is already
     * enqueued.
     */
    String url;
    /**
     * Expected to be one of "531", "532", "533" or "534". Any other value matches no branch, so
     * url keeps its previous value, which is null on the first call.
     */
    String page;
    String title;
    String titlename;
    /**
     * machine_organization_id is sent as a query parameter on pages 531, 532 and 534.
     * RotationPlanId is used only to build the page 533 list URL.
     */
    String machine_organization_id,RotationPlanId;
    /**
     * Created in onViewCreated. Every list-building runnable in getData() calls
     * notifyDataSetChanged on it, so it has to exist before any of those runnables runs.
     */
    private ListCheckAdapter mAdapter;




    /**
     * Starts the list request before the view is inflated. The reply is applied through
     * runOnUiThread, which puts it behind the current main-thread work, and that work includes
     * onViewCreated creating mAdapter and lv.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments carry "page", which picks the endpoint and the field mapping.
        // "RotationPlanId" is used only by 533, and "machine_organization_id" by the other pages
        // and by commit(). Without arguments page stays null and getData() throws.
        Bundle bundle = this.getArguments();

        // A missing bundle leaves every argument field null. The first page.equals call in
        // getData() then throws.
        if (bundle != null) {
            page = bundle.getString("page");
            title = bundle.getString("title");
            machine_organization_id = bundle.getString("machine_organization_id");
            titlename = bundle.getString("titlename");
            RotationPlanId = bundle.getString("RotationPlanId");


        }

        // The returned list is the same listItem object, which is still empty at this point. Rows
        // arrive later from the asynchronous callback.
        getData();


        // Inflates the layout named by @ContentView and returns the root view. onViewCreated then
        // receives that root and looks up the list and the button in it.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Binds the adapter to listItem itself, not to a copy. Rows that the network callback adds
     * later therefore appear after notifyDataSetChanged without a new setAdapter call.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
            lv = (ListView) view.findViewById(R.id.list_dj_daiban);
        btn_dj_daiban_yc = (Button) view.findViewById(R.id.btn_dj_daiban_yc);

            if (listItem != null) {
                mAdapter = new ListCheckAdapter(listItem,getContext());
                lv.setAdapter(mAdapter);
            }
            // Single-choice mode only concerns the ListView's own selection. The per-row
            // checkboxes hold their state in listItem under "ischeck", not in the ListView.
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // Registered here because btn_dj_daiban_yc was found just above. Calling it earlier
            // would hit a null button.
            setCommitListener();


    }
    //点检待办点击事件
    public void setCommitListener() {

        // The click only opens a confirmation dialog. Nothing is sent unless the positive button
        // is chosen.
        btn_dj_daiban_yc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The positive button submits every row. The negative button only writes a log
                // line and leaves listItem and the server untouched.
                android.support.v7.app.AlertDialog dialog = new AlertDialog
                        .Builder(getContext())
                        .setTitle("系统提示")
                        .setMessage("请确认所有数据都保存！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Reset to null once, before the loop. A row whose "ischeck" is
                                // neither "true" nor "false" would reuse the status of the row
                                // before it.
                                String statu = null;
                                // One commit() call and one event per row, each fired without
                                // waiting for the previous reply. For example, three rows send
                                // three independent HTTP requests and post three events.
                                for(int i = 0;i < listItem.size();i ++) {
                                    //处理状态
                                    if (listItem.get(i).get("ischeck").toString().equals("true")) {
                                        statu = "4";
                                    } else if (listItem.get(i).get("ischeck").toString().equals("false")) {
                                        statu = "6";
                                    }

                                    // Pages 531, 532 and 534 all pass machine_organization_id and
                                    // the row's TaskId. commit() then chooses the endpoint from
                                    // page on its own.
                                    if (page.equals("531")) {
                                        commit(statu, machine_organization_id, listItem.get(i).get("TaskId").toString());
                                        mAdapter.notifyDataSetChanged();
                                    } else if (page.equals("532")) {
                                        commit(statu, machine_organization_id, listItem.get(i).get("TaskId").toString());
                                    } else if (page.equals("534")) {
                                        commit(statu, machine_organization_id, listItem.get(i).get("TaskId").toString());
                                    }else if( page.equals("533")){
                                        // On page 533 the row's "Content" is passed in the
                                        // machine_organization_id slot, and commit() sends it as
                                        // worker_id. getData() fills "Content" with the rotation
                                        // item's worker id on this page.
                                        commit(statu, listItem.get(i).get("Content").toString(),
                                                listItem.get(i).get("TaskId").toString());
                                    }
                                    // Posted right after the request is enqueued, not after the
                                    // server replies. Subscribers therefore get the event even
                                    // when the submit later fails.
                                    MyEvent my = new MyEvent();
                                    my.setType("1");
                                    my.setContent("DjdaibanFragment");
                                    EventBus.getDefault().post(my);
                                }



                            }
                        })
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Only logs. The dialog closes and no request is made.
                                Log.i("alertdialog", " 请保存数据！");
                            }
                        }).show();
            }
        });
    }
    /**
     * Submits one task result. task_op_status is "4" or "6" from the confirm loop, and _id is the
     * row's TaskId. For page 533 the middle argument is the worker id, not an organization id.
     */
    public void commit( String task_op_status, String machine_organization_id, String _id) {
        // Example: page "531", status "4", organization "7" and task "12" give
        // ...api.device.inspect.task.op.add&task_op_status=4&machine_organization_id=7&inspect_task_id=12&format=json.
        // Values are concatenated without URL encoding.
        if (page.equals("531")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.inspect.task.op.add&" +
                    "task_op_status=" + task_op_status +
                    "&machine_organization_id=" + machine_organization_id +
                    "&inspect_task_id=" + _id +
                    "&format=json";
        } else if (page.equals("532")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.lubricate.task.op.add&" +
                    "task_op_status=" + task_op_status +
                    "&machine_organization_id=" + machine_organization_id +
                    "&lubricate_task_id=" + _id +
                    "&format=json";

        } else if (page.equals("534")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.maintain.task.op.add&" +
                    "task_op_status=" + task_op_status +
                    "&machine_organization_id=" + machine_organization_id +
                    "&maintain_task_id=" + _id +
                    "&format=json";
        } else if (page.equals("533")) {
            // The rotation endpoint takes different parameter names and order: the item id, then
            // worker_id, then plan_item_status, with the same "4" or "6" status values.
            url = Common.URL_IP + "/device/service/rest?api=api.device.rotation.plan.item.update&" +
                    "rotation_plan_item_id=" + _id +
                    "&worker_id=" + machine_organization_id +
                    "&plan_item_status=" + task_op_status +
                    "&format=json";
        }

        // A new client is created on every call. Nothing is reused across submits.
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        // Captured at submit time so the callbacks, which run on an OkHttp worker thread, can post
        // toasts without calling getActivity() later.
        final Activity activity = getActivity();

        // enqueue returns at once. The loop in the confirm handler keeps going while the request
        // runs in the background.
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Toasts must be shown on the main thread, so the failure message is
                        // posted through runOnUiThread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body and can be called only once per response.
                        // The text is kept for parsing and for the log line.
                        String string = response.body().string();
                        JSONObject jsonObject = null;
                        // Any reply that parses as a JSON object counts as success. One "提交成功"
                        // toast is shown per top-level key, and the values are never looked at. A
                        // reply that is not JSON only prints a stack trace, and a network failure
                        // shows "提交失败". Both use the activity of the submit, which stays
                        // usable if the screen is left before the reply.
                        try {
                            jsonObject = new JSONObject(string);
                            Iterator it = jsonObject.keys();
                            while (it.hasNext()) {
                                it.next().toString();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();

                                    }
                                });
                            }
                            // Logs the raw reply only when it parsed as a JSON object.
                            Log.e("-_-->", string);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }




    /**
     * Runs after onViewCreated, so lv is already set. The listener reads listItem at click time,
     * so it sees whatever rows the latest reply built.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent();
                // Uses the same mapping as the submit loop: "ischeck" "true" gives "4", and
                // "false" gives "6".
                String statu = null;
                if (listItem.get(i).get("ischeck").toString().equals("true")) {
                    statu = "4";
                } else if (listItem.get(i).get("ischeck").toString().equals("false")) {
                    statu = "6";
                }
                intent.putExtra("statu",statu);


                // Every extra is read with toString() on the map value. A row without the key
                // would throw here, which is why the 533 branch below skips keys that page never
                // fills.
                intent.putExtra("TaskId", listItem.get(i).get("TaskId").toString());

                // Page 533 rows have no "is_enable" entry, so only the common seven extras plus
                // page, title and titlename are sent for them.
                if(page.equals("533")){
                    intent.putExtra("page",page);
                    intent.putExtra("title",title);
                    intent.putExtra("titlename",titlename);
                    intent.putExtra("Place",listItem.get(i).get("Place").toString());
                    intent.putExtra("Item",listItem.get(i).get("Item").toString());
                    intent.putExtra("Method",listItem.get(i).get("Method").toString());
                    intent.putExtra("Content",listItem.get(i).get("Content").toString());
                }else {
                    intent.putExtra("page",page);
                    intent.putExtra("title",title);
                    intent.putExtra("titlename",titlename);

                    intent.putExtra("Place",listItem.get(i).get("Place").toString());
                    intent.putExtra("Item",listItem.get(i).get("Item").toString());
                    intent.putExtra("Method",listItem.get(i).get("Method").toString());
                    intent.putExtra("Content",listItem.get(i).get("Content").toString());
                    intent.putExtra("Criteria",listItem.get(i).get("Criteria").toString());
                    intent.putExtra("cleanMethod",listItem.get(i).get("cleanMethod").toString());
                    intent.putExtra("cleanCriteria",listItem.get(i).get("cleanCriteria").toString());
                    intent.putExtra("maintainType",listItem.get(i).get("maintainType").toString());
                    intent.putExtra("maintainMethod",listItem.get(i).get("maintainMethod").toString());
                    intent.putExtra("maintainCriteria",listItem.get(i).get("maintainCriteria").toString());
                    intent.putExtra("inspectCycle",listItem.get(i).get("inspectCycle").toString());
                    intent.putExtra("job_type",listItem.get(i).get("job_type").toString());
                    intent.putExtra("execute_type",listItem.get(i).get("execute_type").toString());
                    intent.putExtra("is_enable",listItem.get(i).get("is_enable").toString());

                }
                // The target activity gets only these extras. It receives no reference to listItem
                // or to this fragment.
                intent.setClass(getContext(), Item_wancheng_xiangqing.class);
                startActivity(intent);


            }
        });


    }


    /**
     * Maps null to "" so the adapter and the click listener can call toString() on every stored
     * value. Results of String.valueOf are never null, so for those values this check never
     * applies.
     */
    public String isString(String s)
    {
        if(s==null)
        {
            return "";
        }
        else
            return s;
    }
    /**
     * Builds the list URL from page, then parses the reply asynchronously. It returns listItem at
     * once, before any rows exist; the rows are filled later on the main thread.
     */
    private List<Map<String, Object>> getData() {

        // Pages 531, 532 and 534 query by machine_organization_id with is_full=false. Page 533
        // queries by rotation_plan_id instead.
        if (page.equals("531")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.inspect.task.list.get&" +
                    "machine_organization_id=" + machine_organization_id +
                    "&is_full=false" +
                    "&format=json";
        } else if (page.equals("532")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.lubricate.task.list.get&" +
                    "machine_organization_id=" + machine_organization_id +
                    "&is_full=false" +
                    "&format=json";
        } else if(page.equals("533")){
            // RotationPlanId comes only from the arguments. If it is null the string "null"
            // becomes part of the URL.
            url = Common.URL_IP + "/device/service/rest?api=api.device.rotation.plan.item.list.get&" +
                    "rotation_plan_id="+RotationPlanId+
                    "&format=json";
        } else if (page.equals("534")) {
            url = Common.URL_IP + "/device/service/rest?api=api.device.maintain.task.list.get&" +
                    "machine_organization_id=" + machine_organization_id +
                    "&is_full=false" +
                    "&format=json";
        }
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();

        // The reply is handled on an OkHttp worker thread. Every change to listItem is handed to
        // the main thread, because the adapter reads the list there.
        client.newCall(request)
                .enqueue(new Callback() {
                    // A network failure is ignored, so the list keeps its current rows and the
                    // user gets no message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read before the activity check so it is consumed in every
                        // case. A detached fragment then drops the data.
                        String string = response.body().string();
                        // getActivity() is null once the fragment is detached. Returning here
                        // avoids calling runOnUiThread on null.
                        if (getActivity() == null) {
                            return;
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(string);
                            Iterator it = jsonObject.keys();
                            // Every top-level key is visited, but only the wrapper key expected
                            // for the current page triggers parsing. A reply without that key
                            // leaves the list unchanged.
                            while (it.hasNext()) {
                                String key = it.next().toString();
                                if (page.equals("531")) {


                            // The expected shape is {getInspectTaskListResponse: {inspectTaskList:
                            // [{inspectTask: ...}]}}.
                            if ("getInspectTaskListResponse".equals(key)) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("getInspectTaskListResponse");

                                JSONArray jsonArray = jsonObject1.getJSONArray("inspectTaskList");
                                    // Only element 0 of the list array is read. An empty array
                                    // makes getJSONObject(0) throw JSONException, which the outer
                                    // catch swallows, so the old rows stay.
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                    // Re-tokenizes the nested value to find out whether it holds
                                    // one task as an object or several tasks as an array. The two
                                    // branches below deserialize each case with Gson.
                                    Object json = new JSONTokener(jsonObject2.get("inspectTask").toString()).nextValue();
                                    if (json instanceof JSONObject) {
                                        JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("inspectTask");
                                        Gson gson = new Gson();


                                        // Gson maps the JSON object onto CheckPlanBean. A missing
                                        // nested "inspect" object would make the getInspect()
                                        // calls below throw inside the runnable.
                                        final CheckPlanBean cb = gson.fromJson(jsontrue.toString(), CheckPlanBean.class);
                                        // getActivity() is called again here. Detaching between
                                        // the earlier null check and this line would make it
                                        // return null.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Clearing first makes each reply replace the list
                                                // instead of adding to it. With a single object the
                                                // list ends with exactly one row.
                                                listItem.clear();

                                                Map<String, Object> map = new HashMap<>();
                                                // The numeric id goes through String.valueOf, so the
                                                // commit and click code later read it back as text,
                                                // for example "12".
                                                map.put("TaskId", isString(String.valueOf(cb.getInspectTaskId())));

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

                                                // Rows start as checked, so submitting without
                                                // touching any checkbox sends status "4" for every
                                                // row.
                                                map.put("ischeck", true);
                                                listItem.add(map);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    } else if (json instanceof JSONArray) {
                                        JSONArray jsonArray2 = jsonObject2.getJSONArray("inspectTask");
                                        // The anonymous TypeToken subclass keeps the generic
                                        // LinkedList<CheckPlanBean> type, so Gson builds typed
                                        // beans instead of raw maps.
                                        Type listType = new TypeToken<LinkedList<CheckPlanBean>>() {
                                        }.getType();
                                        Gson gson = new Gson();


                                        final LinkedList<CheckPlanBean> cb = gson.fromJson(jsonArray2.toString(), listType);
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listItem.clear();
                                                // One row per bean, in array order. The adapter's
                                                // row position equals the index into this list.
                                                for (int i = 0; i < cb.size(); i++) {
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("TaskId", isString(String.valueOf(cb.get(i).getInspectTaskId())));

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

                                                    map.put("ischeck", true);
                                                    listItem.add(map);
                                                }
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    }

                                }


                                } else if (page.equals("532")) {

                                    // Lubricate replies use the wrapper
                                    // getLubricateTaskListResponse, the list lubricateTaskList and
                                    // the element key lubricateTask.
                                    if ("getLubricateTaskListResponse".equals(key)) {
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("getLubricateTaskListResponse");

                                        JSONArray jsonArray = jsonObject1.getJSONArray("lubricateTaskList");

                                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                        Object json = new JSONTokener(jsonObject2.get("lubricateTask").toString()).nextValue();
                                        if (json instanceof JSONObject) {

                                            JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("lubricateTask");
                                            Gson gson = new Gson();
                                            final LubricatingPlanBean lpb = gson.fromJson(jsontrue.toString(), LubricatingPlanBean.class);

                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listItem.clear();
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("TaskId", isString(String.valueOf(lpb.getLubricateTaskId())));

                                                    map.put("Place", isString(lpb.getLubricate().getLubricatePlace()));
                                                    // On this page the generic keys hold lubricant data:
                                                    // "Item" is the oil name, "Content" the oil point,
                                                    // and "Criteria" through "cleanCriteria" the oil
                                                    // mass, model and unit.
                                                    map.put("Item", isString(lpb.getLubricate().getOilName()));
                                                    map.put("Method", isString(lpb.getLubricate().getLubricateMothed()));
                                                    map.put("Content", isString(String.valueOf(lpb.getLubricate().getOilPoint())));

                                                    map.put("Criteria", isString(lpb.getLubricate().getOilMass()));
                                                    map.put("cleanMethod", isString(lpb.getLubricate().getOilModel()));
                                                    map.put("cleanCriteria", isString(lpb.getLubricate().getOilUnit()));
                                                    // The cycle number and its unit go into
                                                    // "maintainType" and "maintainMethod". The creator
                                                    // and create time go into "job_type" and
                                                    // "execute_type".
                                                    map.put("maintainType", isString(String.valueOf(lpb.getLubricate().getLubricateCycle())));
                                                    map.put("maintainMethod", isString(lpb.getLubricate().getCycleUnit()));
                                                    map.put("maintainCriteria", isString(lpb.getLubricate().getJobType()));

                                                    map.put("inspectCycle", isString(String.valueOf(lpb.getLubricate().getExecuteType())));
                                                    map.put("job_type", isString(lpb.getLubricate().getCreator()));
                                                    map.put("execute_type", isString(lpb.getLubricate().getCreateTime()));

                                                    map.put("is_enable", isString(String.valueOf(lpb.getLubricate().isIsEnable())));
                                                    map.put("ischeck", true);
                                                    listItem.add(map);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        } else if (json instanceof JSONArray) {
                                            JSONArray jsonArray2 = jsonObject2.getJSONArray("lubricateTask");
                                            Type listType = new TypeToken<LinkedList<LubricatingPlanBean>>() {
                                            }.getType();
                                            Gson gson = new Gson();
                                            final LinkedList<LubricatingPlanBean> lpb = gson.fromJson(jsonArray2.toString(), listType);
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Same replace-then-rebuild order as page 531, so a
                                                    // shorter reply leaves no stale rows behind.
                                                    listItem.clear();
                                                    for (int i = 0; i < lpb.size(); i++) {
                                                        Map<String, Object> map = new HashMap<>();

                                                        map.put("TaskId", isString(String.valueOf(lpb.get(i).getLubricateTaskId())));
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

                                                        map.put("ischeck", true);
                                                        listItem.add(map);
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }

                                    }


                                }


                                else if(page.equals("533")) {
                                        // Rotation replies use the wrapper
                                        // getRotationPlanItemListResponse, the list
                                        // rotationPlanItemList and the element key
                                        // rotationPlanItem.
                                        if ("getRotationPlanItemListResponse".equals(key)) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("getRotationPlanItemListResponse");

                                            JSONArray jsonArray = jsonObject1.getJSONArray("rotationPlanItemList");

                                            JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                            Object json = new JSONTokener(jsonObject2.get("rotationPlanItem").toString()).nextValue();
                                            if (json instanceof JSONObject) {

                                                JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("rotationPlanItem");
                                                Gson gson = new Gson();
                                                final RotationPlanBean2 rpb = gson.fromJson(jsontrue.toString(), RotationPlanBean2.class);
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        listItem.clear();
                                                        Map<String, Object> map = new HashMap<>();


                                                        // The rotation plan item id becomes "TaskId" and is
                                                        // sent back as rotation_plan_item_id by commit().
                                                        map.put("TaskId", isString(String.valueOf(rpb.getRotationPlanItemId())));

                                                        map.put("Place", isString(rpb.getMaintainItem()));
                                                        map.put("Item", isString(rpb.getCreateTime()));
                                                        map.put("Method", isString(rpb.getLegend()));
                                                        // The worker id is stored in "Content" because the
                                                        // submit loop passes "Content" on to commit() as
                                                        // worker_id for this page.
                                                        map.put("Content", isString(String.valueOf(rpb.getWorkerId())));

                                                        map.put("Criteria", isString(rpb.getMaintainCriteria()));
                                                        map.put("cleanMethod", isString(rpb.getMaintainContent()));
                                                        map.put("cleanCriteria", isString(rpb.getMaintainTool()));

                                                        map.put("maintainType", isString(String.valueOf((rpb.getMaintainCycle()))));
                                                        map.put("maintainMethod", isString(String.valueOf(rpb.getMaintainType())));
                                                        map.put("maintainCriteria", isString(rpb.getLegendName()));

                                                        // "Method" and "inspectCycle" both receive the
                                                        // legend value. "is_enable" is never set on this
                                                        // page.
                                                        map.put("inspectCycle", isString(rpb.getLegend()));
                                                        map.put("job_type", isString(rpb.getJobType()));
                                                        map.put("execute_type", isString(rpb.getExecuteType()));

                                                        // No "is_enable" entry is added, matching the
                                                        // shorter extras list in the 533 branch of the item
                                                        // click listener.
                                                        map.put("ischeck", true);
                                                        listItem.add(map);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            } else if (json instanceof JSONArray) {
                                                JSONArray jsonArray2 = jsonObject2.getJSONArray("rotationPlanItem");
                                                Type listType = new TypeToken<LinkedList<RotationPlanBean2>>() {
                                                }.getType();
                                                Gson gson = new Gson();
                                                final LinkedList<RotationPlanBean2> rpb = gson.fromJson(jsonArray2.toString(), listType);
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        listItem.clear();
                                                        for (int i = 0; i < rpb.size(); i++) {
                                                            Map<String, Object> map = new HashMap<>();

                                                            map.put("TaskId", isString(String.valueOf(rpb.get(i).getRotationPlanItemId())));
                                                            map.put("Place", isString(rpb.get(i).getMaintainItem()));
                                                            map.put("Item", isString(rpb.get(i).getCreateTime()));
                                                            map.put("Method", isString(rpb.get(i).getLegend()));
                                                            map.put("Content", isString(String.valueOf(rpb.get(i).getWorkerId())));
                                                            map.put("Criteria", isString(rpb.get(i).getMaintainCriteria()));
                                                            map.put("cleanMethod", isString(rpb.get(i).getMaintainContent()));
                                                            map.put("cleanCriteria", isString(rpb.get(i).getMaintainTool()));
                                                            map.put("maintainType", isString(String.valueOf(rpb.get(i).getMaintainCycle())));
                                                            map.put("maintainMethod", isString(String.valueOf(rpb.get(i).getMaintainType())));
                                                            map.put("maintainCriteria", isString(rpb.get(i).getLegendName()));

                                                            map.put("inspectCycle", isString(rpb.get(i).getLegend()));
                                                            map.put("job_type", isString(rpb.get(i).getJobType()));
                                                            map.put("execute_type", isString(rpb.get(i).getExecuteType()));

                                                            map.put("ischeck", true);
                                                            listItem.add(map);
                                                        }
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            }

                                        }
                                    }else if (page.equals("534")) {

                                        // Maintenance replies use the wrapper
                                        // getMaintainTaskListResponse, the list maintainTaskList
                                        // and the element key maintainTask.
                                        if ("getMaintainTaskListResponse".equals(key)) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("getMaintainTaskListResponse");

                                            JSONArray jsonArray = jsonObject1.getJSONArray("maintainTaskList");

                                            JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                            Object json = new JSONTokener(jsonObject2.get("maintainTask").toString()).nextValue();

                                            if (json instanceof JSONObject) {

                                                JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("maintainTask");
                                                Gson gson = new Gson();
                                                final MaintenancePlanBean mpb = gson.fromJson(jsontrue.toString(), MaintenancePlanBean.class);
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        listItem.clear();
                                                        Map<String, Object> map = new HashMap<>();


                                                        map.put("TaskId", isString(String.valueOf(mpb.getMaintainTaskId())));
                                                        // "Place" holds the machine code here. The cycle
                                                        // number and its unit go into "cleanMethod" and
                                                        // "cleanCriteria".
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
                                                        // "execute_type" receives the task id again, the
                                                        // same value as "TaskId", not an execute type.
                                                        map.put("execute_type", isString(String.valueOf(mpb.getMaintainTaskId())));

                                                        map.put("is_enable", isString(String.valueOf(mpb.getMaintain().isIsEnable())));
                                                        map.put("ischeck", true);

                                                        listItem.add(map);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            } else if (json instanceof JSONArray) {
                                                JSONArray jsonArray2 = jsonObject2.getJSONArray("maintainTask");
                                                Type listType = new TypeToken<LinkedList<MaintenancePlanBean>>() {
                                                }.getType();
                                                Gson gson = new Gson();
                                                final LinkedList<MaintenancePlanBean> mpb = gson.fromJson(jsonArray2.toString(), listType);
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        listItem.clear();
                                                        for (int i = 0; i < mpb.size(); i++) {
                                                            Map<String, Object> map = new HashMap<>();

                                                            map.put("TaskId", isString(String.valueOf(mpb.get(i).getMaintainTaskId())));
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


                                                            map.put("ischeck", true);
                                                            listItem.add(map);
                                                        }
                                                        mAdapter.notifyDataSetChanged();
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
        // Always returns listItem immediately. Callers that want the rows must wait for
        // notifyDataSetChanged, not rely on this return value.
        return listItem;
    }

    /**
     * Empties the shared list and leaves one null entry in it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listItem.clear();
        listItem.add(null);
    }


    /**
     * Inner class, so it reads the fragment's listItem directly for its count and its row data.
     */
    class ListCheckAdapter extends BaseAdapter {

        private Context context;
        private List<Map<String, Object>> list;

        public ListCheckAdapter(
                List<Map<String, Object>> list,Context context) {
            this.context = context;
            this.list = list;

        }
        @Override
        public int getCount() {
            // The count follows the fragment's listItem, so rows added by getData() are picked up
            // once notifyDataSetChanged is called.
            return listItem.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Reuses recycled rows through a ViewHolder. The checkbox listener is replaced on every
         * call so that it always writes to the row now shown.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A null convertView means no recycled row is available. The row layout is inflated
            // once, and its four views are cached in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.dj_daiban_item, null);
                holder.title1 = (TextView) convertView.findViewById(R.id.tv_title1);
                holder.title2 = (TextView) convertView.findViewById(R.id.tv_title2);
                holder.title3 = (TextView) convertView.findViewById(R.id.tv_title3);
                holder.cb = (CheckBox) convertView.findViewById(R.id.cb_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cb.setTag(position);
            // The listener captures the current position. Because getView runs again for each
            // recycled row, a reused checkbox never keeps a listener that points at an older
            // position.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox c = (CheckBox) view;
                    if (c.isChecked()) {
                        // Stores a String, not a Boolean. The toString() comparisons in the submit
                        // loop and the click listener accept both forms.
                        listItem.get(position).put("ischeck", "true");
                    } else {
                        listItem.get(position).put("ischeck", "false");
                    }

                }
            });


            // Row text is set only when the list has entries. Each row map has to contain "Place",
            // "Item", "Method" and "ischeck", or toString() throws.
            if (listItem.size()>0) {


                holder.title1.setText(listItem.get(position).get("Place").toString());
                holder.title2.setText(listItem.get(position).get("Item").toString());
                holder.title3.setText(listItem.get(position).get("Method").toString());
                // setChecked does not fire an OnClickListener, so restoring the state from
                // "ischeck" here does not write the value back into the map. Only a user tap does.
                holder.cb.setChecked(Boolean.parseBoolean(listItem.get(position).get("ischeck").toString()));
            }
            return convertView;
        }

        /**
         * Caches the row's three text views and its checkbox so getView calls findViewById only
         * when a row is first inflated.
         */
        public final class ViewHolder {
            public TextView title1;
            public TextView title2;
            public TextView title3;
            public CheckBox cb;
        }

    }

}
