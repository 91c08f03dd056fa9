/*
 * Shows reference pages in two WebViews: a drawer menu (webView) that loads a local menu page, and
 * a main content view (xwalkwebView) that loads a local page and is then fed intent extras and
 * stored session data through its JavaScript functions. onCreate reads the extras, derives menuid
 * and docType from pageid, and configures one or both views depending on g_item. When a main page
 * finishes loading, a JSON payload built with jsString/jsJson is passed to getAndroidData. Pages
 * call back through the AndroidToast, AndroidBoom, AndroidBtn and Videourl bridges to push menu
 * picks, switch to the 3D viewer, reveal buttons or start a video. The boom flag is shared state
 * that decides whether a finished page gets data.
 */
package com.rendazo.jx.surewe.activity.Main.weixiufuzhu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.activity.login.login;
import com.rendazo.jx.surewe.other.VideoView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WXwebview extends Activity {
    /**
     * Log tag used by both onJsAlert handlers.
     */
    private static final String TAG = "MainActivity";

    @SuppressWarnings("unused")
    WebView webView,xwalkwebView;
    DrawerLayout drawerLayout;
    /**
     * Filled in onCreate from intent extras and later reused by the bridges and page-finish
     * callbacks to build JSON payloads; menuid and docType are derived from pageid.
     */
    String name,datajson,sessionKey,user_id,s,partInfo, menuid,machine_organization_id, docType, title1, titlename;
    /**
     * boom holds "yes" or "no"; AndroidBoom sets "yes" after receiving a link id, which stops
     * xwalk and its client from reloading the local page and pushing data.
     */
    String g_item, page_id, link_id, catid, pageid, boom, m_id;
    @SuppressWarnings("unused")
    WebSettings webSettings;
    TextView tv;
    LinearLayout btnview,lin,lin_sousuo;
    Handler handler = null;
    ImageButton btndetails;
    ImageButton btnbomb;
    ImageButton btnquery;
    ImageButton btnreturn;
    /**
     * The "config" preferences, reassigned by several callbacks; AndroidToast reads from it and
     * depends on an earlier assignment in one branch.
     */
    private SharedPreferences sp;
    private  String jsondata;


    /**      以JS字符串字面量形式输出文本      **/
    private static String jsString(String value) {
        // String.valueOf turns a null value into the text "null", so null fields reach the page as
        // the quoted string "null", not JS null; any quotes or backslashes are escaped.
        return JSONObject.quote(String.valueOf(value));
    }

    /**      将JSON文本重新序列化为JS字面量      **/
    private static String jsJson(String raw) {
        // Null input, and text that cannot be parsed, both become the JS literal null.
        if (raw == null) {
            return "null";
        }
        try {
            // nextValue reads only the first value and is lenient: "{\"a\":1}" becomes {"a":1},
            // while bare text like abc is read as a String and is quoted as "abc" below.
            Object value = new JSONTokener(raw).nextValue();
            if (value instanceof String) {
                return JSONObject.quote((String) value);
            }
            return String.valueOf(value);
        } catch (JSONException e) {
            return "null";
        }
    }

    /**      本地资料页、服务器和3D页留在本视图中打开，其他网址交给系统打开      **/
    private boolean openOwnPage(WebView view, String url) {
        // Always returns true, so the WebView never navigates on its own: allowed prefixes are
        // loaded explicitly in the same view, and anything else goes to another app through
        // ACTION_VIEW.
        if (url.startsWith("file:///android_asset/") || url.startsWith(Common.URL_IP + "/") || url.startsWith("http://www.model-viewer.example/")) {
            view.loadUrl(url);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return true;
    }

    /**      智能助手（维修辅助）      **/
    /*======================================================按钮是否显示=============================================*/
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (g_item.equals("维修辅助")){
                if (pageid.equals("211")){
                    btndetails.setVisibility(View.VISIBLE);          //返回按钮          详细资料          炸弹图
                    btnbomb.setVisibility(View.VISIBLE);
                }else if (pageid.equals("221")||pageid.equals("223")){
                    btnreturn.setVisibility(View.VISIBLE);
                }
                if (page_id.equals("212")||page_id.equals("222")){
                    btnreturn.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Chosen by display for {"btn_return":true}.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (g_item.equals("维修辅助")) {
                if (pageid.equals("211")) {
                    btndetails.setVisibility(View.VISIBLE);          //返回按钮          详细资料          炸弹图
                    btnbomb.setVisibility(View.VISIBLE);
                    btnreturn.setVisibility(View.VISIBLE);
                } else if (pageid.equals("221") || pageid.equals("223")) {
                    btnreturn.setVisibility(View.VISIBLE);
                }
                if (page_id.equals("212") || page_id.equals("222")) {
                    btnreturn.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**      初始化界面      **/
    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将输入框的高度撑开
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.wxwebview);
        handler = new Handler();
        btnview = (LinearLayout) findViewById(R.id.caidan);
        lin_sousuo = (LinearLayout) findViewById(R.id.sousuo);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);                               //侧拉视图
        // Locked closed, so swiping cannot open the drawer; only the btnview click toggles it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        webView = (WebView) findViewById(R.id.drawerWebView);
        xwalkwebView = (WebView) findViewById(R.id.xWalkWebView);
        tv = (TextView) findViewById(R.id.text_title);
        Intent inte = getIntent();
        machine_organization_id = inte.getStringExtra("machine_organization_id");    //附加到intent中的键值对
        name = inte.getStringExtra("name");
        page_id = inte.getStringExtra("page_id");
        g_item = inte.getStringExtra("g_item");
        jsondata = inte.getStringExtra("jsondata");
        pageid = inte.getStringExtra("pageid");
        // Starts as "no" so that the first main page is loaded and receives getAndroidData.
        boom = "no";
        // page_id defaults to "0" so later equals calls cannot throw; pageid and g_item get no
        // default, so those extras must be present or the checks below throw NullPointerException.
        if (page_id == null) {
            page_id = "0";
        }
        if (jsondata != null) {
            try {
                // optString yields "" for missing keys; if jsondata does not parse, catid and m_id
                // stay null and are sent as the string "null".
                JSONObject json = new JSONObject(jsondata);
                catid = json.optString("catMenuBoomId");
                m_id = json.optString("menuBoomId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A "num" extra marks the parts-info case: it changes the title, enables partInfo for
        // pageid 211, and makes AndroidToast take the machine name from the "jizu" extra.
        title1 = inte.getStringExtra("num");
        if (title1 != null) {
            tv.setText("备件信息");
        } else {
            tv.setText(name);
        }
        // Mapping: 221 gives "a", 223 gives "b", and anything else gives "c"; for example pageid
        // 223 sends menuID "b".
        if (pageid.equals("221")) {
            menuid = "a";
        } else if (pageid.equals("223")) {
            menuid = "b";
        } else {
            menuid = "c";
        }

        // docType is sent as "type" in the payloads; partInfo stays null unless pageid is 211 and
        // "num" is present.
        if (pageid.equals("211")){
            if (title1!=null){
                partInfo = "partInfo";
            }
            docType = "bomDocument";
        }else if (pageid.equals("221") || pageid.equals("223") ){     //电气图册
            docType = "electricDiagram";
        }else {                  //abc
            docType = "abc";
        }
        // 维修辅助 configures both views and the buttons. 技术培训 configures only the main view and hides
        // the menu and search controls. Any other value leaves both WebViews unconfigured and
        // unloaded.
        if(g_item.equals("维修辅助")){
            xwalk();
            setview();
            setClickListeners();
        }else if(g_item.equals("技术培训")){
            btnview.setVisibility(View.INVISIBLE);
            lin_sousuo.setVisibility(View.INVISIBLE);
            xwalk();
        }

        // The back layout closes the activity outright instead of going back in WebView history.
        lin = (LinearLayout) findViewById(R.id.fanhui);
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXwebview.this.finish();
            }

        });
    }

    //5.0以上的手机判断API
    public static boolean hasLollipop() {
        // True on API level 21 or higher.
        return Build.VERSION.SDK_INT >= 21;
    }

    /**      判断相应4.4版本的API      **/
    public static boolean hasKitKat() {
        // True on API level 19 or higher.
        return Build.VERSION.SDK_INT >= 19;
    }

    /**      对话框查询，输入ID      **/
    private void showDialog() {
        // Builds the search dialog; its OK button either rejects an empty query with a toast or
        // passes the text to bomSearch in the main page. Both paths dismiss the dialog.
        LinearLayout serverConfig = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog,(ViewGroup) findViewById(R.id.send_email_dialog_ll));
        //获取对话框中的ID      (查询ID)
        final EditText queryInput = (EditText) serverConfig.findViewById(R.id.edit_chaxun);
        final AlertDialog dlgShowBack = new AlertDialog.Builder(WXwebview.this).create();
        dlgShowBack.setView(serverConfig);
        dlgShowBack.show();
        Button btnOK = (Button) serverConfig.findViewById(R.id.dialog_yes);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取查询内容，判断
                String msg = queryInput.getText().toString();
                if (msg.equals("") || msg == "") {
                    Toast.makeText(WXwebview.this, "请输入查询内容", Toast.LENGTH_SHORT).show();
                    dlgShowBack.dismiss();
                } else {
                    // 以JS字符串字面量传入，避免输入内容破坏脚本
                    xwalkwebView.loadUrl("javascript:bomSearch(" + JSONObject.quote(msg) + ")");
                    dlgShowBack.dismiss();
                    // Closes the menu drawer so the search result in the main view is not covered.
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });
    }
    /**      查询按钮的点击事件      **/
    public void setClickListeners(){
        // The search control stays visible only for these four names and the menu button only for
        // the three below. Listeners are attached either way, but an INVISIBLE view receives no
        // clicks.
        if (name.equals("技术资料集成") || name.equals("电路控制图") || name.equals("电气辅助") || name.equals("3D作业指导") ){
        }else {
            lin_sousuo.setVisibility(View.INVISIBLE);
        }
        lin_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }

        });
        if (name.equals("技术资料集成") || name.equals("电路控制图") || name.equals("电气辅助") ){

        }else {
            btnview.setVisibility(View.INVISIBLE);
        }

        btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v){
                // Each click re-reads jsondata and the session key, so it always sends current
                // values. Example: datajson null, sessionKey "k1", docType "abc" gives
                // {"datajson":null,"sessionKey":"k1","type":"abc"}.
                Intent i = getIntent();
                datajson = i.getStringExtra("jsondata");
                sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                String sessionKey = sp.getString("sessionKey", "");
                final String jsonStr = "{\"datajson\":" + jsJson(datajson) + ",\"sessionKey\":" + jsString(sessionKey) + ",\"type\":" + jsString(docType) + "}";
                // Posted so the script call runs after the current click handling on the UI
                // thread.
                webView.post(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:getMenuData("+jsonStr+")");
                    }
                });
                // The drawer is toggled after the menu data request is queued.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // These lookups must run before the runnables or display use the buttons.
        btndetails = (ImageButton) findViewById(R.id.detailed_information);
        btndetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xwalkwebView.post(new Runnable() {
                    public void run() {
                        xwalkwebView.loadUrl("javascript:btndetails()");
                    }
                });
            }
        });
        btnbomb = (ImageButton) findViewById(R.id.bomb);
        btnbomb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xwalkwebView.post(new Runnable() {
                    public void run() {
                        xwalkwebView.loadUrl("javascript:btnbomb()");
                    }
                });
            }
        });
        btnreturn = (ImageButton) findViewById(R.id.return_to);
        btnreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For page_id 212 the local page is reloaded with the member HarlanWebViewClient,
                // whose onPageFinished pushes data without checking boom; other pages handle
                // return through their own btnreturn1 function.
                if (page_id.equals("212")){    //重新加载本地页面
                    xwalkwebView.loadUrl("file:///android_asset/android.html");
                    xwalkwebView.setWebViewClient(new HarlanWebViewClient());
                }else {
                    xwalkwebView.post(new Runnable() {
                        public void run() {
                            xwalkwebView.loadUrl("javascript:btnreturn1()");
                        }
                    });
                }
            }
        });
    }

    //侧拉菜单
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void  setview(){
        // Sets up the drawer menu view, loads the menu page, and installs the clients and the
        // AndroidToast bridge. It ends by calling xwalk, so the main view is configured here too.
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        //设置是否支持缩放。
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        //（加载本地网页）加载H5界面的本地网址
        webView.loadUrl("file:///android_asset/android_menu.html");

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Both views update the same loadingProgress bar, and either one reaching 100 hides it.
        class HarlanWebChromeClient extends WebChromeClient {

            @Override
            public void onProgressChanged(WebView view, int progress) {    //加载进度改变
                ProgressBar loadingProgress = (ProgressBar) WXwebview.this.findViewById(R.id.loadingProgress);
                loadingProgress.setProgress(progress);
                if (progress == 100) {                            //隐藏进度条
                    loadingProgress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(getApplicationContext(), message + ",-----123", Toast.LENGTH_LONG).show();

                Toast.makeText(WXwebview.this, message, Toast.LENGTH_SHORT).show();
                // The session-timeout message opens the login activity while the alert is still
                // acknowledged.
                if ("用户超时，请重新登录！".equals(message)) {
                    Intent i = new Intent();
                    i.setClass(WXwebview.this, com.rendazo.jx.surewe.activity.login.login.class);
                    startActivity(i);
                }
                Log.d(TAG, "弹出了提示框");
                // Confirming and returning true suppresses the default dialog and lets the page's
                // alert call return at once.
                result.confirm();
                return true;
            }
        }
        webView.setWebChromeClient(new HarlanWebChromeClient());
         class HarlanWebViewClient extends WebViewClient {
             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 return openOwnPage(view, url);
             }
         }
        webView.setWebViewClient(new HarlanWebViewClient());
        // The menu page calls AndroidToast.show with the chosen item's data, which AndroidToast
        // forwards into the main view.
        webView.addJavascriptInterface(new AndroidToast(), "AndroidToast");
        xwalk();
    }

    /**    主内容页面      **/
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void xwalk() {
        // Configures the main view: cache disabled, zoom off, wide viewport at 100% initial scale,
        // and history and form data cleared before the load.
        WebSettings webSettings = xwalkwebView.getSettings();
        xwalkwebView.getSettings().setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        //设置是否支持缩放。
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        xwalkwebView.getSettings().setBuiltInZoomControls(false);
        xwalkwebView.getSettings().setSupportMultipleWindows(true);

        xwalkwebView.setInitialScale(100);
        xwalkwebView.setHorizontalScrollBarEnabled(false);
        xwalkwebView.setVerticalScrollBarEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        xwalkwebView.clearHistory();
        xwalkwebView.clearFormData();
        // When boom is "yes" the 3D page is already showing, so the local page is not reloaded
        // over it.
        if (!boom.equals("yes")){
        xwalkwebView.loadUrl("file:///android_asset/android.html");
        }
        class HarlanWebChromeClient extends WebChromeClient {       //设置支持JS，加载进度条

            @Override
            public void onProgressChanged(WebView view, int progress) {    //加载进度改变
                ProgressBar loadingProgress = (ProgressBar) WXwebview.this.findViewById(R.id.loadingProgress);
                loadingProgress.setProgress(progress);
                if (progress == 100) {
                    loadingProgress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(WXwebview.this, message, Toast.LENGTH_SHORT).show();
                if ("用户超时，请重新登录！".equals(message)) {
                    Intent i = new Intent();
                    i.setClass(WXwebview.this, login.class);
                    startActivity(i);
                }
                Log.d(TAG, "弹出了提示框");
                result.confirm();
                return true;
            }
        }
        xwalkwebView.setWebChromeClient(new HarlanWebChromeClient());

        // Local client for the main view: it routes links through openOwnPage and pushes data
        // after each finished page unless boom is "yes".
        class HarlanWebViewClient extends WebViewClient {
            @Override
            public void onPageFinished(WebView view, String url){            //加载页面完毕
                super.onPageFinished(view, url);

                if (!boom.equals("yes")) {
                    Intent intent = getIntent();
                    datajson = intent.getStringExtra("jsondata");
                    sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                    sessionKey = sp.getString("sessionKey", "");
                    String titlename =sp.getString("titlename","");
                    // Example: pageid 221 with no "num" extra sends menuID "a" and type
                    // "electricDiagram", along with mID, catID, datajson, sessionKey and
                    // machineName.
                    final String jsonStr = "{\"mID\":" + jsString(m_id) + ",\"menuID\":" + jsString(menuid) + ",\"datajson\":" + jsJson(datajson) + ",\"sessionKey\":" + jsString(sessionKey) + ",\"catID\":" + jsString(catid) + ",\"machineName\":" + jsString(titlename) + ",\"type\":" + jsString(docType) + "}";
                    xwalkwebView.loadUrl("javascript:getAndroidData(" + jsonStr + ")");
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openOwnPage(view, url);
            }
        }
        xwalkwebView.setWebViewClient(new HarlanWebViewClient());

        // These bridges let the main page call AndroidBoom.show, AndroidBtn.show and
        // Videourl.show.
        xwalkwebView.addJavascriptInterface(new AndroidBoom(), "AndroidBoom");
        xwalkwebView.addJavascriptInterface(new AndroidBtn(), "AndroidBtn");
        xwalkwebView.addJavascriptInterface(new Videourl(), "Videourl");
    }

    /**   3D照片 图像元数据      **/
    public void photo_3D(String techid) {
        // Asks the server for a document by link id, reads mnsSendTestResponse.messageId as the
        // URL to load, and loads it on the UI thread because onResponse runs on an OkHttp
        // background thread. Failures do nothing, and a body that is not JSON or lacks the keys is
        // only logged.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(Common.URL_IP + "/doc/service/rest?api=api.doc.phone.document.get.by.linkid&link_id=" + techid + "&format=json").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                try {
                    JSONObject json = new JSONObject(str);
                    final String url = json.getJSONObject("mnsSendTestResponse").getString("messageId");
                    WXwebview.this.runOnUiThread(new Runnable() {
                        public void run() {

                            xwalkwebView.loadUrl(url);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void display(String str) {
        // Exact string matches only. Because the first test already catches the bomb and details
        // strings, runnable1 runs only for {"btn_return":true}; any other text, including the same
        // JSON with different spacing, does nothing.
        if (str.equals("{\"btn_return\":false}") || str.equals("{\"btn_bomb\":true}") || str.equals("{\"btn_details\":true}")) {
            handler.post(runnable);
        } else if (str.equals("{\"btn_return\":true}") || str.equals("{\"btn_bomb\":true}") || str.equals("{\"btn_details\":true}")) {
            handler.post(runnable1);
        }
    }

    public class AndroidBtn {

        @JavascriptInterface
        public void show(String bomb) {
            // Called from page script on a WebView thread; display moves the UI work onto the
            // handler.
            Log.e("-------j-------->", bomb);
            display(bomb);
        }
    }

    public class AndroidBoom {

        @JavascriptInterface
        public void show(String bomb) {
            // A non-null id strips all double quotes, so "\"42\"" becomes link_id 42. That id and
            // the stored machine name go into the 3D viewer URL, and boom is set to "yes" so the
            // main client stops pushing data. A null id resets boom to "no".
            if (bomb!=null){
                sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                titlename =sp.getString("titlename","");
                boom = "yes";
                Log.e("-------x-------->", bomb.replace("\"", ""));
                link_id = bomb.replace("\"", "");
                Log.e("-1111->", bomb.replace("\"", ""));
                // Posted because loadUrl must run on the UI thread, not on the bridge thread.
                xwalkwebView.post(new Runnable() {
                    public void run() {
                        xwalkwebView.loadUrl("http://www.model-viewer.example/3D/home.html?link_id=" + link_id + "&code=" + titlename);
                    }
                });
            }else {
                boom = "no";
            }

        }
    }
    public class Videourl {

        @JavascriptInterface
        public void show(String video) {
            // Starts VideoView and passes the page-supplied string in the "uri" extra.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Log.v("URI:::::::::",video);
            intent.putExtra("uri",video);
            intent.setClass(WXwebview.this,VideoView.class);
            startActivity(intent);
        }
    }
    public class AndroidToast {

        @JavascriptInterface
        public void show(String str) {

            // The machine name comes from the "jizu" extra in the parts-info case and otherwise
            // from preferences. In the first branch sp is not assigned here, so the next line
            // relies on an earlier assignment, such as the main view's onPageFinished.
            if (title1 != null) {
                Intent i = getIntent();
                titlename = i.getStringExtra("jizu");
            }else {
                sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                titlename = sp.getString("titlename", "");
            }
            sessionKey = sp.getString("sessionKey", "");
            user_id = sp.getString("userId", "");
            s = str;
            // Unlike the page-finish payload, this one carries partInfo, machine_organization_id
            // and user_id, uses the menu's string as datajson, and has no type field.
            final String jsonStr = "{\"partInfo\":" + jsString(partInfo) + ",\"machine_organization_id\":" + jsString(machine_organization_id) + ",\"user_id\":" + jsString(user_id) + ",\"mID\":" + jsString(m_id) + ",\"menuID\":" + jsString(menuid) + ",\"datajson\":" + jsJson(s) + ",\"sessionKey\":" + jsString(sessionKey) + ",\"catID\":" + jsString(catid) + ",\"machineName\":" + jsString(titlename) + "}";
            xwalkwebView.post(new Runnable() {
                public void run() {
                    xwalkwebView.loadUrl("javascript:getAndroidData(" + jsonStr + ")");   //调用js函数
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {       //按下键盘上返回按钮
        // Back steps through the main view's history first; the activity handles back only when
        // there is nowhere left to go.
        if (keyCode == KeyEvent.KEYCODE_BACK && xwalkwebView.canGoBack()) {
            xwalkwebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /** 方向切换 **/
    @Override
    protected void onResume() {
        if(g_item.equals("维修辅助")){
        }
        // Forces landscape on every resume; the request is made only when the orientation is not
        // already landscape.
        if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    /**
     * Used by the return button for page 212. Unlike xwalk's local client, it pushes
     * getAndroidData after every finished page regardless of boom, and it also stores titlename in
     * the field.
     */
    class HarlanWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {            //加载页面完毕
            super.onPageFinished(view, url);
            Intent intent = getIntent();
            datajson = intent.getStringExtra("jsondata");
            sp = getSharedPreferences("config", Context.MODE_PRIVATE);
            sessionKey = sp.getString("sessionKey", "");
            titlename = sp.getString("titlename", "");
            String jsonStr = "{\"mID\":" + jsString(m_id) + ",\"menuID\":" + jsString(menuid) + ",\"datajson\":" + jsJson(datajson) + ",\"sessionKey\":" + jsString(sessionKey) + ",\"catID\":" + jsString(catid) + ",\"machineName\":" + jsString(titlename) + ",\"type\":" + jsString(docType) + "}";
            xwalkwebView.loadUrl("javascript:getAndroidData(" + jsonStr + ")");
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openOwnPage(view, url);
        }
    }
}
