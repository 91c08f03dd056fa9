/*
 * Shows the knowledge base menu for the menu id passed in the intent and opens the screen matching
 * the tapped entry. onCreate binds the views, styles the title bar, and reads the menu id and name
 * from the intent. It reads the session key and category id from the config preferences, then
 * starts loadMenus() and attaches the click listener. loadMenus() calls the SDK client on a new
 * thread. When the call succeeds with a nonempty menu list, it posts a step to a static Handler
 * that builds one map per menu and sets a new SimpleAdapter. The click handler routes on each
 * row's page id to a list activity, passing the menu name and the entry's name.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.request.GetMenujixingByIdRequest;
import com.telrerex.sdk.response.GetMenujixingByIdResponse;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.checkknowledgebase.Check_KnowledgeBase;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_knowledge_base;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.mechanical_sop.Mechanical_Sop_List;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class knowledge_base extends AppCompatActivity {
    /**
     * Static, so all instances share one Handler. It is bound to the looper of the thread that
     * first initialises this class, and the menu rows are built there.
     */
    private static Handler handler = new Handler();
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Replaced by a new empty list on every loadMenus() call. The adapter wraps it, and the click
     * handler indexes it by position.
     */
    List<Map<String,Object>> menuRows;

    String menuId;
    String sessionKey;
    /**
     * Menu name from the intent, forwarded unchanged as the jixing extra to every target screen.
     */
    String jx;
    SharedPreferences sp;
    @Bind(R.id.knowledge)
    ListView knowledge;
    String catid;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_base);
        ButterKnife.bind(this);
        titlebar();
        Intent i = getIntent();
        menuId=i.getStringExtra("menuId");
        jx=i.getStringExtra("menuName");
        sp = getSharedPreferences("config", MODE_PRIVATE);
        // Defaults to the empty string when no sessionKey is stored.
        sessionKey=sp.getString("sessionKey","");
        catid=sp.getString("catid","0");
        // The request runs asynchronously, so setItemClickListener() attaches the listener before any rows
        // exist. Clicks can only arrive once the adapter has been set.
        loadMenus();
        setItemClickListener();


    }
    public void setItemClickListener(){
        knowledge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value is converted with toString() because map values are Objects. Page ids
                // 511 to 514 all open Check_KnowledgeBase, 515 opens Fault_knowledge_base, and 516
                // and 517 open Mechanical_Sop_List. Any other id matches no case, so the tap does
                // nothing.
                String page=menuRows.get(position).get("menuPageId").toString();
                Intent intent=new Intent();
                switch (page){
                    case "511":
                        intent.setClass(knowledge_base.this,Check_KnowledgeBase.class);
                        // Each case sends jixing, the intent's menu name, and leibie, the tapped
                        // row's name.
                        intent.putExtra("jixing",jx);
                        intent.putExtra("leibie",menuRows.get(position).get("menuName").toString());
                        startActivity(intent);
                        break;
                    case "512":
                        intent.setClass(knowledge_base.this,Check_KnowledgeBase.class);
                        intent.putExtra("jixing",jx);
                        intent.putExtra("leibie",menuRows.get(position).get("menuName").toString());
                        startActivity(intent);
                        break;
                    case "513":
                        intent.setClass(knowledge_base.this,Check_KnowledgeBase.class);
                        intent.putExtra("jixing",jx);
                        intent.putExtra("leibie",menuRows.get(position).get("menuName").toString());
                        startActivity(intent);
                        break;
                    case "514":
                        intent.setClass(knowledge_base.this,Check_KnowledgeBase.class);
                        intent.putExtra("jixing",jx);
                        intent.putExtra("leibie",menuRows.get(position).get("menuName").toString());
                        startActivity(intent);
                        break;
                    case "515"://故障知识库
                        intent.setClass(knowledge_base.this,Fault_knowledge_base.class);
                        intent.putExtra("jixing",jx);
                        intent.putExtra("leibie",menuRows.get(position).get("menuName").toString());
                        startActivity(intent);
                        break;
                    case "516":
                        intent.setClass(knowledge_base.this,Mechanical_Sop_List.class);
                        // num is the only extra that tells the 516 and 517 entries apart: "1" for
                        // 516 and "2" for 517.
                        intent.putExtra("num","1");
                        intent.putExtra("jixing",jx);
                        intent.putExtra("leibie",menuRows.get(position).get("menuName").toString());
                        startActivity(intent);
                        break;
                    case "517":
                        intent.setClass(knowledge_base.this,Mechanical_Sop_List.class);
                        intent.putExtra("num","2");
                        intent.putExtra("jixing",jx);
                        intent.putExtra("leibie",menuRows.get(position).get("menuName").toString());
                        startActivity(intent);
                        break;
                }
            }
        });
    }
    /**
     * Returns menuRows right away, before the worker thread has filled it. The rows appear only
     * after the posted runnable runs.
     */
    public List<Map<String,Object>>loadMenus() {
        menuRows = new  ArrayList<Map<String, Object>>();
        // client.req is called on a new Thread rather than on the thread calling loadMenus().
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client = new DefaultClient();
                final GetMenujixingByIdRequest qmlr = new GetMenujixingByIdRequest();
                // Without a stored catid the request goes with cat_id 0.
                qmlr.setMenu_id(Integer.parseInt(menuId));
                qmlr.setSession_key(sessionKey);
                // Both this value and menuId pass through Integer.parseInt, so each must be
                // decimal integer text.
                qmlr.setCat_id(Integer.parseInt(catid));
                try {
                    Response res = client.req(qmlr);
                    // A failed response or an empty menu list leaves menuRows empty and sets no
                    // adapter. An SdkException is only printed.
                    if (res.isSuccess()) {
                        final GetMenujixingByIdResponse qm = (GetMenujixingByIdResponse) res;
                        if (qm.getMenuList().size() > 0) {
                            // clear() runs on the worker thread. The rows are then added on the
                            // Handler's thread.
                            menuRows.clear();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Each menu becomes one map holding menuName, menuId and
                                    // menuPageId. For example, two menus give two rows, and the
                                    // page id is what the click handler switches on.
                                    for (int i = 0; i <qm.getMenuList().size(); i++) {
                                        int menuid = qm.getMenuList().get(i).getMenuId();
                                        String menuName = qm.getMenuList().get(i).getMenuName();
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("menuName", menuName);
                                        map.put("menuId", menuid);
                                        map.put("menuPageId",qm.getMenuList().get(i).getPageId());//子页面类
                                        menuRows.add(map);
                                    }
                                    // A new adapter is built each time rows arrive. It shows only
                                    // menuName, in R.id.t of menu_list_item.
                                    final SimpleAdapter adapter = new SimpleAdapter(knowledge_base.this, menuRows
                                            , R.layout.menu_list_item, new String[]{"menuName"}, new int[]{R.id.t});
                                    knowledge.setAdapter(adapter);


                                }
                            });
                        }
                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return menuRows;
    }
    public void titlebar() {
        // keepTitle is true on API 19 and above and false below. For example, SDK_INT 19 takes the
        // first branch and 21 or higher the second.
        boolean keepTitle = false;
        if (hasKitKat() && !hasLollipop()) {
            keepTitle = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Content lays out under the status bar with a stable layout. The system bar
            // background flag added next lets the transparent status colour apply.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            keepTitle = true;
        }
        titleBar.setImmersive(keepTitle);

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

        titleBar.setTitle("知识库");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }
    /**
     * True from API 19. titlebar() combines it with !hasLollipop() to select API 19 and 20 only.
     */
    public static boolean hasKitKat()    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    public static boolean hasLollipop()    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
