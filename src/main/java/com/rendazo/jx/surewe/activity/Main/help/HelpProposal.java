/*
 * Lets the user read earlier advice entries and submit a new one. onCreate binds views, reads
 * userId and memberAccount from the "config" SharedPreferences and posts to the advice.get
 * endpoint. That response is parsed on OkHttp's worker thread into list, and an adapter over list
 * is then created on the UI thread. The button posts the EditText text to advice.add only when it
 * is non-empty; on a response the field is cleared and the adapter, if any, refreshed. list and
 * simpleAdapter are the state shared by the two requests and the UI thread.
 */
package com.rendazo.jx.surewe.activity.Main.help;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.rendazo.jx.surewe.entity.HelpprososalBean;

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
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HelpProposal extends Activity {
    @Bind(R.id.add_content)
    EditText addContent;
    @Bind(R.id.btn_proposal)
    Button btnProposal;
    @Bind(R.id.listproposal)
    ListView listproposal;
    SimpleAdapter simpleAdapter;
    String userid, member_account;
    /**
     * Filled on the OkHttp worker thread and read by the adapter on the UI thread.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpproposal);
        ButterKnife.bind(this);
        titlebar();
        // Both values default to the empty string when not yet stored, and are sent as they are in
        // both requests.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        userid = sp.getString("userId", "");
        member_account = sp.getString("memberAccount", "");
        getProposals();
        btnProposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is rejected; text made only of spaces still passes and is
                // sent.
                if (addContent.getText().toString().isEmpty()) {
                    Toast.makeText(HelpProposal.this, "请先输入建议！", Toast.LENGTH_SHORT).show();
                } else {
                    commit();
                }
            }
        });
    }

    /**
     * Sends the current text as advice_content with the stored ids and asks for a JSON reply. The
     * call is asynchronous, so commit returns at once.
     */
    public void commit() {
        String url = Common.URL_IP+"/core/service/rest?api=api.core.member.advice.add";
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("user_id", userid).add("member_account", member_account).add("advice_content", addContent.getText().toString()).add("format", "json");
        RequestBody body = builder.build();
        final Request request = new Request.Builder().post(body).url(url).build();
        // onFailure does nothing, so a failed request leaves the typed text in the field.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // OkHttp calls onResponse on a worker thread, so view changes are posted to the UI
                // thread. Any response, whatever its HTTP status, clears the field.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addContent.setText("");
                        // simpleAdapter stays null until getProposals' response has been handled.
                        if (simpleAdapter != null) {
                            simpleAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads the member's advice entries. The reply is expected to hold
     * getMemberAdviceListResponse, with a memberAdviceList array whose first element carries
     * memberAdvice. A missing key or wrong type throws JSONException, which is printed, and then
     * no adapter is set.
     */
    public void getProposals() {
        String url = Common.URL_IP+"/core/service/rest?api=api.core.member.advice.get";
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("user_id", userid).add("member_account", member_account).add("format", "json");
        RequestBody body = builder.build();
        final Request request = new Request.Builder().post(body).url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and can be called only once per
                // response.
                String str = response.body().string();
                try {
                    JSONObject jobj = new JSONObject(str);
                    Iterator<String> it = jobj.keys();
                    // Only the getMemberAdviceListResponse key is parsed, so its rows are added
                    // once.
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        if ("getMemberAdviceListResponse".equals(key)) {
                            JSONObject jsonObject1 = jobj.getJSONObject("getMemberAdviceListResponse");
                            JSONArray jsonArray = jsonObject1.getJSONArray("memberAdviceList");
                            // Only element 0 of memberAdviceList is read; any later elements are
                            // ignored.
                            JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                            // "memberAdvice" is either a single object or an array of objects
                            Object json = new JSONTokener(jsonObject2.get("memberAdvice").toString()).nextValue();
                            // A single entry is parsed by Gson into one HelpprososalBean and
                            // becomes one row.
                            if (json instanceof JSONObject) {
                                JSONObject jsontrue = jsonArray.
                                        getJSONObject(0).getJSONObject("memberAdvice");
                                Gson gson = new Gson();
                                HelpprososalBean cb = gson.fromJson(jsontrue.toString(), HelpprososalBean.class);
                                // "title" holds the creation time and "time" holds the advice
                                // text. The adapter maps title to R.id.cretime and time to
                                // R.id.content.
                                String title = isString(cb.getCreateTime());
                                Map<String, Object> m = new HashMap<String, Object>();
                                m.put("title", title);
                                m.put("time", isString(cb.getAdviceContent()));
                                list.add(m);
                            } else if (json instanceof JSONArray) {
                                // A TypeToken gives Gson the full LinkedList<HelpprososalBean>
                                // type that generic erasure would otherwise hide; each bean
                                // becomes one row, in array order.
                                JSONArray jsonArray2 = jsonObject2.getJSONArray("memberAdvice");
                                Type listType = new TypeToken<LinkedList<HelpprososalBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                LinkedList<HelpprososalBean> cb = gson.fromJson(jsonArray2.toString(), listType);
                                for (int i = 0; i < cb.size(); i++) {
                                    Map<String, Object> m = new HashMap<String, Object>();
                                    String title = isString(cb.get(i).getCreateTime());
                                    m.put("title", title);
                                    m.put("time", isString(cb.get(i).getAdviceContent()));
                                    list.add(m);
                                }
                            }
                            // The adapter is built only after every row of this response has been
                            // added, and on the UI thread because setAdapter touches the view.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    simpleAdapter = new SimpleAdapter(HelpProposal.this, list, R.layout.helpprososal_item, new String[]{"title", "time"}, new int[]{R.id.cretime, R.id.content});
                                    listproposal.setAdapter(simpleAdapter);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns "" for null and the input otherwise, so each row holds a string rather than null.
     */
    public String isString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * API 19 and 20 get FLAG_TRANSLUCENT_STATUS; API 21 and later clear the translucent flags, lay
     * out behind the bars and paint the status bar transparent. Either way translucent ends true
     * and is passed to TitleBar.setImmersive; below API 19 it stays false.
     */
    public void titlebar() {
        boolean translucent = false;
        if (hasKitKat() && !hasLollipop()) {
            translucent = true;
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            translucent = true;
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setImmersive(translucent);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitle("用户建议");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }

    /**
     * Both helpers compare the running SDK level; hasKitKat() && !hasLollipop() is true for API 19
     * and 20 only.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
