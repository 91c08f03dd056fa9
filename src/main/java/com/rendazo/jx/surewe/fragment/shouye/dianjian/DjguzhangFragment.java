/*
 * Shows a list of device tasks, keeping only those whose status value is 6. The tasks come from
 * one of four server endpoints chosen by the "page" argument: 531 inspection tasks, 532
 * lubrication tasks, 533 rotation plan items and 534 maintenance tasks. Tapping a row opens a
 * detail screen. onCreateView reads the arguments and starts the request, onViewCreated wraps the
 * shared listItem in a SimpleAdapter, and onActivityCreated attaches the click handler. The OkHttp
 * callback parses the response and hands every change to listItem to the UI thread, where each
 * branch clears the list, adds one map per matching task and notifies the adapter.
 */
package com.rendazo.jx.surewe.fragment.shouye.dianjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_guzhang_xiangqing;
import com.rendazo.jx.surewe.entity.CheckPlanBean;
import com.rendazo.jx.surewe.entity.CheckPlanBean1;
import com.rendazo.jx.surewe.entity.LubricatingPlanBean;
import com.rendazo.jx.surewe.entity.LubricatingPlanBean1;
import com.rendazo.jx.surewe.entity.MaintenancePlanBean;
import com.rendazo.jx.surewe.entity.MaintenancePlanBean1;
import com.rendazo.jx.surewe.entity.RotationPlanBean2;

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

/**
 * x.view().inject in onCreateView inflates the layout named by this annotation, so changing the
 * screen's layout means changing it here.
 */
