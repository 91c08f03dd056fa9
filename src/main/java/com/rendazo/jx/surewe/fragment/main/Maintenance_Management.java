/*
 * Shows a server-side forum list in a `ListView` and switches it between three tabs held in a
 * radio group. Each tab change or search stores the tab label in `currentTab`, then `getData`
 * picks an adapter, posts a form request and, on the UI thread, refills `listItem` and notifies
 * that adapter. Both adapters read the same shared `listItem`, so only one of them can be attached
 * at a time. On the "我的发布" tab, rows can be swiped open for deletion, and `sets` tracks which rows
 * are open. The title bar action opens a compose screen for a result, and `onActivityResult`
 * reloads the list when it returns.
 */
package com.rendazo.jx.surewe.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Technicaldetail;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Tijiao;
import com.rendazo.jx.surewe.entity.ForumListBean;
import com.rendazo.jx.surewe.ui.SwipeListLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Maintenance_Management extends Activity {


    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.fault_query)
    EditText faultQuery;
    @Bind(R.id.btn_fault_query)
    Button btnFaultQuery;
    @Bind(R.id.home_attention)
    RadioButton homeAttention;
    @Bind(R.id.home_hot)
    RadioButton homeHot;
    @Bind(R.id.home_new)
    RadioButton homeNew;

    @Bind(R.id.list_jiaoliu)
    ListView listJiaoliu;
    /**
     * Replaced by a fresh instance on each `getData` call for the tabs other than "我的发布", and also
     * inside the scroll listener; `onStart` and `onActivityResult` notify whichever instance is
     * current.
     */
    SimpleAdapter simAdapter;
    ImageView mCollectView;
    SharedPreferences preferences;
    /**
     * Read from the "mamberid" preference key and later parsed as an int; it is sent as the
     * `memberId` form field when the "我的发布" tab loads.
     */
    String memberId;
    /**
     * Shared rows for both adapters; each map holds "forumTitle" and "forumId" as strings.
     * Responses clear and refill it on the UI thread, and the delete handler removes entries from
     * it by position.
     */
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();

    /**
     * Swipe rows that reported being opened; entries are closed and dropped when another row
     * opens, or when the list is touch-scrolled on the "我的发布" tab.
     */
    private Set<SwipeListLayout> sets = new HashSet();
    /**
     * Created once and reattached on every "我的发布" load, unlike `simAdapter`.
     */
    ListAdapter listAdapter = new ListAdapter();

    /**
     * Holds the label text of the checked radio button and is compared by exact string against
     * "维修", "备件交流" and "我的发布". That comparison chooses the adapter, the request field, the parse
     * branch and whether the compose action is allowed.
     */
    String currentTab = "维修";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tyechnicalexchange);


        // Every `@Bind` field is null until this runs, so it must precede `titlebar()`,
        // `initView()` and `getData`, which all touch bound views.
        ButterKnife.bind(this);
        // 与技术交流共用布局，第三个页签在此为"我的发布"
        homeNew.setText("我的发布");

        titlebar();

        initView();

        // The first load runs before memberId is read from preferences. This is only valid while
        // the initial tab is not "我的发布", which is the one path that uses memberId.
        getData(0, "");

        preferences = getSharedPreferences("config", MODE_PRIVATE);
        memberId = preferences.getString("mamberid", "");
        //点击切换
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // A tap that changes the selection also reaches the click listeners set in `initView`
            // on the same buttons, so such a tap starts two requests for the same tab.
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // currentTab must be updated before getData, because getData picks the adapter and
                // the request field from it.
                RadioButton checkedButton = (RadioButton) findViewById(rg.getCheckedRadioButtonId());
                currentTab = checkedButton.getText().toString();
                Log.e("--->", checkedButton.getText().toString());

                // Maps the checked button to the `getData` state argument: `home_attention` sends
                // status 0, `home_hot` sends status 1, and `home_new` sends the parsed `memberId`.
                // Each of these loads uses an empty title.
                switch (checkedId) {
                    case R.id.home_attention:
                        getData(0, "");

                        break;

                    case R.id.home_hot:
                        getData(1, "");


                        break;

                    case R.id.home_new:
                        // Emptying `listItem` before the request leaves the newly attached swipe
                        // adapter with no rows until the response refills the list.
                        listItem.clear();
                        getData(Integer.parseInt(memberId), "");

                        break;

                    default:
                        break;
                }

                Log.i("123", currentTab);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // This relies on getData having already run in onCreate, since that is where simAdapter is
        // first assigned.
        simAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("Main", "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Only a return from the compose screen, which is launched with request code 1 in
        // `titlebar`, carrying result code 2 triggers a reload.
        if (resultCode == 2 && requestCode == 1) {
            Log.i("radio", String.valueOf(data.getIntExtra("return", 0)));

            simAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
            // The int extra "return" becomes the state argument; if the extra is absent it
            // defaults to 0. The notifications just above only redraw the current rows, and the
            // reload notifies again once its response arrives.
            getData(data.getIntExtra("return", 0), "");
        }

    }


    /**
     * Picks the status-bar treatment by API level. At API 19–20 the first branch makes the status
     * bar translucent; at 21 and above the window draws a transparent status bar under full-screen
     * layout. Below 19, `isImmersive` stays false. The title bar is then styled, and its left text
     * finishes the activity.
     */
    public void titlebar() {
        boolean isImmersive = false;
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        } else if (hasLollipop()) {
            isImmersive = true;
            Window window = getWindow();
            // The translucent flags are cleared because `setStatusBarColor` only takes effect on a
            // window that draws its own system bar backgrounds without `FLAG_TRANSLUCENT_STATUS`.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

        }

        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setTitle("技术交流");
        titleBar.setTitleSize(20);
        titleBar.setLeftText("返回");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

        // The action refuses to run on the "我的发布" tab. On the other tabs it starts `Tijiao` with
        // request code 1, passing the tab label, `memberId` and a "title" extra of "2"; the result
        // comes back through `onActivityResult`.
        mCollectView = (ImageView) titleBar.addAction(new TitleBar.ImageAction(R.mipmap.tiwen) {

            @Override
            public void performAction(View view) {

                if (currentTab.equals("我的发布")) {
                    Toast.makeText(Maintenance_Management.this, "我的发布不能提问！", Toast.LENGTH_SHORT).show();

                } else {
                    Intent i = new Intent();
                    i.putExtra("str", currentTab);
                    i.putExtra("mamberid", memberId);
                    i.putExtra("title", "2");
                    i.setClass(Maintenance_Management.this, Tijiao.class);
                    startActivityForResult(i, 1);
                }
            }
        });

    }


    /**
     * This is also true on Lollipop and later, which is why the first branch in `titlebar` also
     * requires `!hasLollipop()`.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    /**
     * Wires the three tab buttons and the search button. Each one computes the state argument the
     * same way `onCheckedChanged` does, except that the search passes the typed text as the title
     * filter.
     */
    private void initView() {

        homeAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(0, "");

            }
        });
        homeHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(1, "");

            }
        });
        homeNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Integer.parseInt throws NumberFormatException unless memberId is a decimal
                // integer.
                getData(Integer.parseInt(memberId), "");

            }
        });
        // Sends the typed text as `forumTitle` with the state for the current tab. If `currentTab`
        // matches none of the three labels, no request is made, but the field is still cleared.
        btnFaultQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String query = faultQuery.getText().toString();

                if (currentTab.equals("维修")) {

                    getData(0, query);


                } else if (currentTab.equals("备件交流")) {
                    getData(1, query);

                } else if (currentTab.equals("我的发布")) {
                    getData(Integer.parseInt(memberId), query);

                }
                // The query string was already copied into the request above, so clearing the
                // input here does not affect the pending call.
                faultQuery.setText(null);
            }
        });

    }

    /**
     * `state` is a status filter on the "维修" and "备件交流" tabs and a member id on "我的发布";
     * `forumTitle` is a title filter, which may be empty. For example, on "备件交流" with state 1 and
     * "" the form posts `forumTitle=""`, `status="1"`, `format="json"`.
     */
    public void getData(int state, String forumTitle) {

        if (!currentTab.equals("我的发布")) {
            // A new adapter is bound to the same `listItem` each time, so rows loaded earlier
            // appear at once until the response replaces them.
            simAdapter = new SimpleAdapter(this, listItem,
                    R.layout.knowledge_list_item,
                    new String[]{"forumTitle"},
                    new int[]{R.id.tx_knowledge});
            listJiaoliu.setAdapter(simAdapter);

            // Opens `Technicaldetail` for the tapped row, passing that row's "forumId" and the
            // current tab label.
            listJiaoliu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent i = new Intent();
                    i.putExtra("str", currentTab);
                    i.putExtra("forumId", listItem.get(position).get("forumId").toString());
                    i.setClass(Maintenance_Management.this, Technicaldetail.class);
                    startActivity(i);
                }
            });


        } else {


            listJiaoliu.setAdapter(listAdapter);

            // This listener is only ever set here and is never removed, so it stays on the list
            // after switching tabs. That is why the adapter chosen below checks `currentTab`
            // again. On a touch scroll while any swipe row is open, it closes those rows, reloads
            // own posts and rebuilds `simAdapter`.
            listJiaoliu.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

                            if (sets.size() > 0) {
                                for (SwipeListLayout s : sets) {
                                    s.setStatus(SwipeListLayout.Status.Close, true);
                                    sets.remove(s);
                                }

                                getData(Integer.parseInt(memberId), "");
                                simAdapter = new SimpleAdapter(Maintenance_Management.this, listItem,
                                        R.layout.knowledge_list_item,
                                        new String[]{"forumTitle"},
                                        new int[]{R.id.tx_knowledge});
                                listJiaoliu.setAdapter(currentTab.equals("我的发布") ? listAdapter : simAdapter);

                            }
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

        }
        String url = Common.URL_IP + "/core/service/rest?api=api.core.forum.by.list";
        // A new client is built for each request; the call runs asynchronously through `enqueue`.
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The only difference between the tabs is the field name: `status` for the filtered tabs
        // and `memberId` for "我的发布".
        if (!currentTab.equals("我的发布")) {
            builder.add("forumTitle", forumTitle)
                    .add("status", String.valueOf(state)).add("format", "json");
        } else {
            builder.add("forumTitle", forumTitle)
                    .add("memberId", String.valueOf(state)).add("format", "json");

        }

        RequestBody body = builder.build();
        Request request = new Request.Builder().post(body).url(url).build();
        // `onFailure` does nothing, so a network error leaves `listItem` and the list as they
        // were.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread; only the resulting string is
                // handed to the UI thread.
                final String string = response.body().string();


                // `currentTab` is read when the response arrives, not when the request was sent,
                // so a tab switch in between sends the rows to the other tab's adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        try {
                            if (!currentTab.equals("我的发布")) {


                                // Expects `{"apiResponseData":{"obj":[{"forum":...}]}}` and uses
                                // only the first element of "obj". An empty "obj" leaves the list
                                // unchanged; a missing key throws `JSONException`, which is caught
                                // below.
                                JSONObject jsonstr = new JSONObject(string);
                                JSONObject jobject = jsonstr.getJSONObject("apiResponseData");
                                JSONArray jsonArray = jobject.getJSONArray("obj");
                                if (jsonArray.length() > 0) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(0);


                                    // Re-tokenizing the text of "forum" shows whether it holds a
                                    // single object or an array; the two shapes are mapped
                                    // separately, and any other value is ignored.
                                    Object json = new JSONTokener(jsonObject2.get("forum").toString()).nextValue();
                                    if (json instanceof JSONObject) {

//                                    forum  的类型是 JSONObject
                                        JSONObject jsontrue = jsonObject2.getJSONObject("forum");

                                        final ForumListBean flb = new Gson().fromJson(jsontrue.toString(), ForumListBean.class);
                                        // This code already runs on the UI thread, so
                                        // `runOnUiThread` executes the block immediately.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                listItem.clear();
                                                Map<String, Object> m = new HashMap<String, Object>();
                                                // `isString` turns a null title into "" so the
                                                // adapter and the click handlers' `toString()` calls
                                                // never see null.
                                                m.put("forumTitle", isString(flb.getForumTitle()));
                                                m.put("forumId", isString(String.valueOf(flb.getForumId())));
                                                listItem.add(m);
                                                simAdapter.notifyDataSetChanged();
                                            }
                                        });


                                    } else if (json instanceof JSONArray) {
//                                    forum 的类型为 JSONArray
                                        JSONArray jsonarry = jsonObject2.getJSONArray("forum");
                                        Type listType = new TypeToken<LinkedList<ForumListBean>>() {
                                        }.getType();
                                        Gson gson = new Gson();
                                        final LinkedList<ForumListBean> flb = gson.fromJson(jsonarry.toString(), listType);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listItem.clear();

                                                // Each bean becomes one row, in the order the array
                                                // lists them.
                                                for (int i = 0; i < flb.size(); i++) {
                                                    Map<String, Object> m = new HashMap<String, Object>();
                                                    m.put("forumTitle", isString(flb.get(i).getForumTitle()));
                                                    m.put("forumId", isString(String.valueOf(flb.get(i).getForumId())));
                                                    listItem.add(m);
                                                }

                                                simAdapter.notifyDataSetChanged();

                                            }
                                        });


                                    }

                                }
                            } else {


                                // Parses the same response shape as the branch above; the only
                                // difference is that it notifies `listAdapter` instead of
                                // `simAdapter`.
                                JSONObject jsonstr = new JSONObject(string);
                                JSONObject jobject = jsonstr.getJSONObject("apiResponseData");
                                JSONArray jsonArray = jobject.getJSONArray("obj");
                                if (jsonArray.length() > 0) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(0);


                                    Object json = new JSONTokener(jsonObject2.get("forum").toString()).nextValue();
                                    if (json instanceof JSONObject) {

//                                    forum  的类型是 JSONObject
                                        JSONObject jsontrue = jsonObject2.getJSONObject("forum");
                                        final ForumListBean flb = new Gson().fromJson(jsontrue.toString(), ForumListBean.class);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                listItem.clear();
                                                Map<String, Object> m = new HashMap<String, Object>();
                                                m.put("forumTitle", isString(flb.getForumTitle()));
                                                m.put("forumId", isString(String.valueOf(flb.getForumId())));
                                                listItem.add(m);
                                                listAdapter.notifyDataSetChanged();
                                            }
                                        });


                                    } else if (json instanceof JSONArray) {
//                                    forum 的类型为 JSONArray
                                        JSONArray jsonarry = jsonObject2.getJSONArray("forum");
                                        Type listType = new TypeToken<LinkedList<ForumListBean>>() {
                                        }.getType();
                                        Gson gson = new Gson();
                                        final LinkedList<ForumListBean> flb = gson.fromJson(jsonarry.toString(), listType);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listItem.clear();

                                                for (int i = 0; i < flb.size(); i++) {
                                                    Map<String, Object> m = new HashMap<String, Object>();
                                                    m.put("forumTitle", isString(flb.get(i).getForumTitle()));
                                                    m.put("forumId", isString(String.valueOf(flb.get(i).getForumId())));
                                                    listItem.add(m);
                                                }

                                                listAdapter.notifyDataSetChanged();

                                            }
                                        });


                                    }

                                }
                            }
                        } catch (JSONException e) {
                            // Malformed or differently shaped JSON is only logged; rows already
                            // cleared or added before the exception stay as they are.
                            e.printStackTrace();
                        }

                    }
                });

            }
        });
    }

    /**
     * Shows the id in a toast, then posts it to the delete endpoint. The response body is read and
     * discarded, and failures are ignored. The caller removes the row locally without waiting for
     * the server.
     */
    public void deleteMyRelease(String forumId) {
        Toast.makeText(this, forumId, Toast.LENGTH_SHORT).show();
        String url = Common.URL_IP + "/core/service/rest?api=api.core.forum.by.del";
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("forumId", forumId)
                .add("format", "json");
        RequestBody body = builder.build();
        Request request = new Request.Builder().post(body).url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().string();
            }
        });
    }


    /**
     * Returns "" for null and otherwise returns the argument unchanged; for example,
     * `isString(null)` gives "" and `isString("a")` gives "a".
     */
    public String isString(String string) {
        if (string == null) {
            string = "";
            return string;
        }
        return string;
    }

    /**
     * Swipeable row adapter for the "我的发布" tab. It reads `listItem` directly and uses the position
     * as the item id.
     */
    class ListAdapter extends BaseAdapter {


        @Override
        public int getCount() {

            return listItem.size();
        }

        @Override
        public Object getItem(int position) {
            return listItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A layout is inflated only when there is no recycled view to reuse; the lookups
                // below run on every call.
                convertView = LayoutInflater.from(Maintenance_Management.this).inflate(R.layout.slip_list_item, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_name.setText(listItem.get(position).get("forumTitle").toString());
            final SwipeListLayout sll_main = (SwipeListLayout) convertView.findViewById(R.id.sll_main);
            TextView tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);

            // A new listener is attached on each bind, tied to this row's `SwipeListLayout`, so
            // `sets` records the actual layout instance being opened.
            sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(sll_main));
            // `position` is captured per bind, and the handler is re-set each time a view is
            // reused, so the captured position tracks the row currently shown.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.putExtra("str", currentTab);
                    i.putExtra("forumId", listItem.get(position).get("forumId").toString());
                    i.setClass(Maintenance_Management.this, Technicaldetail.class);
                    startActivity(i);
                }
            });
            // The "forumId" is read before `listItem.remove(position)`, so the delete request
            // targets the tapped row; reversing the order would send the next row's id.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteMyRelease(listItem.get(position).get("forumId").toString());
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    listItem.remove(position);
                    listAdapter.notifyDataSetChanged();
                }
            });

            notifyDataSetChanged();
            return convertView;
        }
    }

    /**
     * Keeps `sets` in step with swipe state: an opening row first closes the rows already recorded
     * and then records itself, while any other status removes the row from the set.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                // The `contains` check means a close event for a row that was never recorded
                // leaves `sets` unchanged.
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        /**
         * The animation-start callbacks do nothing here; only `onStatusChanged` affects `sets`.
         */
        @Override
        public void onStartCloseAnimation() {
        }

        @Override
        public void onStartOpenAnimation() {
        }
    }


}
