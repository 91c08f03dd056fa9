/*
 * Lists the items of one rotation plan and opens Item_wancheng_xiangqing with the texts of the
 * tapped item. onCreate reads the extras and styles the title bar. getData then binds a
 * SimpleAdapter to the shared list before firing an asynchronous OkHttp request keyed by the plan
 * id in inspectContent. The reply is parsed on OkHttp's thread into RotationPlanBean2 objects, and
 * their rows are appended to list and shown on the UI thread. Taps index into that list by
 * position to read the row's display texts.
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
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_wancheng_xiangqing;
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

public class RotationPlanItem extends AppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.list_dj_daiban)
    ListView listDjDaiban;

    /**
     * Request URL, set in getData from inspectContent.
     */
    String url;
    /**
     * Read from the extra named "titilebar" and forwarded as "titlename"; a caller must use that
     * exact key, or the title is null.
     */
    String titleText;
    /**
     * One map per plan item. The adapter displays it and the click listener reads it by position;
     * rows are added only on the UI thread.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    SimpleAdapter adapter;
    /**
     * title and page are used only to forward them to the detail screen.
     */
    String title;
    String page;
    /**
     * The rotation plan id sent as the rotation_plan_id query parameter; it is appended without
     * encoding, so a missing extra puts the text null into the URL.
     */
    String inspectContent;

    /**
     * Extras are read first because titlebar() uses titleText and getData() uses inspectContent.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.djwanchengfragment);
        ButterKnife.bind(this);
        Intent i = getIntent();
        title = i.getStringExtra("title");
        titleText = i.getStringExtra("titilebar");
        page = i.getStringExtra("page");
        inspectContent = i.getStringExtra("inspectContent");

        titlebar();
        // The views bound above must exist before titlebar() and getData() use them.
        getData();

        // The Place, Item and Method sent to the detail screen are the same texts shown in the
        // row: maintain item, creation time and maintain content.
        listDjDaiban.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("title", title);
                i.putExtra("page", page);
                i.putExtra("titlename", titleText);
                i.putExtra("Place", list.get(position).get("Place").toString());
                i.putExtra("Item", list.get(position).get("Item").toString());
                i.putExtra("Method", list.get(position).get("Method").toString());
                i.setClass(RotationPlanItem.this, Item_wancheng_xiangqing.class);
                RotationPlanItem.this.startActivity(i);

            }
        });
    }

    /**
     * Turns null into "" and passes any other string through. Arguments wrapped in String.valueOf
     * are already non-null, because a null object becomes the text "null".
     */
    public String isString(String str) {
        if (str == null)
            return "";
        return str;
    }


    /**
     * Returns list right after enqueueing the request; the rows are posted later to the UI thread,
     * so the returned list has none from this call yet.
     */
    public List<Map<String, Object>> getData() {
        // Only the Place, Item and Method keys reach the three text views of workplan_list_item;
        // inspectMethod and inspectContent stay in the maps without being shown.
        adapter = new SimpleAdapter(this, list, R.layout.workplan_list_item, new String[]{"Place", "Item", "Method"},
                new int[]{R.id.tx1_workplan, R.id.tx2_workplan, R.id.tx3_workplan});
        listDjDaiban.setAdapter(adapter);
        url = Common.URL_IP + "/device/service/rest?api=api.device.rotation.plan.item.list.get&rotation_plan_id="
                + inspectContent + "&format=json";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RotationPlanItem.this, "加载失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // If the body is not a JSON object, the constructor throws and the catch only logs
                // it, leaving the list empty with no toast.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Only the getRotationPlanItemListResponse key is handled; JSON object keys
                    // are unique, so that branch runs at most once per response.
                    Iterator<?> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = String.valueOf(it.next());
                        if ("getRotationPlanItemListResponse".equals(key)) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("getRotationPlanItemListResponse");
                            JSONArray jsonArray = jsonObject1.getJSONArray("rotationPlanItemList");
                            // Just the first entry of rotationPlanItemList is used; an empty array
                            // throws JSONException from getJSONObject(0) and ends parsing in the
                            // catch.
                            JSONObject json1 = jsonArray.getJSONObject(0);
                            // Parsing the value's text again reveals whether rotationPlanItem is
                            // one object, giving one row, or an array, giving one row per element;
                            // any other type adds no rows.
                            Object json = new JSONTokener(json1.get("rotationPlanItem").toString()).nextValue();

                            if (json instanceof JSONObject) {
                                // The single item is deserialized into RotationPlanBean2 on the
                                // worker thread before the UI update is posted.
                                final JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("rotationPlanItem");
                                /**
                                 * 这是需要解析成javabean的json格式
                                 */
                                final RotationPlanBean2 rpb = new Gson().fromJson(jsontrue.toString(), RotationPlanBean2.class);
                                // Adding on the UI thread keeps list consistent with the adapter
                                // that reads it, and notifyDataSetChanged after the add makes the
                                // row appear.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("Place", isString(rpb.getMaintainItem()));
                                        map.put("Item", isString(rpb.getCreateTime()));
                                        map.put("Method", isString(rpb.getMaintainContent()));
                                        map.put("inspectMethod", isString(String.valueOf(rpb.getPlanItemStatus())));
                                        map.put("inspectContent", isString(String.valueOf(rpb.getRotationPlanId())));
                                        list.add(map);
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                            } else if (json instanceof JSONArray) {
                                /**
                                 * 这里的json是一个数组，所以要多次循环取数
                                 */
                                JSONArray jsonArray2 = json1.getJSONArray("rotationPlanItem");
                                // Gson needs the LinkedList<RotationPlanBean2> element type that
                                // the anonymous TypeToken subclass preserves, or it would not
                                // produce RotationPlanBean2 objects.
                                Type listType = new TypeToken<LinkedList<RotationPlanBean2>>() {
                                }.getType();
                                Gson gson = new Gson();
                                final LinkedList<RotationPlanBean2> rpb = gson.fromJson(jsonArray2.toString(), listType);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // All items are added first and the adapter is notified
                                        // once, so the ListView refreshes a single time per reply.
                                        for (int i = 0; i < rpb.size(); i++) {
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("Place", isString(rpb.get(i).getMaintainItem()));
                                            map.put("Item", isString(rpb.get(i).getCreateTime()));
                                            map.put("Method", isString(rpb.get(i).getMaintainContent()));
                                            map.put("inspectMethod", isString(String.valueOf(rpb.get(i).getPlanItemStatus())));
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
     * Sets the window flags and title bar style by API level. On 19–20 the status bar is
     * translucent; on 21 and up it is transparent and the layout extends under it. Below 19
     * nothing changes and immersive is false.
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
            // The two layout flags let content draw beneath the status bar, and the
            // system-bar-backgrounds flag is what lets setStatusBarColor apply.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Guarded by hasLollipop because setStatusBarColor only exists from API 21.
            window.setStatusBarColor(Color.TRANSPARENT);
            immersive = true;
        }
        titleBar.setImmersive(immersive);

        titleBar.setBackgroundColor(Color.parseColor("#13110E"));

        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to the activity that opened this list.
                RotationPlanItem.this.finish();
            }
        });

        titleBar.setTitle(titleText);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);

        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

    }

    /**
     * True from API 19. For example, SDK_INT 21 makes both checks true, so titlebar skips the
     * KitKat branch and takes the Lollipop one.
     */
    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }
}
