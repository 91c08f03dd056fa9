/*
 * Shows detail rows for a machine or part in a list, with an image and a left drawer whose WebView
 * hosts a local HTML menu. onCreate copies machine fields from the launching intent, then runs
 * titlebar, init and setview; the title bar action pushes menudata and the session key into the
 * page and toggles the drawer. When the page calls AndroidToast.show with a chosen element, imgId
 * and data start two asynchronous OkHttp chains: one resolves a document to an image and loads it,
 * the other replaces the list rows. Callbacks parse off the UI thread and touch views only through
 * runOnUiThread.
 */
package com.rendazo.jx.surewe.fragment.yiyd.BeiJianXinxi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.login.login;
import com.rendazo.jx.surewe.entity.BeiJianXinxiBean;
import com.rendazo.jx.surewe.entity.ImageBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BeiJianXinxi extends Activity {
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.img1)
    ImageView mPhotoView;
    @Bind(R.id.beijjianxinxi)
    ListView beijjianxinxi;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.drawerWebView)
    WebView webView;
    String title;
    String s;
    /**
     * menudata is the raw JSON text later sent to the drawer page; imgurl is written in the imgURL
     * network callback and read by the runnable that callback posts.
     */
    String menudata,imgurl;
    String elementId, docId;
    /**
     * Machine details from the launching intent; _id decides whether init shows them, machine_code
     * also fills a row in data, and jizu becomes a path segment of the image URL.
     */
    String machine_code,machine_organization_name, use_area, use_place, machine_type, property_code, global_code, machine_status, _id,jizu;
    /**
     * Rows backing the list adapter; each map holds "titleKey" and "titleVaule", which the adapter
     * maps to R.id.key and R.id.value. data replaces this field with a new list on every call.
     */
    List<Map<String, Object>> list = new ArrayList<>();
    SimpleAdapter sim;
    Handler handler = null;
    /**
     * Opened when the title bar action runs, to read the stored session key.
     */
    private SharedPreferences sp;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shebeilvli);
        // Must follow setContentView so the bound views exist, and must precede titlebar, init and
        // setview, which all use them.
        ButterKnife.bind(this);
        handler = new Handler();
        Intent i = getIntent();
        title = i.getStringExtra("title");
        menudata = i.getStringExtra("menudata");
        machine_code = i.getStringExtra("machine_code");
        machine_organization_name = i.getStringExtra("machine_organization_name");
        use_area = i.getStringExtra("use_area");
        use_place = i.getStringExtra("use_place");
        machine_type = i.getStringExtra("machine_type");
        property_code = i.getStringExtra("property_code");
        global_code = i.getStringExtra("global_code");
        machine_status = i.getStringExtra("machine_status");
        _id = i.getStringExtra("_id");
        jizu=i.getStringExtra("jizu");
        // Blocks swiping the drawer open, so it opens only through the title bar action.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        titlebar();
        init();
        setview();


    }
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void setview() {
        WebSettings webSettings=webView.getSettings();
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);//缩放按钮去除掉
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        //直接加载路径，这里是直接加载本地路径
        webView.loadUrl("file:///android_asset/android_menu.html");
        /**
         * 关闭内置缩放控件
         */
        webView.getSettings().setBuiltInZoomControls(false);
        //设置在webview中弹出
        webView.getSettings().setSupportMultipleWindows(true);
        //自适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        /**
         * 加载进度
         */
        class HarlanWebChromeClient extends WebChromeClient {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Looked up from the activity layout on every progress call; the bar is hidden at
                // 100 and nothing here shows it again.
                ProgressBar loadingProgress = (ProgressBar) findViewById(R.id.loadingProgress);
                //设定进度
                loadingProgress.setProgress(progress);
                //如果加载完成，设置进度条不显示
                if (progress == 100) {
                    loadingProgress.setVisibility(ProgressBar.GONE);
                }

                super.onProgressChanged(view, progress);
            }
            /**
             * 进行提示
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Every alert shows two toasts; only the session-timeout message also opens the
                // login activity, and this activity is left open behind it.
                Toast.makeText(getApplicationContext(), message + ",-----123", Toast.LENGTH_LONG).show();
                Toast.makeText(BeiJianXinxi.this,message,Toast.LENGTH_SHORT).show();
                if ("用户超时，请重新登录！".equals(message)) {
                    //这个时候让用户跳转登陆界面
                    Intent i = new Intent();
                    i.setClass(BeiJianXinxi.this, login.class);
                    startActivity(i);
                }
                Log.d("--->", "弹出了提示框");
                // Confirming the result and returning true marks the alert as handled, so no
                // system dialog appears and the page's alert call returns.
                result.confirm();
                return true;
            }
        };
        webView.setWebChromeClient(new HarlanWebChromeClient());
        /**
         * 很多时候我们打开web链接是跳转到自己的webview中进行操作的，而不是跳转到系统浏览器当中。所以这个时候我们需要用到下面的方法
         */
        class HarlanWebViewClient extends WebViewClient {
            /**
             * 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation in this same WebView and returns true, so links never
                // leave for an external browser.
                view.loadUrl(url);
                return true;
            }
        }
        webView.setWebViewClient(new HarlanWebViewClient());
        /**
         * 作用：方便webview中js与android之间操作
         */
        webView.addJavascriptInterface(new AndroidToast(), "AndroidToast");
    }
    /**
     * Bridge the menu page calls with the selected part. show runs on a WebView background thread,
     * not the UI thread, which is why the methods it calls post their view updates.
     */
    public class AndroidToast {
        String s;
        @JavascriptInterface
        public void show(String str) {
            try {
                // Expects text like {"menuDataJson":{"elementId":"e1","docId":"d1"}}; a missing
                // key or malformed text raises JSONException, which is printed, and nothing is
                // fetched.
                JSONObject jsonObject1 = new JSONObject(str).getJSONObject("menuDataJson");
                String elementId =jsonObject1.getString("elementId");
                String docId=jsonObject1.getString("docId");
                // The two requests run independently, so the image and the list can update in
                // either order.
                imgId(docId);
                data(elementId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void init() {
        // Requires the "_id" extra to be present; any value other than "1" leaves the list empty
        // until data fills it.
        if (_id.equals("1")) {
            // key and value are parallel arrays: index i of each becomes one row, e.g. row 0 pairs
            // "型号" with machine_code.
            String[] key = {"型号", "机组名称", "所在区域", "使用位置", "设备分类", "固定资产编号", "国家局统一编号", "设备状态"};
            String[] value = {machine_code, machine_organization_name, use_area, use_place, machine_type, property_code, global_code, machine_status};
            for (int i = 0; i < key.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("titleKey", key[i]);
                map.put("titleVaule", value[i]);
                list.add(map);
            }
        }
        // SimpleAdapter copies "titleKey" into R.id.key and "titleVaule" into R.id.value for each
        // row of the detaillist layout.
        sim = new SimpleAdapter(this, list, R.layout.detaillist, new String[]{"titleKey", "titleVaule"}, new int[]{R.id.key, R.id.value});
        beijjianxinxi.setAdapter(sim);
        // Placeholder image shown until imgURL loads the part image.
        mPhotoView.setImageResource(R.mipmap.bg15);
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(BeiJianXinxi.this, elementId + "长按了", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so other handling of the event
                // can still run.
                return false;
            }
        });

    }
    /**
     * Last step of the image chain: fetches image metadata by bom_image_id, builds the image URL
     * from jizu and the image name, and hands it to FinalBitmap on the UI thread.
     */
    public void imgURL(String bom_image_id){
        String url= Common.URL_IP+"/doc/service/rest?api=api.doc.bom.image.get&bom_image_id="+bom_image_id+"&format=json";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                //解析得到图片名
                try {
                    // Expects {"getBomImageResponse":{"bomImage":{"bomImageName":...}}}; if any
                    // level is missing, JSONException is printed and the current image stays.
                    JSONObject jsonObject1 = new JSONObject(string).getJSONObject("getBomImageResponse").getJSONObject("bomImage");
                    String imageName=jsonObject1.getString("bomImageName");
                    Log.e(".+123..>",imageName);
                    // For example, jizu "A1" and name "x.png" give a URL ending in
                    // /BoomImage/A1/x.png.
                    imgurl="http://res.example/BoomImage/" +jizu+"/"+imageName;
                    BeiJianXinxi.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // display must run on the UI thread because it sets the image on
                            // mPhotoView, hence the runOnUiThread wrapper.
                            FinalBitmap bitmap= FinalBitmap.create(BeiJianXinxi.this);
                            bitmap.display(mPhotoView,imgurl);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * First step of the image chain: fetches the document by docid, reads the image id from its
     * docData, and passes that id to imgURL.
     */
    public void imgId(String docid) {
        String url=Common.URL_IP+"/doc/service/rest?api=api.doc.document.get&doc_id="+docid+"&format=json";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                //解析得到imageId
                try {
                    JSONObject jsonObject1 = new JSONObject(string).getJSONObject("getDocumentResponse").getJSONObject("document");
                    // Gson maps the document object onto ImageBean; its docData is turned back
                    // into text on the UI thread and parsed again to pull out the image id.
                    final ImageBean cb = new Gson().fromJson(jsonObject1.toString(), ImageBean.class);
                    BeiJianXinxi.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The docData text must hold a "docDataJson" object with an "imageId"
                            // key, or the JSONException is printed and imgURL is never called.
                            String docDataJson = cb.getDocData().toString();
                            try {
                                JSONObject jsonObject1=new JSONObject(docDataJson).getJSONObject("docDataJson");
                                String bom_image_id=jsonObject1.getString("imageId");
                                // imgURL starts its own asynchronous request, so this runnable
                                // only dispatches it.
                                imgURL(bom_image_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Fetches one element and rebuilds the list from its fields on the UI thread. The list
     * returned is the new field instance and is still empty at return, because rows are added only
     * after the response arrives.
     */
    public List<Map<String, Object>> data(String elementId) {
        // Replacing the field drops the machine rows init added; the adapter is rebuilt on this
        // new list once the response is parsed.
        list=new ArrayList<>();
        String url = Common.URL_IP+"/device/service/rest?api=api.device.element.get&element_id=" + elementId + "&format=json";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                //解析得到部件信息
                try {
                    list.clear();
                    // Expects {"getElementResponse":{"element":{...}}}; a missing level throws
                    // before any rows are added, and the list keeps whatever the adapter last
                    // showed.
                    JSONObject jsonObject1 = new JSONObject(string).getJSONObject("getElementResponse").getJSONObject("element");
                    final BeiJianXinxiBean cb=new Gson().fromJson(jsonObject1.toString(), BeiJianXinxiBean.class);
                    BeiJianXinxi.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // key and value are parallel 20-entry arrays, and index i of each
                            // forms row i, e.g. index 3 pairs "设备型号" with machine_code from the
                            // intent; empty strings fill rows that have no bean field.
                            String[] key = {"中方名称", "中方号", "外方号", "设备型号", "部件号", "计算机号", "其他号1", "其他号2", "外方名称",
                                    "物品编码", "单位", "材料", "部件使用量", "整机使用量", "库存", "货位", "供应商", "是否标准件", "规格型号", "备注"};
                            // String.valueOf turns the numeric amounts and the standard-part flag
                            // into text, e.g. true becomes "true".
                            String[] value={cb.getCnName(),cb.getCnCode(),cb.getFrCode(),machine_code,cb.getCompanyCode(),
                                    cb.getComputerNum(),cb.getDm(),"","",cb.getBarcode(),cb.getUnit(),
                                    cb.getMaterial(), String.valueOf(cb.getElementUseAmount()),String.valueOf(cb.getAllUseAmount()),"","","",String.valueOf(cb.isIsStandard()),"",""};
                            for (int i = 0; i < key.length; i++){
                                Map<String, Object> map = new HashMap<>();
                                map.put("titleKey", key[i]);
                                map.put("titleVaule", value[i]);
                                list.add(map);
                            }
                            // A fresh adapter is bound to the current list so the ListView shows
                            // this instance rather than the one init used.
                            sim = new SimpleAdapter(BeiJianXinxi.this, list, R.layout.detaillist, new String[]{"titleKey", "titleVaule"}, new int[]{R.id.key, R.id.value});
                            beijjianxinxi.setAdapter(sim);
                            sim.notifyDataSetChanged();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return list;
    }

    /**
     * 字符串为null时返回空字符串
     */
    public String isString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Sets the status bar for an immersive layout on API 19 and later, styles the title bar, and
     * wires its back button and drawer action; setImmersive gets true only on those API levels.
     */
    public void titlebar(){
        boolean isImmersive = false;
        // API 19 and 20 get a translucent status bar; from 21 the bar is drawn transparent over a
        // full-screen layout instead. Below 19, isImmersive stays false.
        if (hasKitKat() && !hasLollipop()) {
            isImmersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            isImmersive = true;
        }
        titleBar.setImmersive(isImmersive);

        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setTitle(title);
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftText("返回");
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addAction(new TitleBar.TextAction("部件选择") {
            @Override
            public void performAction(View view) {
                // Read each time the action runs, so a session key saved after login is picked up.
                sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                String sessionKey=sp.getString("sessionKey","");
                String jsonValue = null;
                try {
                    // Builds {"datajson": <menudata parsed as JSON>, "sessionKey": ...};
                    // JSONTokener embeds menudata as a JSON value rather than a quoted string, and
                    // malformed menudata raises JSONException, which leaves jsonValue null so
                    // nothing is sent.
                    jsonValue = new JSONObject()
                            .put("datajson", new JSONTokener(menudata).nextValue())
                            .put("sessionKey", sessionKey)
                            .toString()
                            .replace("%", "\\u0025");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String jsonStr = jsonValue;
                if (jsonStr != null) {
                    // Posting runs loadUrl on the UI thread; getCMenuData must be defined by the
                    // loaded menu page.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("------>==",menudata);
                            // The JSON is inlined as a literal argument, e.g.
                            // javascript:getCMenuData({"datajson":[...],"sessionKey":"k"}).
                            webView.loadUrl("javascript:getCMenuData(" + jsonStr + ")");
                        }
                    });
                }
                // Toggles the drawer; the lock set in onCreate stops only swipes, not these calls
                // from code.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
    }

    /**
     * True on API 19 or later; hasLollipop checks 21 or later, and titlebar combines the two to
     * pick out 19 and 20.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
