/*
 * Shows one forum post with its images and its list of answers, and lets the user open the reply
 * and question screens. onCreate reads "str" and "forumId" from the launching intent, styles the
 * title bar, then calls getData. getData posts forumId to a REST endpoint through OkHttp and
 * parses the reply on OkHttp's background thread. All view changes are handed to runOnUiThread:
 * the first entry fills the header, the image grid and the ids that the reply button forwards, and
 * the second entry rebuilds listBean through addItem. getData runs again from onRestart, and when
 * the reply screen returns result code 2 for request code 2.
 */
package com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.adapter.technicaldetailAdapter.TestGridViewAdapter;
import com.rendazo.jx.surewe.adapter.technicaldetailAdapter.TestListViewAdapter;
import com.rendazo.jx.surewe.entity.ForuDetailBean;
import com.rendazo.jx.surewe.entity.TechnicalItemBean;
import com.rendazo.jx.surewe.other.BitImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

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

public class Technicaldetail extends Activity{
    /**
     * Shows the image addresses held in urlpath, and a tap opens the tapped address in
     * BitImageView.
     */
    GridView item_gridview;

    private ListView listview;
    /**
     * Rows for the answer list, changed only inside runOnUiThread callbacks and in onDestroy, so
     * the adapter never reads it while another thread changes it.
     */
    private List<TechnicalItemBean> listBean;

    private TestListViewAdapter listViewAdapter;
    TestGridViewAdapter gridViewAdapter;

