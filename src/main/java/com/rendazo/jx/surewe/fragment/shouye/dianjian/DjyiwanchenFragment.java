/*
 * Loads a list of task rows for one of four page codes, "531", "532", "533" or "534", from a REST
 * service and shows only those whose status field equals 4. onCreateView reads the arguments and
 * calls getData, which enqueues an OkHttp request; the response callback parses the JSON and,
 * mostly on the UI thread, refills the shared listItem and calls notifyDataSetChanged on mAdapter,
 * which onViewCreated binds to the ListView. Each page maps its own bean fields onto one common
 * set of map keys, so the adapter and the click handler read every page the same way. A tap copies
 * the row's values into an Intent for Item_daiban_xiangqing. A MyEvent posted on EventBus between
 * onCreate and onDestroy reruns getData and binds a new adapter.
 */
package com.rendazo.jx.surewe.fragment.shouye.dianjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.activity.Main.workplan.Item_daiban_xiangqing;
import com.rendazo.jx.surewe.entity.CheckPlanBean;
import com.rendazo.jx.surewe.entity.CheckPlanBean1;
import com.rendazo.jx.surewe.entity.LubricatingPlanBean;
import com.rendazo.jx.surewe.entity.LubricatingPlanBean1;
import com.rendazo.jx.surewe.entity.MaintenancePlanBean;
import com.rendazo.jx.surewe.entity.MaintenancePlanBean1;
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

/**
 * xUtils reads this annotation when x.view().inject runs in onCreateView and inflates the named
 * layout from it, so onCreateView has no explicit inflate call.
 */
