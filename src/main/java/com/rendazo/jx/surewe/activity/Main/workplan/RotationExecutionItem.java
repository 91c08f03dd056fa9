/*
 * Shows the rotation plans of one machine organization in a list and opens PersonalKanban for the
 * plan a user taps. onCreate copies the intent extras into fields and styles the title bar.
 * getData then attaches a SimpleAdapter over the shared list field and starts an asynchronous
 * OkHttp request. The response is parsed on OkHttp's worker thread, while row maps are appended to
 * list and the adapter notified on the UI thread. The click listener reads the plan id back out of
 * that same list by position, so rows and list entries stay aligned.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.dianjian.PersonalKanban;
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

public class RotationExecutionItem extends AppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.list_dj_daiban)
    ListView listDjDaiban;

    /**
     * Request URL, rebuilt on each getData call from machine_organization_id.
     */
    String url;

    /**
     * Title bar text from the "titlebar" extra, also forwarded to PersonalKanban.
     */
    String titlebar;
    /**
     * Backing data for the adapter, one map per plan row; rows are added only on the UI thread and
     * read by position in the click listener, so its order must match the displayed rows.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    SimpleAdapter adapter;
    /**
     * page and title are not used on this screen except to forward them to PersonalKanban.
     */
    String page;
    String title;
    /**
     * Sent as the machine_organization_id query parameter; it is concatenated as is, so a missing
     * extra puts the text null into the URL.
     */
    String machine_organization_id;

    /**
     * Extras are read before titlebar() and getData() because those methods use titlebar and
     * machine_organization_id.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.djwanchengfragment);

        // This must come after setContentView and before titlebar() and getData(), because both of
        // those use the bound views.
        ButterKnife.bind(this);
        Intent i = getIntent();
        page = i.getStringExtra("page");
        title = i.getStringExtra("title");
        titlebar = i.getStringExtra("titlebar");
        machine_organization_id = i.getStringExtra("machine_organization_id");
        titlebar();
        getData();

        // position indexes list directly, which lines up because the adapter shows list in the
        // same order; RotationPlanId was stored in each row map as a string.
        listDjDaiban.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("title", title);
                i.putExtra("page", page);
                i.putExtra("titlebar", titlebar);
                i.putExtra("RotationPlanId", list.get(position).get("RotationPlanId").toString());
                i.setClass(RotationExecutionItem.this, PersonalKanban.class);
                RotationExecutionItem.this.startActivity(i);
            }
        });
    }

    /**
     * Returns "" for null and the input otherwise. Values first passed through String.valueOf
     * never reach it as null, since String.valueOf turns a null object into the text "null".
     */
    public String isString(String str) {
        if (str == null)
            return "";
        return str;
    }


    /**
     * Sets up the adapter and fires the request, then returns list at once; the rows arrive later
     * through runOnUiThread, so the returned list holds no rows from this call yet.
     */
    public List<Map<String, Object>> getData() {
        // Only Place, Item and Method are bound, to tx1_workplan, tx2_workplan and tx3_workplan in
        // that order; the other keys in each row map are not shown.
        adapter = new SimpleAdapter(this, list, R.layout.workplan_list_item, new String[]{"Place", "Item", "Method"}, new int[]{R.id.tx1_workplan, R.id.tx2_workplan, R.id.tx3_workplan});
        listDjDaiban.setAdapter(adapter);
        url = Common.URL_IP + "/device/service/rest?api=api.device.rotation.plan.list.get&machine_organization_id=" + machine_organization_id + "&is_full=false&format=json";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RotationExecutionItem.this, "加载失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A body that is not a JSON object makes the JSONObject constructor throw, and the
                // catch below only logs it, so the list stays empty and no toast appears.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Walks the top-level keys and acts only on getRotationPlanListResponse; other
                    // keys are ignored, and since keys are unique the branch runs at most once.
                    Iterator<?> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = String.valueOf(it.next());
                        if ("getRotationPlanListResponse".equals(key)) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("getRotationPlanListResponse");
                            JSONArray jsonArray = jsonObject1.getJSONArray("rotationPlanList");
                            // Only the first element of rotationPlanList is read; an empty array
                            // makes getJSONObject(0) throw JSONException, which is handled like
                            // any other parse error.
                            JSONObject json1 = jsonArray.getJSONObject(0);
                            // Re-tokenizing the value's text tells whether rotationPlan holds one
                            // object or an array. For example, {"rotationPlan":{...}} yields one
                            // row and {"rotationPlan":[{...},{...}]} yields two. Any other value
                            // type matches neither branch and adds nothing.
                            Object json = new JSONTokener(json1.get("rotationPlan").toString()).nextValue();

                            if (json instanceof JSONObject) {
                                // Gson maps the plan object onto RotationPlanBean here, off the UI
                                // thread; only the list update is posted.
                                final JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("rotationPlan");
                                /**
                                 * 这是需要解析成javabean的json格式
                                 */
                                final RotationPlanBean rpb = new Gson().fromJson(jsontrue.toString(), RotationPlanBean.class);
                                // The map is added on the UI thread because list backs the
                                // adapter, and notifyDataSetChanged must follow the add for the
                                // ListView to show the row.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("Place", isString(rpb.getRotationPlanName()));
                                        // RotationPlanId is the value the click listener forwards;
                                        // Place, Item and Method hold the plan name, creation time
                                        // and remark for display.
                                        map.put("RotationPlanId", isString(String.valueOf(rpb.getRotationPlanId())));
                                        map.put("Item", isString(rpb.getCreateTime()));
                                        map.put("Method", isString(String.valueOf(rpb.getPlanRemark())));
                                        map.put("inspectMethod", isString(String.valueOf(rpb.getRotationStatus())));
                                        map.put("inspectContent", isString(String.valueOf(rpb.getRotationPlanId())));
                                        list.add(map);
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                            } else if (json instanceof JSONArray) {
                                /**
                                 * 这里的json是一个数组，所以要多次循环取数
                                 */
                                JSONArray jsonArray2 = json1.getJSONArray("rotationPlan");
                                // The anonymous TypeToken subclass keeps the
                                // LinkedList<RotationPlanBean> element type, which Gson needs in
                                // order to build beans rather than generic maps.
                                Type listType = new TypeToken<LinkedList<RotationPlanBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                final LinkedList<RotationPlanBean> rpb = gson.fromJson(jsonArray2.toString(), listType);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every row is added before a single notifyDataSetChanged,
                                        // so the list redraws once per response.
                                        for (int i = 0; i < rpb.size(); i++) {
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("Place", isString(rpb.get(i).getRotationPlanName()));
                                            map.put("RotationPlanId", isString(String.valueOf(rpb.get(i).getRotationPlanId())));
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
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return list;
    }

    /**
     * Styles the window and title bar by API level. API 19–20 get a translucent status bar; 21 and
     * up draw a transparent status bar over a layout that extends beneath it. Older versions leave
     * the window unchanged, and immersive stays false.
     */
    public void titlebar() {


        boolean immersive = false;
        if (hasKitKat() && !hasLollipop()) {
            immersive = true;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend under the status bar;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // setStatusBarColor exists only from API 21, and the hasLollipop branch keeps it from
            // running on older devices.
            window.setStatusBarColor(Color.TRANSPARENT);
            immersive = true;
        }
        titleBar.setImmersive(immersive);

        titleBar.setBackgroundColor(Color.parseColor("#13110E"));

        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        // The back control finishes this activity, returning to the screen that started it.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RotationExecutionItem.this.finish();
            }
        });

        titleBar.setTitle(titlebar);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);

        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

    }

    /**
     * True from API 19. Together with hasLollipop it splits devices into three groups: below 19,
     * 19–20, and 21 and up. For example, at SDK_INT 20 hasKitKat is true and hasLollipop is false,
     * so titlebar takes the translucent branch.
     */
    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }
}