    /**
     * These four fields stay null until ButterKnife.bind(this) runs in onCreate.
     */
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.datetime)
    TextView datetime;
    @Bind(R.id.btn_hui)
    Button btnhui;
    ImageView mCollectView;
    RelativeLayout rela;

    String forumId;
    /**
     * forum_id, createId and createName are copied from the response, so they stay null until a
     * load succeeds, and the reply button forwards nulls before that.
     */
    String forum_id;
    String createId;
    String createName;
    /**
     * Holds one address per image for the latest load and is the same list handed to the grid
     * adapter, so a grid position indexes it directly.
     */
    ArrayList<String> urlpath;
    /**
     * The label passed in by the launching screen; it is forwarded to Tijiao and compared with
     * "我的发布" by the title bar action.
     */
    String str;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before any view is used. The first load starts in
        // getData() and its callbacks write to these views.
        setContentView(R.layout.technicadetail);
        ButterKnife.bind(this);
        // Created before getData() so the UI-thread callbacks always find a list to clear and
        // refill.
        listBean = new ArrayList<TechnicalItemBean>();
        Intent i=getIntent();
        // str and forumId must be read before titlebar() and getData(), which both use them.
        str=i.getStringExtra("str");
        forumId=i.getStringExtra("forumId");
        listview= (ListView) findViewById(R.id.listview);
        item_gridview = (GridView)findViewById(R.id.item_gridview);
        rela= (RelativeLayout) findViewById(R.id.rl_grid);
        titlebar();
        getData();

        // position indexes urlpath directly because the grid adapter was built from that same
        // list.
        item_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.putExtra("image",urlpath.get(position).toString());
                intent.setClass(Technicaldetail.this,BitImageView.class);
                startActivity(intent);
            }
        });
        // Opens Tijiao in reply mode (title "1") with the post's ids, using request code 2 so that
        // onActivityResult can reload the answers afterwards.
        btnhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent();
                i.putExtra("title","1");
                i.putExtra("forum_id",forum_id);
                i.putExtra("createId",createId);
                i.putExtra("createName",createName);
                i.putExtra("str",str);
                i.setClass(Technicaldetail.this,Tijiao.class);
                startActivityForResult(i, 2);

            }
        });
    }
    /**
     * Reloads whenever the activity comes back from the stopped state, which also covers the
     * question screen opened with request code 1, a code onActivityResult ignores.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Main", "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Only the reply flow, request code 2 with result code 2, triggers a reload here.
        if(resultCode==2&&requestCode==2)
            getData();
    }
    /**
     * Sends forumId and format=json as a form POST with a new OkHttpClient, and returns at once
     * because enqueue runs the call in the background.
     */
    public void getData(){
        String url=Common.URL_IP+"/core/service/rest?api=api.core.forumanswer.by.list";
        OkHttpClient client=new OkHttpClient();
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("forumId",forumId)
                .add("format","json");

        RequestBody body=builder.build();
        final Request request=new Request.Builder()
                .post(body)
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for all of the parsing
                // below.
                String str = response.body().string();
                    try {
                        // The expected shape is apiResponseData.obj[0].entry, with entry[0].forum
                        // holding the post and entry[1].list holding the answers; a missing key
                        // throws JSONException, which the outer catch logs while skipping all
                        // later steps.
                        JSONObject json = new JSONObject(str);
                        JSONObject apiResponseData = json.getJSONObject("apiResponseData");
                        JSONArray obj = apiResponseData.getJSONArray("obj");
                        JSONObject ij = obj.getJSONObject(0);
                        final JSONArray entry = ij.getJSONArray("entry");
                        JSONObject param = entry.getJSONObject(0);
                        final JSONObject json2 = param.getJSONObject("forum");
                        // json2 is final so that the UI-thread Runnable can read it after
                        // onResponse has moved on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The dot is escaped, so the split happens at each literal
                                    // "0.0": "a.jpg0.0b.jpg" gives "a.jpg" and "b.jpg", and each
                                    // part is then prefixed with a fixed base address.
                                    String[] ing=json2.optString("ingUrls").split("0\\.0");
                                    if(json2.optString("ingUrls").toString().equals(null) || json2.optString("ingUrls").toString().equals("")){
                                        // optString returns "" for a missing key, so a post
                                        // without images hides the whole grid container.
                                        rela.setVisibility(View.GONE);
                                    }else {
                                        urlpath = new ArrayList<String>();
                                        for (String i:ing){
                                            Collections.addAll(urlpath,"http://res.media-host.example/"+i);
                                        }
                                        gridViewAdapter = new TestGridViewAdapter(Technicaldetail.this, urlpath);
                                        item_gridview.setAdapter(gridViewAdapter);
                                    }

                                    // getString throws if a key is missing, and any field after
                                    // the failing one keeps its previous text.
                                    createId=json2.getString("createId");
                                    createName=json2.getString("createName");
                                    forum_id=json2.getString("forumId");
                                    titleName.setText(json2.getString("forumTitle"));
                                    num.setText(json2.getString("count"));
                                    datetime.setText(json2.getString("createDate"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // This is read on the background thread straight after the header Runnable
                        // is posted, so the header update and the answer update run as separate UI
                        // tasks.
                        JSONObject param2 = entry.getJSONObject(1);
                        JSONArray list = param2.getJSONArray("list");
                        Log.e("-2 -->", list.toString().replace("[", "").replace("]", ""));
                        if (list.toString().replace("[", "").replace("]", "").equals("") && list.toString().replace("[", "").replace("]", "") == "") {

                            Log.e("-5 -->", "44444444444444444444444");
                        } else {
                            JSONObject param3 = list.getJSONObject(0);
                            // forumAnswer is either a single object or an array of answers
                            Object forumAnswer = new JSONTokener(param3.get("forumAnswer").toString()).nextValue();

                            // A single answer object becomes one row numbered "1".
                            if (forumAnswer instanceof JSONObject) {
                                JSONObject json3 = param3.getJSONObject("forumAnswer");

                                String url = json3.optString("ingUrls");
                                // isString turns a null into "" so that no bean field is ever
                                // null.
                                String answerText = isString(json3.optString("answerText"));
                                String time = isString(json3.optString("createDate"));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cleared and refilled here, on the UI thread, so each
                                        // load replaces the rows the adapter shows.
                                        listBean.clear();
                                        addItem(String.valueOf(1), answerText, time, url);
                                        listViewAdapter = new TestListViewAdapter(Technicaldetail.this,listBean);
                                        listview.setAdapter(listViewAdapter);
                                        // The toast shows a 1-based position: tapping the first
                                        // row reports item 1.
                                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                            @Override
                                                                            public void onItemClick(AdapterView<?> arg0,View arg1, int arg2, long arg3) {
                                                                                Toast.makeText(Technicaldetail.this,"点击了第" + (arg2+1) + "项" , Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }
                                        );
                                    }
                                });

                            } else if (forumAnswer instanceof JSONArray) {
                                // The TypeToken keeps the generic type LinkedList<ForuDetailBean>,
                                // so Gson builds typed beans instead of raw maps.
                                JSONArray json3 = param3.getJSONArray("forumAnswer");
                                //使用Gson解析
                                Type listType = new TypeToken<LinkedList<ForuDetailBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                LinkedList<ForuDetailBean> fdb = gson.fromJson(json3.toString(), listType);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listBean.clear();
                                        // Rows are numbered from 1: three answers get "1", "2" and
                                        // "3" in their username slot.
                                        for (int i = 0; i < fdb.size(); i++) {
                                            addItem(String.valueOf(i+1),isString(fdb.get(i).getAnswerText()),isString(fdb.get(i).getCreateDate()),isString(fdb.get(i).getIngUrls()));
                                        }
                                        listViewAdapter = new TestListViewAdapter(Technicaldetail.this,listBean);
                                        listview.setAdapter(listViewAdapter);
                                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                            @Override
                                                                            public void onItemClick(AdapterView<?> arg0,View arg1, int arg2, long arg3) {

                                                                            }
                                                                        }
                                        );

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
     * Stores the row number in username, the answer text in content, the date in time and the
     * image string in images, then appends the row; callers clear listBean first and call this
     * only on the UI thread.
     */
    public void addItem(String num,String title,String date,String img){
        TechnicalItemBean bean;
        bean=new TechnicalItemBean();
        bean.setUsername(num);
        bean.setContent(title);
        bean.setTime(date);
        bean.setImages(img);
        listBean.add(bean);
    }
    /**
     * Returns "" for null and otherwise returns the input unchanged.
     */
    public String isString(String str){
        if(str==null)
            str="";
        return str;
    }
    /**
     * immersive is true only when one of the two status-bar branches runs, that is on KitKat and
     * later, and it is handed to TitleBar.setImmersive. On API 19–20 the status bar is made
     * translucent, and on API 21 and later the layout extends under a transparent status bar.
     */
    public void titlebar(){
        //------------title----样式实现=======
        boolean immersive = false;
        // Android 4.4设置透明状态栏，使UI内容铺到状态栏区域
        if (hasKitKat() && !hasLollipop()) {
            //使用状态栏背景图片之前必须设置为沉浸式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            immersive = true;
            // Android 5.0开始直接设置状态栏的颜色
        } else if (hasLollipop()) {
            //改变状态栏颜色
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets the content draw behind the status bar, and LAYOUT_STABLE
            // keeps the insets fixed while the bars change.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // This flag is needed for setStatusBarColor on the next line to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            immersive = true;
        }

        // 初始化标题栏
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setImmersive(immersive);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setTitleSize(30);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getIntent();
        titleBar.setTitle("详情");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
        // The action is refused when the screen was opened as "我的发布"; otherwise it opens Tijiao in
        // question mode (title "2") with request code 1.
        mCollectView = (ImageView)titleBar.addAction(new TitleBar.ImageAction(R.mipmap.tiwen) {
            @Override
            public void performAction(View view) {
                if(str.equals("我的发布")){
                    Toast.makeText(Technicaldetail.this, "我的发布不能提问！", Toast.LENGTH_SHORT).show();
                }else {
                    Intent i=new Intent();
                    i.putExtra("title","2");
                    i.putExtra("str",str);
                    i.setClass(Technicaldetail.this,Tijiao.class);
                    startActivityForResult(i, 1);
                }

           }
        });
    }
    /**
     * True from API 19; together with !hasLollipop() it picks out API 19–20 only.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list the adapter was given, after the framework's teardown has run.
        listBean.clear();
    }
}