@ContentView(R.layout.djwancheng1fragment)
public class DjyiwanchenFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy unregisters. Until then every MyEvent posted on the
        // default bus reaches onEvent and onEventMainThread.
        EventBus.getDefault().register(this);
    }
    /**
     * Set in onViewCreated. onActivityCreated and onEvent use it, so both need the view to have
     * been created first.
     */
    ListView lv;
    /**
     * Shared by the adapter, the click handler and every response branch. getData returns this
     * same list.
     */
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    /**
     * Created in onViewCreated and replaced in onEvent. The response runnables read this field
     * when they run, so they notify whichever adapter is current at that moment.
     */
    SimpleAdapter mAdapter;
    /**
     * Chosen in getData from page. For any other page code it keeps its earlier value, which is
     * null on the first call.
     */
    String url;
    /**
     * One of "531", "532", "533" or "534". It picks the endpoint in getData, the parsing branch in
     * the response, and how many extras the click handler copies.
     */
    String page;
    /**
     * Appended to the 531, 532 and 534 URLs as it stands, without URL encoding.
     */
    String machine_organization_id;
    /**
     * Forwarded to the detail screen under the key "titilebar" for every page except 533.
     */
    String titlename;
    /**
     * Used only in the 533 URL, as the rotation_plan_id query value.
     */
    String RotationPlanId;
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getData calls page.equals, so the "page" argument must be supplied. Without arguments
        // every field stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            page = bundle.getString("page");
            machine_organization_id = bundle.getString("machine_organization_id");
            titlename = bundle.getString("titlename");
            RotationPlanId = bundle.getString("RotationPlanId");
        }

        // getData only enqueues the request and returns at once, so its return value adds nothing
        // here. The rows arrive later through the response callback.
        getData();
        // inject inflates the @ContentView layout into container and returns its root view, which
        // onViewCreated then receives.
        return x.view().inject(this, inflater, container);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv = (ListView) view.findViewById(R.id.list_dj_daiban);
        // SimpleAdapter keeps a reference to listItem itself, not a copy. Clearing and refilling
        // listItem and then calling notifyDataSetChanged updates the rows, with tv_title1,
        // tv_title2 and tv_title3 showing the Place, Item and Method values.
        mAdapter = new SimpleAdapter(getContext(), listItem, R.layout.dj_yiwancheng_item, new String[]{"Place","Item","Method"}, new int[]{R.id.tv_title1,R.id.tv_title2,R.id.tv_title3});
        lv.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        // Only the superclass work runs. Returning to the screen does not reload the list.
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler indexes listItem by the tapped position. This matches the tapped row only
        // while the ListView's adapter is built on listItem.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();

                // Forwarded so the detail screen gets the same page code.
                i.putExtra("page", page);
                // Each row map must contain every key read for its page, because toString on a
                // missing key throws NullPointerException.
                i.putExtra("Place", listItem.get(position).get("Place").toString());
                i.putExtra("Item", listItem.get(position).get("Item").toString());
                i.putExtra("Method", listItem.get(position).get("Method").toString());
                // 533 rows hold only Place, Item and Method; the other pages also pass the rest
                // and the title, under the key "titilebar". Every row opens Item_daiban_xiangqing.
                if(!page.equals("533")){
                    // These eleven keys are filled by the status-4 builders of pages 531, 532 and
                    // 534. The 533 rows hold none of them.
                    i.putExtra("Content", listItem.get(position).get("Content").toString());
                    i.putExtra("Criteria", listItem.get(position).get("Criteria").toString());
                    i.putExtra("cleanMethod", listItem.get(position).get("cleanMethod").toString());
                    i.putExtra("cleanCriteria", listItem.get(position).get("cleanCriteria").toString());
                    i.putExtra("maintainType", listItem.get(position).get("maintainType").toString());
                    i.putExtra("maintainMethod", listItem.get(position).get("maintainMethod").toString());
                    i.putExtra("maintainCriteria", listItem.get(position).get("maintainCriteria").toString());
                    i.putExtra("inspectCycle", listItem.get(position).get("inspectCycle").toString());
                    i.putExtra("job_type", listItem.get(position).get("job_type").toString());
                    i.putExtra("execute_type", listItem.get(position).get("execute_type").toString());
                    i.putExtra("is_enable", listItem.get(position).get("is_enable").toString());
                    // titlename is null when the arguments left it out, and the extra is then
                    // stored as null.
                    i.putExtra("titilebar", titlename);
                }
                // Every page opens the same detail activity. Only the set of extras differs.
                i.setClass(getContext(), Item_daiban_xiangqing.class);
                startActivity(i);
            }
        });
    }
    /**
     * Returns "" in place of null and any other string unchanged. When the argument comes from
     * String.valueOf on an object it is never null, because String.valueOf of a null object gives
     * the text "null", so those fields show "null" rather than "".
     */
    public String isString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }
    /**
     * Picks the endpoint for page, enqueues one GET request and returns listItem right away,
     * before the response has come. The callback later rebuilds listItem from the body.
     */
    private List<Map<String, Object>> getData(){
        // 531 requests inspect tasks, 532 lubricate tasks and 534 maintain tasks, each for
        // machine_organization_id. 533 instead requests the items of one rotation plan, keyed by
        // RotationPlanId.
        if (page.equals("531")){
            url = Common.URL_IP+"/device/service/rest?api=api.device.inspect.task.list.get&machine_organization_id="+machine_organization_id+"&is_full=true&format=json";
        }else if(page.equals("532")){
            url = Common.URL_IP+"/device/service/rest?api=api.device.lubricate.task.list.get&machine_organization_id="+machine_organization_id+"&is_full=true&format=json";
        }else if(page.equals("533")){
            url = Common.URL_IP+"/device/service/rest?api=api.device.rotation.plan.item.list.get&rotation_plan_id="+RotationPlanId+"&format=json";
        }else if(page.equals("534")){
            url = Common.URL_IP+"/device/service/rest?api=api.device.maintain.task.list.get&machine_organization_id="+machine_organization_id+"&is_full=true&format=json";
        }
        // A new client is built on each call, including every refresh from onEvent.
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the call on an OkHttp background thread and calls back there as well. For
        // that reason every change to listItem and mAdapter below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            // An IO failure does nothing: listItem keeps its rows and no message is shown.
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into one string before the attachment check. jsonData is
                // final so the runnables below can capture it.
                final String jsonData = response.body().string();
                // A fragment that is no longer attached has no activity for runOnUiThread, so the
                // response is dropped here.
                if (getActivity() == null) {
                    return;
                }
                // Logs the body in 1000-character slices. For a length of 2500, i runs from 0 to
                // 2, giving [0,1000), [1000,2000) and [2000,2500). For a length of exactly 2000,
                // the third slice starts and ends at 2000 and logs an empty string. An empty body
                // logs one empty line.
                int maxLogSize = 1000;
                for(int i = 0; i <= jsonData.length() / maxLogSize; i++) {
                    int start = i * maxLogSize;
                    int end = (i+1) * maxLogSize;
                    end = end > jsonData.length() ? jsonData.length() : end;
                    Log.v("_jx_", jsonData.substring(start, end));
                }
                // This Gson instance is shared by the array paths of pages 531 and 533 and by the
                // 534 array path. The other paths build their own.
                final Gson gson = new Gson();
                try {
                    // A body that is not a JSON object throws here and goes to the outer catch, so
                    // listItem is left untouched.
                    final JSONObject jsonObject = new JSONObject(jsonData);
                    // The body runs once for each top-level key except "apiResponse". For pages
                    // 531, 532 and 534 the work does not depend on the key, so it repeats once per
                    // remaining key. Each repeat clears listItem before adding rows.
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        if ("apiResponse".equals(key)) {
                            continue;
                        }
                        // For 531 the whole parse runs inside the UI runnable. A JSONException
                        // there is caught inside that runnable, not by the outer catch.
                        if (page.equals("531")) {//巡检
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only the first entry of inspectTaskList is read. Any
                                        // further entries are ignored.
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("getInspectTaskListResponse");
                                        JSONArray jsonArray = jsonObject1.getJSONArray("inspectTaskList");
                                        JSONObject group = jsonArray.getJSONObject(0);
                                        // The same field may hold either one object or an array.
                                        // Re-tokenizing its string form tells which:
                                        // {"inspectTask":{...}} gives a JSONObject and
                                        // {"inspectTask":[...]} gives a JSONArray.
                                        Object object =  new JSONTokener(group.get("inspectTask")+"").nextValue();
                                        if(object instanceof JSONObject){
                                            JSONObject inspectTask = jsonArray.getJSONObject(0).getJSONObject("inspectTask");
                                            // In the single-object case only that task object is
                                            // deserialized, into CheckPlanBean.
                                            final CheckPlanBean cb = new Gson().fromJson(inspectTask.toString(), CheckPlanBean.class);
                                            listItem.clear();
                                            // This call already runs on the UI thread, where
                                            // Activity.runOnUiThread runs the action at once. The
                                            // inner runnable therefore finishes before the outer
                                            // one goes on.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A task whose status is not 4 adds no row, so the
                                                    // list shown is empty.
                                                    if(cb.getInspectTaskOp().getTaskOpStatus() == 4){
                                                        Map<String, Object> map = new HashMap<String, Object>();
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
                                                        map.put("ischeck", true);
                                                        listItem.add(map);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                        }else{
                                            // In the array case only the first task's keys are
                                            // checked for "inspectTaskOp". If that task lacks the
                                            // key, nothing is cleared and the previous rows stay.
                                            JSONArray inspectTask = group.getJSONArray("inspectTask");
                                            JSONObject jsonObject2 = inspectTask.getJSONObject(0);
                                            Iterator iterator2 = jsonObject2.keys();
                                            while (iterator2.hasNext()) {
                                                Object key = iterator2.next();
                                                if (key.equals("inspectTaskOp")||key=="inspectTaskOp"){
                                                    // Here the full response body is deserialized into
                                                    // CheckPlanBean1, not just the group. The loop below
                                                    // walks every task of the first list entry.
                                                    CheckPlanBean1 cpb = gson.fromJson(jsonData, CheckPlanBean1.class);
                                                    listItem.clear();
                                                    for (int i = 0; i < cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().size(); i++) {
                                                        Map<String, Object> map = new HashMap<String, Object>();
                                                        int state = cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspectTaskOp().getTaskOpStatus();
                                                        // Only status-4 tasks get a row. A map built for any
                                                        // other status is simply dropped.
                                                        if (state == 4){
                                                            map.put("Place", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectPlace()));
                                                            map.put("Item", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectItem()));
                                                            map.put("Method", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectMethod()));
                                                            map.put("Content", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectContent()));
                                                            map.put("Criteria", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectCriteria()));
                                                            map.put("cleanMethod", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getCleanMethod()));
                                                            map.put("cleanCriteria", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getCleanCriteria()));
                                                            map.put("maintainType", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getMaintainType()));
                                                            map.put("maintainMethod", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getMaintainMethod()));
                                                            map.put("maintainCriteria", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getMaintainCriteria()));
                                                            map.put("inspectCycle", isString(String.valueOf(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getInspectCycle())));
                                                            map.put("job_type", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getJobType()));
                                                            map.put("execute_type", isString(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().getExecuteType()));
                                                            map.put("is_enable", isString(String.valueOf(cpb.getGetInspectTaskListResponse().getInspectTaskList().get(0).getInspectTask().get(i).getInspect().isIsEnable())));
                                                            listItem.add(map);
                                                        }
                                                    }
                                                    // Because JSON object keys are unique, this block
                                                    // runs at most once for each first task.
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs even after a caught JSONException, so the adapter
                                    // always redraws whatever listItem holds at that point.
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        } else if (page.equals("532")) {//润滑版
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Same shape handling as 531: first list entry only, and
                                        // the lubricateTask field may be one object or an array.
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("getLubricateTaskListResponse");
                                        JSONArray jsonArray = jsonObject1.getJSONArray("lubricateTaskList");
                                        JSONObject group = jsonArray.getJSONObject(0);
                                        Object object =  new JSONTokener(group.get("lubricateTask")+"").nextValue();
                                        if(object instanceof JSONObject){
                                            JSONObject lubricateTask = group.getJSONObject("lubricateTask");
                                            // Even in the single-object case the keys are walked,
                                            // and the row is built only when the task has a
                                            // "lubricateTaskOp" key. Since keys are unique, that
                                            // happens at most once.
                                            Iterator iterator2 = lubricateTask.keys();
                                            while (iterator2.hasNext()) {
                                                Object key = iterator2.next();
                                                if (key.equals("lubricateTaskOp")||key=="lubricateTaskOp"){
                                                    JSONObject lubricateTask0 = jsonArray.getJSONObject(0).getJSONObject("lubricateTask");
                                                    final   LubricatingPlanBean lpb = new Gson().fromJson(lubricateTask0.toString(), LubricatingPlanBean.class);
                                                    listItem.clear();
                                                    if(lpb.getLubricateTaskOp().getTaskOpStatus() == 4){
                                                        Map<String, Object> map = new HashMap<String, Object>();
                                                        map.put("TaskId", isString(String.valueOf(lpb.getLubricateTaskId())));
                                                        // Lubricate fields are stored under the shared keys
                                                        // the adapter and click handler read: Item holds the
                                                        // oil name, Content the oil point, Criteria the oil
                                                        // mass, cleanMethod the oil model, cleanCriteria the
                                                        // oil unit, maintainType the cycle and
                                                        // maintainMethod the cycle unit.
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
                                                        map.put("ischeck", true);
                                                        listItem.add(map);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }else{
                                            // The array case checks only the first task for
                                            // "lubricateTaskOp" and then builds rows from the
                                            // whole body, deserialized into LubricatingPlanBean1.
                                            JSONObject lubricateTask = group.getJSONArray("lubricateTask").getJSONObject(0);
                                            Iterator iterator2 = lubricateTask.keys();
                                            while (iterator2.hasNext()) {
                                                Object key = iterator2.next();
                                                if (key.equals("lubricateTaskOp")||key=="lubricateTaskOp"){
                                                    LubricatingPlanBean1 lpb = new Gson().fromJson(jsonData, LubricatingPlanBean1.class);
                                                    listItem.clear();
                                                    for (int i = 0; i < lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().size(); i++) {
                                                        Map<String, Object> map = new HashMap<String, Object>();
                                                        // Only status-4 tasks add a row. This loop does not
                                                        // notify the adapter; the notify after the catch
                                                        // does.
                                                        if (lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricateTaskOp().getTaskOpStatus() == 4) {
                                                            map.put("Place", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getLubricatePlace()));
                                                            map.put("Item", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilName()));
                                                            map.put("Method", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getLubricateMothed()));
                                                            map.put("Content", isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilPoint())));
                                                            map.put("Criteria", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilMass()));
                                                            map.put("cleanMethod", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilModel()));
                                                            map.put("cleanCriteria", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getOilUnit()));
                                                            map.put("maintainType", isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getLubricateCycle())));
                                                            map.put("maintainMethod", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getCycleUnit()));
                                                            map.put("maintainCriteria", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getJobType()));
                                                            map.put("inspectCycle", isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getExecuteType())));
                                                            map.put("job_type", isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getCreator())));
                                                            map.put("execute_type", isString(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().getCreateTime()));
                                                            map.put("is_enable", isString(String.valueOf(lpb.getGetLubricateTaskListResponse().getLubricateTaskList().get(0).getLubricateTask().get(i).getLubricate().isIsEnable())));
                                                            listItem.add(map);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Reached after both shapes and after a caught JSONException,
                                    // so the list is redrawn once the parse ends.
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        } else if(page.equals("533")){//轮检版
                            // Unlike the other pages, 533 acts only on this key, so its rows are
                            // built at most once per response. The JSON parsing runs on the
                            // callback thread, and only the list changes are posted to the UI
                            // thread.
                            if ("getRotationPlanItemListResponse".equals(key)){
                                // A JSONException on this page reaches the outer catch, and
                                // listItem keeps its previous rows.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("getRotationPlanItemListResponse");
                                JSONArray jsonArray = jsonObject1.getJSONArray("rotationPlanItemList");
                                JSONObject group = jsonArray.getJSONObject(0);
                                Object object =  new JSONTokener(group.get("rotationPlanItem")+"").nextValue();
                                // If the field is neither an object nor an array, for example null
                                // or a string, neither branch runs and the list keeps its previous
                                // rows.
                                if(object instanceof JSONObject){
                                    JSONObject rotationPlanItem0 = jsonArray.getJSONObject(0).getJSONObject("rotationPlanItem");
                                    // Declared final so the UI runnable can capture the bean
                                    // parsed on this thread.
                                    final RotationPlanBean2 rpb = new Gson().fromJson(rotationPlanItem0.toString(), RotationPlanBean2.class);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            listItem.clear();
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            // The map is created for every item but added only
                                            // when the item's status is 4. Otherwise the list is
                                            // left empty after the clear.
                                            if(rpb.getPlanItemStatus() == 4){
                                                map.put("RotationPlanItemId", isString(String.valueOf(rpb.getRotationPlanItemId())));
                                                // Place holds the maintain item, Item the create
                                                // time and Method the maintain content. These are
                                                // the only three keys the click handler reads for
                                                // 533.
                                                map.put("Place", isString(rpb.getMaintainItem()));
                                                map.put("Item", isString(rpb.getCreateTime()));
                                                map.put("WorkerId", isString(String.valueOf(rpb.getWorkerId())));
                                                map.put("Method", isString(String.valueOf(rpb.getMaintainContent())));
                                                map.put("inspectMethod", isString(String.valueOf(rpb.getMaintainTool())));
                                                map.put("inspectContent", isString(String.valueOf(rpb.getRotationPlanId())));
                                                map.put("ischeck", true);
                                                listItem.add(map);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    });

                                }else if(object instanceof JSONArray){
                                    final JSONArray rotationPlanItem = group.getJSONArray("rotationPlanItem");
                                    // Gson needs a TypeToken here because the element type of a
                                    // generic LinkedList is erased at runtime and cannot come from
                                    // a Class object.
                                    Type listType = new TypeToken<LinkedList<RotationPlanBean2>>() { }.getType();

                                    // Only the rotationPlanItem array is deserialized, not the
                                    // whole response as on the array paths of the other pages.
                                    final LinkedList<RotationPlanBean2> rpb  = gson.fromJson(rotationPlanItem.toString(), listType);
                                    // The clear runs in the Runnable that refills the list, so
                                    // each answer replaces the rows on the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            listItem.clear();
                                            for (int i = 0; i < rpb.size(); i++) {
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                // Each item with status 4 adds one row, in array
                                                // order. All others are skipped.
                                                if (rpb.get(i).getPlanItemStatus()==4) {
                                                    map.put("RotationPlanItemId", isString(String.valueOf(rpb.get(i).getRotationPlanItemId())));
                                                    map.put("Place", isString(rpb.get(i).getMaintainItem()));
                                                    map.put("Item", isString(rpb.get(i).getCreateTime()));
                                                    map.put("WorkerId", isString(String.valueOf(rpb.get(i).getWorkerId())));
                                                    map.put("Method", isString(String.valueOf(rpb.get(i).getMaintainContent())));
                                                    map.put("inspectMethod", isString(String.valueOf(rpb.get(i).getMaintainTool())));
                                                    map.put("inspectContent", isString(String.valueOf(rpb.get(i).getRotationPlanId())));
                                                    map.put("ischeck", true);
                                                    listItem.add(map);
                                                }
                                            }
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        } else if (page.equals("534")){//保养板
                            getActivity().runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Page 534 clears before parsing. A JSONException thrown
                                        // after this point leaves the list empty, not holding its
                                        // old rows, and the notify after the catch shows that
                                        // empty list.
                                        listItem.clear();
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("getMaintainTaskListResponse");
                                        JSONArray jsonArray = jsonObject1.getJSONArray("maintainTaskList");
                                        JSONObject group = jsonArray.getJSONObject(0);
                                        Object object =  new JSONTokener(group.get("maintainTask")+"").nextValue();
                                        if(object instanceof JSONObject){
                                            JSONObject maintainTask = jsonArray.getJSONObject(0).getJSONObject("maintainTask");
                                            // The single-object case deserializes only the task
                                            // object, into MaintenancePlanBean.
                                            MaintenancePlanBean mpb = new Gson().fromJson(maintainTask.toString(), MaintenancePlanBean.class);
                                            listItem.clear();
                                            // Only status 4 adds a row. Any other status leaves
                                            // the list empty.
                                            if(mpb.getMaintainTaskOp().getTaskOpStatus() == 4){
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("TaskId", isString(String.valueOf(mpb.getMaintainTaskId())));
                                                // Place holds the machine code, cleanMethod the
                                                // maintain cycle, inspectCycle the creator, job_type
                                                // the create time and execute_type the maintain task
                                                // id, so the detail screen receives these under the
                                                // shared keys.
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
                                                map.put("ischeck", true);
                                                listItem.add(map);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }else{
                                            // Only an array of tasks fits MaintenancePlanBean1.
                                            MaintenancePlanBean1 mpb = gson.fromJson(jsonData, MaintenancePlanBean1.class);
                                            listItem.clear();
                                            // Only the first element is checked for
                                            // "maintainTaskOp". The rows come from mpb.
                                            JSONObject maintainTask = group.getJSONArray("maintainTask").getJSONObject(0);
                                            Iterator iterator2 = maintainTask.keys();
                                            while (iterator2.hasNext()) {
                                                Object key = iterator2.next();
                                                // Rows come from every task of the first list entry
                                                // that has status 4. The adapter is notified once
                                                // after the loop.
                                                if (key.equals("maintainTaskOp")||key=="maintainTaskOp"){
                                                    for (int i = 0; i < mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().size(); i++) {
                                                        if (mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintainTaskOp().getTaskOpStatus() == 4) {
                                                            Map<String, Object> map = new HashMap<String, Object>();
                                                            map.put("Place", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMachineCode()));
                                                            map.put("Item", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainItem()));
                                                            map.put("Method", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainMethod()));
                                                            map.put("Content", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainContent()));
                                                            map.put("Criteria", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainCriteria()));
                                                            map.put("cleanMethod", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getMaintainCycle())));
                                                            map.put("cleanCriteria", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCycleUnit()));
                                                            map.put("maintainType", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getJobType()));
                                                            map.put("maintainMethod", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getExecuteType()));
                                                            map.put("maintainCriteria", isString(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCheckType()));
                                                            map.put("inspectCycle", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCreator())));
                                                            map.put("job_type", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().getCreateTime())));
                                                            map.put("execute_type", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintainTaskId())));
                                                            map.put("is_enable", isString(String.valueOf(mpb.getGetMaintainTaskListResponse().getMaintainTaskList().get(0).getMaintainTask().get(i).getMaintain().isIsEnable())));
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
                                    // Runs whichever path was taken and after a caught
                                    // JSONException, so the adapter always redraws listItem once
                                    // per run of this runnable.
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
        // Returns the same list object the adapter holds. At this point it still has the rows from
        // before the call, or none.
        return listItem;
    }

    /**
     * greenrobot EventBus calls onEvent on the thread that posted the event, so the adapter,
     * ListView and Toast calls here need a main-thread post. getData starts a new request, and the
     * new adapter, built on the same listItem, first shows the current rows and is then refreshed
     * by the response.
     */
    public void onEvent(MyEvent event) {
        getData();
        // A new SimpleAdapter with the same layout and key-to-view mapping as in onViewCreated.
        // mAdapter now points to it, so later response runnables notify this one.
        mAdapter = new SimpleAdapter(getContext(), listItem, R.layout.dj_yiwancheng_item, new String[]{"Place","Item","Method"}, new int[]{R.id.tv_title1,R.id.tv_title2,R.id.tv_title3});
        lv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        Log.e("1", event.getContent()+"");
        // Shows the event's content with a fixed prefix, after it has been logged under the tag
        // "1".
        Toast.makeText(getContext(), "接收的消息：" + event.getContent(), Toast.LENGTH_SHORT).show();
    }
    /**
     * EventBus delivers each MyEvent here on the main thread as well. It does nothing, and onEvent
     * alone does the refresh.
     */
    public void onEventMainThread(MyEvent event) {}
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no MyEvent reaches this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        listItem.clear();
        listItem.add(null);
    }



}
