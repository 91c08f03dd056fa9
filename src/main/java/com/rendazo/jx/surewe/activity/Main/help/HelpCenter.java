/*
 * Shows a ListView of four icon-and-label rows and acts on taps by row position: a dialog that can
 * open the dialler, two other screens, or the login screen. The phone number comes from the
 * launching intent's "iphone" extra and is used both as the dialog's message and in the dial URI.
 * onCreate sets the layout, binds helplist through ButterKnife, styles the title bar and then
 * builds the list. Binding must come before getdata, which sets the adapter on helplist.
 */
package com.rendazo.jx.surewe.activity.Main.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.login.login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpCenter extends Activity {
    @Bind(R.id.helplist)
    ListView helplist;
    /**
     * Rows for the SimpleAdapter; each map holds an "img" drawable id and a "str" label. getdata
     * appends to it, so every extra call would add four more rows.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
 String phone;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_center);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // If the extra is absent phone is null, and string concatenation turns the dial URI into
        // "tel:null".
        phone=i.getStringExtra("iphone");
        titlebar();
        getdata();
    }

    /**
     * Builds the rows from two parallel arrays that must stay the same length, since the loop is
     * bounded by img but also indexes str. Returns the same list the adapter reads.
     */
    public List<Map<String, Object>> getdata() {
        String str[] = new String[]{"联系我们！", "用户建议", "服务信息", "退出"};
        int img[] = new int[]{R.mipmap.ipone, R.mipmap.useradvice, R.mipmap.service, R.mipmap.tuichu};
        for (int i = 0; i < img.length; i++) {
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("str", str[i]);
            m.put("img", img[i]);
            list.add(m);
        }
        // The from and to arrays pair by position: "img" fills R.id.imgview and "str" fills
        // R.id.textview.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this,
                list, R.layout.list_item_help, new String[]{"img", "str"},
                new int[]{R.id.imgview, R.id.textview});
        helplist.setAdapter(simpleAdapter);
        helplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The switch uses the row position, so it depends on the order of the str and img
                // arrays; reordering them changes what each tap does.
                switch (i) {
                    case 0:
                        new AlertDialog.Builder(HelpCenter.this).setIcon(
                                android.R.drawable.ic_dialog_alert).setTitle("联系我们！")
                                .setMessage(phone)
                                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL opens the dialler with the number filled in
                                        // and does not place the call itself.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            // Empty listener; the dialog still closes when this button is pressed.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                        break;
                    case 1:
                        intent.setClass(HelpCenter.this,HelpProposal.class);
                        startActivity(intent);

                        break;
                    case 2:
                        intent.setClass(HelpCenter.this,HelpService.class);
                        startActivity(intent);

                        break;
                    // Opens the login screen without finishing this activity, so this activity
                    // stays on the back stack below it.
                    case 3:
                        Intent in = new Intent();
                        in.setClass(HelpCenter.this, login.class);
                        startActivity(in);
                        break;
                }
            }
        });
        return list;
    }

    public void titlebar() {
        boolean translucent = false;
        // API 19 and 20 add the translucent status flag; API 21 and later clear it, lay out full
        // screen and paint the status bar transparent. translucent tells TitleBar whether to allow
        // for the status bar; below API 19 it stays false.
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
        titleBar.setTitle("帮助中心");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