@ContentView(R.layout.djguzhangfragment)
public class DjguzhangFragment extends Fragment {
    /**
     * Backing data for mAdapter, return value of getData and source for the click handler; all
     * three share this one list.
     */
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    /**
     * Created in onViewCreated, after getData has already started the request. The response
     * handlers reach it only inside runnables posted to the UI thread, and those run after
     * onViewCreated has returned.
     */
    SimpleAdapter mAdapter;
    /**
     * Set in onViewCreated and read by onActivityCreated, which the fragment lifecycle calls
     * later.
     */
    ListView lv;
    /**
     * Query parameter for the 531, 532 and 534 endpoints. The 533 request does not send it.
     */
    String machine_organization_id;
    /**
     * Chooses the endpoint in getData, the parsing branch in onResponse and how many extras the
     * click handler sends. It is compared as text such as "531".
     */
    String page;
    /**
     * Only passed on to the detail activity.
     */
    String titlename;
    /**
     * Used only in the 533 url, as rotation_plan_id.
     */
    String RotationPlanId;   //参数化旋转码 1
    /**
     * Written by getData on each call. A page other than the four handled leaves the previous
     * value in place.
     */
    String url;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Arguments are read on every onCreateView, and getData starts a new request each time;
        // without arguments page stays null and getData throws on page.equals.
        Bundle bundle = getArguments();
        // A key missing from the bundle gives null. String concatenation in getData then puts the
        // text "null" into the url.
        if (bundle != null) {
            page = bundle.getString("page");
            machine_organization_id = bundle.getString("machine_organization_id");
            titlename = bundle.getString("titlename");
            RotationPlanId=bundle.getString("RotationPlanId");
        }
        // Runs before the view exists. The request is asynchronous and its handlers reach mAdapter
        // only through runOnUiThread, so they run after onViewCreated. The return value is not
        // needed here, because it is the same listItem field the adapter wraps.
        getData();
        // Inflates the layout given by @ContentView and injects annotated members. The view
        // returned here is the one onViewCreated receives.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv = (ListView) view.findViewById(R.id.list_dj_daiban);
        // Each row map's Place, Item and Method values go into tv_title1, tv_title2 and tv_title3
        // of dj_yiwancheng_item, and the other keys stay hidden. The adapter holds listItem
        // itself, so the handlers change that list in place and call notifyDataSetChanged rather
        // than building a new adapter.
        mAdapter = new SimpleAdapter(getContext(), listItem, R.layout.dj_yiwancheng_item, new String[]{"Place", "Item", "Method"}, new int[]{R.id.tv_title1, R.id.tv_title2, R.id.tv_title3});
        lv.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // position indexes listItem directly. That holds because the adapter wraps this same list
        // and no header rows are added to the list view here.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // page travels with the shared keys so the detail screen can tell which meaning
                // they carry. titlename is passed through unchanged.
                i.putExtra("page", page);
                i.putExtra("titlename", titlename);
                // Every row map must hold each key read below for its page, since toString on a
                // missing key throws. Pages 532 and 534 store their own fields under these
                // inspect-style keys (for example the oil model or the maintain cycle under
                // cleanMethod), and page travels with them in the same intent.
                i.putExtra("Place", listItem.get(position).get("Place").toString());
                i.putExtra("Item", listItem.get(position).get("Item").toString());
                i.putExtra("Method", listItem.get(position).get("Method").toString());
                // 533 rows hold only Place, Item and Method.
                if (!page.equals("533")) {
                    //点检内容 2
                    i.putExtra("Content", listItem.get(position).get("Content").toString());
                    i.putExtra("Criteria", listItem.get(position).get("Criteria").toString());
                    //清洗方法 3
                    i.putExtra("cleanMethod", listItem.get(position).get("cleanMethod").toString());
                    //清洗标准 4
                    i.putExtra("cleanCriteria", listItem.get(position).get("cleanCriteria").toString());
                    //保养方法 5
                    i.putExtra("maintainType", listItem.get(position).get("maintainType").toString());
                    //保养方法 6
                    i.putExtra("maintainMethod", listItem.get(position).get("maintainMethod").toString());
                    //保养标准 7
                    i.putExtra("maintainCriteria", listItem.get(position).get("maintainCriteria").toString());
                    //点检周期 8
                    i.putExtra("inspectCycle", listItem.get(position).get("inspectCycle").toString());
                    //作业方法 9
                    i.putExtra("job_type", listItem.get(position).get("job_type").toString());
                    //处置方法 10
                    i.putExtra("execute_type", listItem.get(position).get("execute_type").toString());
                    //启用状态 11
                    i.putExtra("is_enable", listItem.get(position).get("is_enable").toString());
                }
                // Explicit intent to Item_guzhang_xiangqing. Every extra is a String, since each
                // forwarded value went through isString before being stored and toString when
                // sent.
                i.setClass(getContext(), Item_guzhang_xiangqing.class);
                startActivity(i);
            }
        });
    }

    /**
     * Turns null into "" so a field missing from the JSON shows as blank and the click handler's
     * toString does not meet a null value. Arguments built with String.valueOf are already
     * non-null, because a null object becomes the text "null", so this returns them unchanged.
     */
    public String isString(String string){
        if (string==null){
            string="";
        }
        return string;
    }

    /**
     * Builds the url for page, enqueues one GET request and returns listItem at once, before any
     * response arrives. Rows appear later through the callback. Each call sends a fresh request,
     * and each response rebuilds listItem from empty.
     */
    private List<Map<String, Object>> getData() {
        if(page.equals("531")){
            this.url=Common.URL_IP+"/device/service/rest?api=api.device.inspect.task.list.get&machine_organization_id="+machine_organization_id+"&is_full=true&format=json";
        }else if(page.equals("532")) {
            // Example: page "532" with machine_organization_id "7" gives Common.URL_IP followed by
            // "/device/service/rest?api=api.device.lubricate.task.list.get&machine_organization_id=7&is_full=true&format=json".
            this.url= Common.URL_IP +"/device/service/rest?api=api.device.lubricate.task.list.get&machine_organization_id=" + machine_organization_id + "&is_full=true&format=json";
        }else if(page.equals("533")) {
            // The 533 endpoint is keyed by the rotation plan id instead of the organisation id,
            // and is sent without is_full.
            this.url=Common.URL_IP+"/device/service/rest?api=api.device.rotation.plan.item.list.get&rotation_plan_id=" + RotationPlanId + "&format=json";
        }else if(page.equals("534")){
            this.url= Common.URL_IP +"/device/service/rest?api=api.device.maintain.task.list.get&machine_organization_id=" + machine_organization_id + "&is_full=true&format=json";
        }
        // A new client for each call. enqueue runs the request on OkHttp's worker thread, so
        // onResponse below is not on the UI thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            // A failed request changes nothing: listItem and the list view keep their current
            // rows.
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read in full here, on the worker thread. It can be read only once,
                // so json is kept and reused both for the JSONObject and for the whole-body Gson
                // mappings below.
                final String json = response.body().string();
                // Stops if the fragment has no activity, for example when it was detached while
                // the request ran. Every branch below needs getActivity() to post its work.
                if (getActivity() == null) {
                    return;
                }
                // This instance is captured by the 531 array branch and the 533 array branch. The
                // other branches create their own Gson.
                Gson gson = new Gson();
                try {
                    // A body that is not a JSON object ends in the outer catch at the end. The
                    // 531, 532 and 534 runnables catch their own JSONExceptions.
                    final JSONObject jsonObject = new JSONObject(json);
                    Iterator it = jsonObject.keys();
                    // The 531, 532 and 534 branches do not look at key, so they run once for each
                    // top-level key other than apiResponse. Each run that adds rows clears
                    // listItem first, so repeated runs give the same rows. Page 533 acts only on
                    // the getRotationPlanItemListResponse key.
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        // apiResponse is skipped, so a body holding only that key leaves listItem
                        // unchanged.
                        if("apiResponse".equals(key)) {
                            continue;
                        }
                        // The whole 531 parse runs inside the runnable on the UI thread, so its
                        // JSONException is caught there and not by the outer catch.
                        if (page.equals("531") ) {
                            //List页面
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only the first entry of inspectTaskList is read, and
                                        // later entries are ignored. An empty array makes
                                        // getJSONObject(0) throw; the catch below then leaves
                                        // listItem unchanged and the adapter is still notified.
                                        JSONObject getTaskListResponse = jsonObject.getJSONObject("getInspectTaskListResponse");//返回inspectTaskList这个数组
                                        JSONArray inspectTaskList = getTaskListResponse.getJSONArray("inspectTaskList");
                                        JSONObject inspectTaskList0 = inspectTaskList.getJSONObject(0);
                                        // The server sends inspectTask either as one object or as
                                        // an array. Parsing its text again with JSONTokener tells
                                        // the two shapes apart, and each shape is mapped to its
                                        // own bean type.
                                        Object inspectTask = new JSONTokener(inspectTaskList0.get("inspectTask").toString()).nextValue();
                                        if (inspectTask instanceof JSONObject) {
                                            // In the single-object case only that object is given
                                            // to Gson as a CheckPlanBean, not the whole body.
                                            JSONObject inspectTask0 = inspectTaskList.getJSONObject(0).getJSONObject("inspectTask");
                                            final CheckPlanBean cb = new Gson().fromJson(inspectTask0.toString(), CheckPlanBean.class);
                                            listItem.clear();
                                            // Posted from code already on the UI thread, where
                                            // runOnUiThread runs the action at once. So the clear
                                            // above and the add below finish before the notify at
                                            // the end of the outer runnable.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Only a task whose op status equals 6 becomes a
                                                    // row. Any other status leaves listItem empty after
                                                    // the clear above, and the outer notify shows the
                                                    // empty list.
                                                    if(cb.getInspectTaskOp().getTaskOpStatus() == 6){
                                                        Map<String, Object> map = new HashMap<>();
                                                        // TaskId and ischeck are stored only in this
                                                        // single-object case, and the click handler does not
                                                        // send them.
                                                        map.put("TaskId", isString(String.valueOf(cb.getInspectTaskId())));//点检编码1
                                                        map.put("Place", isString(cb.getInspect().getInspectPlace()));//点检部位1
                                                        map.put("Item", isString(cb.getInspect().getInspectItem()));//点检项目1 所有情况判断
                                                        map.put("Method", isString(cb.getInspect().getInspectMethod()));
                                                        map.put("Content", isString(cb.getInspect().getInspectContent()));//点检内容2
                                                        map.put("Criteria", isString(cb.getInspect().getInspectCriteria()));//点检标准2
                                                        map.put("cleanMethod", isString(cb.getInspect().getCleanMethod()));//清洗方法3
                                                        map.put("cleanCriteria", isString(cb.getInspect().getCleanCriteria()));//清洗标准4
                                                        map.put("maintainType", isString(cb.getInspect().getMaintainType()));//保养方法5
                                                        map.put("maintainMethod", isString(cb.getInspect().getMaintainMethod()));//保养方法6
                                                        map.put("maintainCriteria", isString(cb.getInspect().getMaintainCriteria()));//保养标准7
                                                        map.put("inspectCycle", isString(String.valueOf(cb.getInspect().getInspectCycle())));//点检周期8
                                                        //作业方法、处置方法、启用状态
                                                        map.put("job_type", isString(cb.getInspect().getJobType()));
                                                        map.put("execute_type", isString(cb.getInspect().getExecuteType()));
                                                        map.put("is_enable", isString(String.valueOf(cb.getInspect().isIsEnable())));
                                                        map.put("ischeck", true);
                                                        listItem.add(map);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                        } else {
                                            // In the array case the keys of the first task are
                                            // scanned. The whole body is mapped into
                                            // CheckPlanBean1 only when that task has
                                            // inspectTaskOp, because every row reads
                                            // getInspectTaskOp().
                                            JSONArray inspectTaskArray = inspectTaskList0.getJSONArray("inspectTask");
                                            Iterator it = inspectTaskArray.getJSONObject(0).keys();
                                            // The keys of one JSON object are distinct, so the
                                            // body below runs at most once for this loop. If
                                            // inspectTaskOp is absent, listItem is never cleared
                                            // and keeps its earlier rows.
                                            while (it.hasNext()) {
                                                String key = it.next().toString();
                                                if ("inspectTaskOp".equals(key) || key == "inspectTaskOp") {
                                                    // CheckPlanBean1 maps the full response from its
                                                    // root, so the tasks are reached through
                                                    // getInspectTaskList().get(0), the same first entry
                                                    // read above.
                                                    CheckPlanBean1 cpb = gson.fromJson(json, CheckPlanBean1.class);
                                                    listItem.clear();
                                                    // Example: three tasks with op statuses 6, 2 and 6
                                                    // give rows for the first and third, in server
                                                    // order, so the list shows two rows.
                                                    for (int i = 0; i < cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().size(); i++) {
                                                        Map<String, Object> map = new HashMap<>();
                                                        int state = cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspectTaskOp().getTaskOpStatus();
                                                        if(state == 6) {
                                                            map.put("Place", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectPlace()));//点检部位1
                                                            map.put("Item", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectItem()));//点检项目1 所有情况判断
                                                            map.put("Method", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectMethod()));
                                                            map.put("Content", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectContent()));//点检内容2
                                                            map.put("Criteria", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectCriteria()));//点检标准2
                                                            map.put("cleanMethod", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getCleanMethod()));//清洗方法3
                                                            map.put("cleanCriteria", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getCleanCriteria()));//清洗标准4
                                                            map.put("maintainType", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getMaintainType()));//保养方法5
                                                            map.put("maintainMethod", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getMaintainMethod()));//保养方法6
                                                            map.put("maintainCriteria", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getMaintainCriteria()));//保养标准7
                                                            map.put("inspectCycle", isString(String.valueOf(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectCycle())));//点检周期8
                                                            //作业方法、处置方法、启用状态
                                                            map.put("job_type", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getJobType()));
                                                            map.put("execute_type", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getExecuteType()));
                                                            map.put("is_enable", isString(String.valueOf(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().isIsEnable())));
                                                            listItem.add(map);
                                                        }
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs even after a JSONException, so the view always reflects
                                    // listItem as it stands, possibly just cleared.
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        } else if (page.equals("532")) {
                            // Page 532 follows the same UI-thread parse as 531 for lubricateTask,
                            // with its own catch.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject getTaskListResponse = jsonObject.getJSONObject("getLubricateTaskListResponse");
                                        JSONArray lubricateTaskList = getTaskListResponse.getJSONArray("lubricateTaskList");
                                        // As for 531, only the first lubricateTaskList entry is
                                        // used, and an empty list throws into the catch below.
                                        JSONObject lubricateTaskList0 = lubricateTaskList.getJSONObject(0);
                                        Object lubricateTask = new JSONTokener(lubricateTaskList0.get("lubricateTask").toString()).nextValue();
                                        if (lubricateTask instanceof JSONObject) {
                                            JSONObject lubricateTask0 = lubricateTaskList.getJSONObject(0).getJSONObject("lubricateTask");
                                            // The single object alone is mapped into
                                            // LubricatingPlanBean. listItem is cleared before the
                                            // status check, so a status other than 6 leaves it
                                            // empty.
                                            final LubricatingPlanBean lpb = new Gson().fromJson(lubricateTask0.toString(), LubricatingPlanBean.class);
                                            listItem.clear();
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The row stores lubrication values under the
                                                    // inspection key names. This lets the same adapter
                                                    // columns and the same click handler serve this
                                                    // page: the list shows lubricate place, oil name and
                                                    // lubricate method.
                                                    if(lpb.getLubricateTaskOp().getTaskOpStatus() == 6){
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("TaskId",isString(String.valueOf(lpb.getLubricateTaskId())));//润滑编码1
                                                        map.put("Place",isString(lpb.getLubricate().getLubricatePlace()));//润滑部位1
                                                        map.put("Item",isString(lpb.getLubricate().getOilName()));//润滑油名称1 所有情况判断
                                                        map.put("Method",isString(lpb.getLubricate().getLubricateMothed()));//润滑方法1
                                                        map.put("Content",isString(String.valueOf(lpb.getLubricate().getOilPoint())));//润滑点数2
                                                        map.put("Criteria",isString(lpb.getLubricate().getOilMass()));//润滑油脂标号2
                                                        map.put("cleanMethod",isString(lpb.getLubricate().getOilModel()));//润滑油直型3
                                                        map.put("cleanCriteria",isString(lpb.getLubricate().getOilUnit()));//润滑油用量4
                                                        map.put("maintainType",isString(String.valueOf(lpb.getLubricate().getLubricateCycle()))) ;//润滑周期5
                                                        map.put("maintainMethod",isString(lpb.getLubricate().getCycleUnit()));//周期单位6
                                                        map.put("maintainCriteria",isString(lpb.getLubricate().getJobType()));
                                                        map.put("inspectCycle",isString(String.valueOf(lpb.getLubricate().getExecuteType())));//执行类型8
                                                        map.put("job_type",isString(lpb.getLubricate().getCreator()));
                                                        map.put("execute_type",isString(lpb.getLubricate().getCreateTime()));
                                                        map.put("is_enable",isString(String.valueOf(lpb.getLubricate().isIsEnable())));
                                                        map.put("ischeck",true);
                                                        listItem.add(map);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                        }else {
                                            // Unlike 531, the whole body goes to
                                            // LubricatingPlanBean1 and listItem is cleared before
                                            // the key check. If the first task has no
                                            // lubricateTaskOp, the list ends empty instead of
                                            // keeping old rows.
                                            LubricatingPlanBean1 lpb = new Gson().fromJson(json,LubricatingPlanBean1.class);
                                            listItem.clear();
                                            JSONArray lubricateTaskArray = lubricateTaskList0.getJSONArray("lubricateTask");
                                            Iterator it = lubricateTaskArray.getJSONObject(0).keys();
                                            while (it.hasNext()) {
                                                String key = it.next().toString();
                                                if ("lubricateTaskOp".equals(key) || key == "lubricateTaskOp") {
                                                    // Walks every task of the first lubricateTaskList
                                                    // entry and keeps those with status 6. The notify
                                                    // below sits inside this loop, so it fires once per
                                                    // task.
                                                    for (int i = 0; i < lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().size(); i++) {
                                                        Map<String, Object> map = new HashMap<>();
                                                        int state = lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricateTaskOp().getTaskOpStatus();
                                                        if (state == 6) {
                                                            map.put("Place", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getLubricatePlace()));//润滑部位1
                                                            map.put("Item",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilName()));//润滑油名称1 所有情况判断
                                                            map.put("Method",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getLubricateMothed()));//润滑方法1
                                                            map.put("Content",isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilPoint())));//润滑点数2
                                                            map.put("Criteria",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilMass()));//润滑油脂标号2
                                                            map.put("cleanMethod",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilModel()));//润滑油直型3
                                                            map.put("cleanCriteria",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilUnit()));//润滑油用量4
                                                            map.put("maintainType",isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getLubricateCycle()))) ;//润滑周期5
                                                            map.put("maintainMethod",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getCycleUnit()));//周期单位6
                                                            map.put("maintainCriteria",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getJobType()));
                                                            map.put("inspectCycle",isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getExecuteType())));//执行类型8
                                                            map.put("job_type",isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getCreator())));
                                                            map.put("execute_type",isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getCreateTime()));
                                                            map.put("is_enable",isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().isIsEnable())));
                                                            listItem.add(map);
                                                        }
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // As in the 531 branch, this notify runs whether or not
                                    // parsing failed.
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }else if (page.equals("533")) {
                            // Unlike the other pages, 533 parses on the worker thread and posts
                            // only the list update. A JSONException here reaches the outer catch
                            // and leaves listItem untouched.
                            if("getRotationPlanItemListResponse".equals(key)) {
                                JSONObject getTaskListResponse = jsonObject.getJSONObject("getRotationPlanItemListResponse");
                                JSONArray rotationPlanItemList = getTaskListResponse.getJSONArray("rotationPlanItemList");
                                JSONObject rotationPlanItemList0 = rotationPlanItemList.getJSONObject(0);
                                // The same object-or-array check as the other pages. A value of
                                // any other type takes neither branch below and leaves listItem
                                // unchanged.
                                Object rotationPlanItem = new JSONTokener(rotationPlanItemList0.get("rotationPlanItem").toString()).nextValue();
                                if (rotationPlanItem instanceof JSONObject) {
                                    JSONObject rotationPlanItem0 = rotationPlanItemList.getJSONObject(0).getJSONObject("rotationPlanItem");
                                    // RotationPlanBean2 maps a single plan item. The array case
                                    // below reuses it as its element type.
                                    final RotationPlanBean2 rpb = new Gson().fromJson(rotationPlanItem0.toString(), RotationPlanBean2.class);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Clearing inside the runnable keeps every change to
                                            // listItem on the UI thread, where the adapter reads
                                            // it. A status other than 6 still notifies, showing
                                            // the empty list.
                                            listItem.clear();
                                            Map<String, Object> map = new HashMap<>();
                                            // Item holds the creation time and Method the maintain
                                            // content. The click handler sends only Place, Item
                                            // and Method for 533, so RotationPlanItemId, WorkerId,
                                            // inspectMethod and inspectContent are not sent on.
                                            if(rpb.getPlanItemStatus() == 6) {
                                                map.put("RotationPlanItemId", isString(String.valueOf(rpb.getRotationPlanItemId())));//检修编码1
                                                map.put("Place", isString(rpb.getMaintainItem()));//检查部位1
                                                map.put("Item", isString(rpb.getCreateTime()));
                                                map.put("WorkerId", isString(String.valueOf(rpb.getWorkerId())));//计划所属人id2
                                                map.put("Method", isString(String.valueOf(rpb.getMaintainContent())));//检修内容2
                                                map.put("inspectMethod", isString(String.valueOf(rpb.getMaintainTool())));//检修工具3
                                                map.put("inspectContent", isString(String.valueOf(rpb.getRotationPlanId())));//旋转码4
                                                map.put("ischeck", true);
                                                listItem.add(map);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    });
                                } else if (rotationPlanItem instanceof JSONArray) {
                                    JSONArray rotationPlanItem0 = rotationPlanItemList0.getJSONArray("rotationPlanItem");
                                    // The TypeToken keeps the generic element type, so Gson builds
                                    // RotationPlanBean2 objects rather than plain maps.
                                    Type listType = new TypeToken<LinkedList<RotationPlanBean2>>(){}.getType();
                                    // Only the array itself is given to Gson here, not the whole
                                    // body as in the array cases of 531, 532 and 534.
                                    final LinkedList<RotationPlanBean2> rpb = gson.fromJson(rotationPlanItem0.toString(), listType);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listItem.clear();
                                            // Example: items with statuses 6, 6 and 3 give two
                                            // rows, in array order. A new map is made for each
                                            // item, but only matching ones are added.
                                            for (int i = 0; i < rpb.size(); i++) {//i<*条数据
                                                Map<String, Object> map = new HashMap<>();
                                                if(rpb.get(i).getPlanItemStatus() == 6) {
                                                    map.put("RotationPlanItemId", isString(String.valueOf(rpb.get(i).getRotationPlanItemId())));//检修编码1
                                                    map.put("Place", isString(rpb.get(i).getMaintainItem()));//检查部位1
                                                    map.put("Item", isString(rpb.get(i).getCreateTime()));
                                                    map.put("WorkerId", isString(String.valueOf(rpb.get(i).getWorkerId())));//计划所属人id2
                                                    map.put("Method", isString(String.valueOf(rpb.get(i).getMaintainContent())));//检修内容2
                                                    map.put("inspectMethod", isString(String.valueOf(rpb.get(i).getMaintainTool())));//检修工具3
                                                    map.put("inspectContent", isString(String.valueOf(rpb.get(i).getRotationPlanId())));//旋转码4
                                                    map.put("ischeck", true);
                                                    listItem.add(map);

                                                }
                                            }
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }else if (page.equals("534")){
                            // The 534 branch clears listItem once at the start of the runnable.
                            // Any early exit, including a JSONException, leaves an empty or partly
                            // built list for the final notify to show.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listItem.clear();
                                    try {
                                        JSONObject getTaskListResponse = jsonObject.getJSONObject("getMaintainTaskListResponse");
                                        JSONArray maintainTaskList = getTaskListResponse.getJSONArray("maintainTaskList");
                                        // Again only the first maintainTaskList entry is read, and
                                        // an empty list throws into the catch below.
                                        JSONObject maintainTaskList0 = maintainTaskList.getJSONObject(0);
                                        // Same object-or-array check; MaintenancePlanBean maps one
                                        // task, and MaintenancePlanBean1 the whole body in the
                                        // array case.
                                        Object maintainTask = new JSONTokener(maintainTaskList0.get("maintainTask").toString()).nextValue();
                                        if(maintainTask instanceof JSONObject){
                                            JSONObject maintainTask0 = maintainTaskList.getJSONObject(0).getJSONObject("maintainTask");
                                            final MaintenancePlanBean mpb = new Gson().fromJson(maintainTask0.toString(),MaintenancePlanBean.class);
                                            listItem.clear();
                                            // The single-object case builds its row here directly,
                                            // without the nested runnable used by 531 and 532.
                                            // TaskId and execute_type both receive the maintain
                                            // task id.
                                            if(mpb.getMaintainTaskOp().getTaskOpStatus()== 6){
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("TaskId",isString(String.valueOf(mpb.getMaintainTaskId())));//保养计划编码1
                                                // Place holds the machine code and Item the maintain
                                                // item, so the list rows read machine code, maintain
                                                // item and maintain method.
                                                map.put("Place",isString(mpb.getMaintain().getMachineCode()));//机台编码1
                                                map.put("Item",isString(mpb.getMaintain().getMaintainItem()));//保养项目1
                                                map.put("Method",isString(mpb.getMaintain().getMaintainMethod()));//保养方法1
                                                map.put("Content",isString(mpb.getMaintain().getMaintainContent()));//保养内容2
                                                map.put("Criteria",isString(mpb.getMaintain().getMaintainCriteria()));//保养标准2
                                                map.put("cleanMethod",isString(String.valueOf(mpb.getMaintain().getMaintainCycle())));//保养周期3
                                                map.put("cleanCriteria",isString(mpb.getMaintain().getCycleUnit()));//周期单位4
                                                map.put("maintainType",isString(mpb.getMaintain().getJobType()));//点检方式5
                                                map.put("maintainMethod",isString(mpb.getMaintain().getExecuteType()));//保养方式6
                                                map.put("maintainCriteria",isString(mpb.getMaintain().getCheckType()));//处置方式7
                                                map.put("inspectCycle",isString(mpb.getMaintain().getCreator()));//创建人8
                                                map.put("job_type",isString(String.valueOf(mpb.getMaintain().getCreateTime())));//创建时间
                                                map.put("execute_type",isString(String.valueOf(mpb.getMaintainTaskId())));//保养编码
                                                map.put("is_enable",isString(String.valueOf(mpb.getMaintain().isIsEnable())));//可用状态
                                                map.put("ischeck",true);
                                                listItem.add(map);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }else {
                                            // Only an array of tasks fits MaintenancePlanBean1.
                                            MaintenancePlanBean1 mpb = new Gson().fromJson(json,MaintenancePlanBean1.class);
                                            // Only the first task's keys are checked. The tasks
                                            // after it are assumed to carry maintainTaskOp as
                                            // well, because every one of them reads
                                            // getMaintainTaskOp() in the loop below.
                                            JSONArray maintainTaskArray = maintainTaskList0.getJSONArray("maintainTask");
                                            JSONObject maintainTask1 = maintainTaskArray.getJSONObject(0);
                                            Iterator it = maintainTask1.keys();
                                            while (it.hasNext()) {
                                                String key = it.next().toString();
                                                // Runs at most once, only if the first task has
                                                // "maintainTaskOp". listItem was cleared at the
                                                // start of this runnable, so without the key the
                                                // list stays empty.
                                                if("maintainTaskOp".equals(key) || key == "maintainTaskOp") {
                                                    // Example: four tasks with statuses 6, 6, 6 and 1
                                                    // give three rows, in the server's order.
                                                    for (int i = 0; i < mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().size(); i++) {//i<*条数据
                                                        int state1 = mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintainTaskOp().getTaskOpStatus();
                                                        if(state1 == 6) {
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("Place", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMachineCode()));//机台编码1
                                                            map.put("Item", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainItem()));//保养项目1
                                                            map.put("Method", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainMethod()));//保养方法1
                                                            map.put("Content", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainContent()));//保养内容2
                                                            map.put("Criteria", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainCriteria()));//保养标准2
                                                            map.put("cleanMethod", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainCycle())));//保养周期3
                                                            map.put("cleanCriteria", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCycleUnit()));//周期单位4
                                                            map.put("maintainType", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getJobType()));//点检方式5
                                                            map.put("maintainMethod", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getExecuteType()));//保养方式6
                                                            map.put("maintainCriteria", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCheckType()));//处置方式7
                                                            map.put("inspectCycle", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCreator())));//创建人8
                                                            map.put("job_type", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCreateTime())));//创建时间
                                                            map.put("execute_type", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintainTaskId())));//保养编码
                                                            map.put("is_enable", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().isIsEnable())));//可用状态
                                                            listItem.add(map);
                                                        }
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Shows the final state of listItem whether parsing finished,
                                    // stopped early or found no task with status 6.
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }


                } catch (JSONException e1) {
                    // Only a body that is not a JSON object, or a JSON error on page 533, reaches
                    // here. The response is dropped and listItem keeps its rows.
                    e1.printStackTrace();
                }
            }
        });
        // Returns the field itself, which the callback is still to fill. A caller holding it sees
        // the rows appear later.
        return listItem;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        listItem.clear();
        listItem.add(null);
    }
}
