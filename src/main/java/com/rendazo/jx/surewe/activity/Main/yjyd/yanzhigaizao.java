/*
 * Shows a read-only detail list of seven label/value rows built from Intent extras. onCreate
 * inflates the layout and binds the views, then styles the title bar, copies the extras into
 * fields and calls getdata. getdata attaches a SimpleAdapter over the shared list and appends one
 * map per row. The "type" extra decides which label set is used.
 */
package com.rendazo.jx.surewe.activity.Main.yjyd;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class yanzhigaizao extends Activity {
    /**
     * Backing data of the adapter. Rows are appended to this same instance, so it must not be
     * replaced once getdata has attached it.
     */
    List<Map<String, Object>> list = new ArrayList<>();

    SimpleAdapter sim;
    String elementName, reformReason, reformExplain, reformCompany, reformDate, stopTime, repairStatus, type;
    /**
     * Both label arrays and the value array in getdata are paired by index. All must keep seven
     * entries, because the loop runs to titleKey1.length and indexes titleKey and titleValue with
     * the same counter.
     */
    String[] titleKey = {"部件名称:", "改造原因:", "改造说明:", "实施单位:", "实施时间:", "", ""};
    String[] titleKey1 = {"部位名称:", "类型:", "开始时间:", "结束时间:", "维修时间:", "停机时间:", "维修状态:"};

    @Bind(R.id.lvli_xiangqing)
    ListView lvliXiangqing;

    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks the views up, and binding must
        // come before titlebar(), which uses titleBar.
        setContentView(R.layout.yanzhigaizao);
        ButterKnife.bind(this);
        titlebar();
        Intent i = getIntent();
        elementName = i.getStringExtra("elementName");
        reformReason = i.getStringExtra("reformReason");
        reformExplain = i.getStringExtra("reformExplain");
        reformCompany = i.getStringExtra("reformCompany");
        reformDate = i.getStringExtra("reformDate");
        stopTime = i.getStringExtra("stopTime");
        repairStatus = i.getStringExtra("repairStatus");
        // getdata calls equals on type, so the caller must always supply the "type" extra. The
        // other extras may be missing and then show as null values.
        type = i.getStringExtra("type");

        // The returned list is ignored here; the list is filled in place.
        getdata();
    }

    public List<Map<String, Object>> getdata() {
        // Values line up with labels by position. For example, index 5 pairs stopTime with "停机时间:"
        // when type is "2", and with an empty label when type is "1".
        String[] titleValue = {elementName, reformReason, reformExplain, reformCompany, reformDate, stopTime, repairStatus};
        // The "titleKey" and "titleVaule" keys map to R.id.key and R.id.value in the row layout.
        // "titleVaule" must stay spelled exactly as in the put below, or the value text stays
        // blank.
        sim = new SimpleAdapter(this, list, R.layout.detaillist, new String[]{"titleKey", "titleVaule"}, new int[]{R.id.key, R.id.value});
        lvliXiangqing.setAdapter(sim);
        for (int i = 0; i < titleKey1.length; i++) {
            Map<String, Object> m = new HashMap<String, Object>();
            // With type "2" the rows use titleKey1, and with "1" they use titleKey. Any other
            // value stores no label, so those rows show only the value.
            if (type.equals("2")) {
                m.put("titleKey", titleKey1[i]);
            } else if (type.equals("1")) {
                m.put("titleKey", titleKey[i]);
            }
            m.put("titleVaule", titleValue[i]);
            list.add(m);
        }

        return list;
    }

        /**
         * Chooses the status-bar handling by API level. On API 19–20 the status bar is made
         * translucent. On API 21+ the translucent flags are cleared, the layout extends under the
         * status bar, and the bar is painted transparent. Below API 19 nothing changes and
         * isImmersive stays false. The flag then tells TitleBar whether content sits under the
         * status bar.
         */
        public void titlebar() {
            boolean isImmersive = false;
            if (hasKitKat() && !hasLollipop()) {
                isImmersive = true;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (hasLollipop()) {
                isImmersive = true;
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // setStatusBarColor exists only from API 21, and this branch is reached only when
                // hasLollipop() is true.
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            titleBar.setImmersive(isImmersive);

            titleBar.setBackgroundColor(Color.parseColor("#13110E"));

            titleBar.setLeftImageResource(R.mipmap.left);
            titleBar.setLeftText("返回");
            titleBar.setLeftTextSize(18f);

            titleBar.setLeftTextColor(Color.WHITE);
            // The back button closes this activity and returns to whichever screen started it.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleBar.setTitle("故障现象");
            titleBar.setTitleSize(18f);

            // 如果使用深色标题栏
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
