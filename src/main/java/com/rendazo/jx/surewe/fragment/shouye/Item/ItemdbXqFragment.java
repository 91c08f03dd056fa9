/*
 * Shows an entry's details as eight label/value rows in a ListView. onCreateView inflates the
 * layout, binds detailList and copies string arguments into fields. onViewCreated then calls init,
 * which chooses one of four label arrays by comparing leibie with four literal category strings.
 * It fills listItem, the adapter's backing list, with label/value pairs. onDestroyView empties the
 * list and unbinds the views, so a later view pass starts with no rows. titlebar separately styles
 * the host activity's status bar and TitleBar.
 */
package com.rendazo.jx.surewe.fragment.shouye.Item;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ItemdbXqFragment extends Fragment {
    /**
     * Set by the ViewBinder in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, so it can only be used between those calls.
     */
    @Bind(R.id.detail_list)
    ListView detailList;
    /**
     * Decides the label set in init. It must match one of the four category strings exactly; any
     * other value gives rows with neither label nor value.
     */
    String leibie;
    String inspect_criteria;//点检标准
    String jobType;
    String CreateTime;
    String creator;
    String is_enable;
    String maintainMethod;//保养方法
    String maintainCriteria;//保养标准
    String inspectMethod;//点检方法
    String cleanMethod;
    String cleanCriteria;
    String inspectContent;

    String title1;
    String title2;
    String title3;
    /**
     * Each row map uses the keys check and checkvalue, which the adapter shows in R.id.key and
     * R.id.value.
     */
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    SimpleAdapter sim;
    /**
     * Every label array has eight entries aligned by index with checkvalue in init, so check[4]
     * labels CreateTime and check[5] labels creator. A shorter array would run out of bounds in
     * the loop.
     */
    String check[] = {"点检部位", "点检项目", "点检方法", "点检内容", "执行日期", "执行人", "完成情况", "备注"};
    String[] lubricate = {"润滑部位", "点检项目", "润滑方法", "润滑内容", "润滑日期", "执行人", "完成情况", "备注"};
    String[] maintain = {"保养部位", "保养项目", "保养方法", "保养内容", "保养日期", "执行人", "完成情况", "备注"};
    String[] rotation = {"轮保部位", "轮保项目", "轮保方法", "轮保内容", "轮保日期", "执行人", "完成情况", "备注"};

    /**
     * The framework recreates fragments through this public no-argument constructor, so data has
     * to arrive through getArguments.
     */
    public ItemdbXqFragment() {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.daiban_item_xq, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();

        // Without arguments every field stays null. A missing key also leaves its field null,
        // which SimpleAdapter shows as empty text.
        if (bundle != null) {
            leibie = bundle.getString("leibie");
            maintainCriteria = bundle.getString("maintainCriteria");
            maintainMethod = bundle.getString("maintainMethod");
            inspect_criteria = bundle.getString("inspect_criteria");
            cleanCriteria = bundle.getString("cleanCriteria");
            jobType = bundle.getString("jobType");
            CreateTime = bundle.getString("CreateTime");
            creator = bundle.getString("creator");
            is_enable = bundle.getString("is_enable");
            inspectMethod = bundle.getString("inspectMethod");
            cleanMethod = bundle.getString("cleanMethod");
            inspectContent = bundle.getString("inspectContent");
            title1 = bundle.getString("title1");
            title2 = bundle.getString("title2");
            title3 = bundle.getString("title3");
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has bound detailList and filled the argument fields, and
        // init reads both.
        init();
    }

    //适配器实现
    public List<Map<String, Object>> init() {
        // The adapter keeps a reference to listItem, so rows added below appear without rebuilding
        // it. onDestroyView empties listItem, so each new view lists the eight rows once.
        sim = new SimpleAdapter(getActivity(), listItem, R.layout.detaillist, new String[]{"check", "checkvalue"}, new int[]{R.id.key, R.id.value});
        detailList.setAdapter(sim);
        // The values follow the order of the label arrays, and the last slot is an empty string
        // for the final label. Example: if leibie is the rotation category, row 0 is rotation[0]
        // with title2 and row 4 is rotation[4] with CreateTime.
        String checkvalue[] = new String[]{title2, title3, inspectMethod, inspectContent, CreateTime, creator, is_enable, ""};
        for (int i = 0; i < checkvalue.length; i++) {
            Map<String, Object> m = new HashMap<String, Object>();
            // leibie is dereferenced on every pass, so the arguments must carry it. The same
            // category picks the same array for all eight rows.
            if (leibie.equals("点检知识库")) {
                m.put("check", check[i]);
                m.put("checkvalue", checkvalue[i]);
            } else if (leibie.equals("润滑知识库")) {
                m.put("check", lubricate[i]);
                m.put("checkvalue", checkvalue[i]);
            } else if (leibie.equals("轮保知识库")) {
                m.put("check", rotation[i]);
                m.put("checkvalue", checkvalue[i]);
            } else if (leibie.equals("保养知识库")) {
                m.put("check", maintain[i]);
                m.put("checkvalue", checkvalue[i]);
            }

            // The row is added even when no branch matched, so it shows as a blank row.
            listItem.add(m);
        }
        return listItem;
    }

    /**
     * 使用TitleBar
     */
    public void titlebar() {
        // On API 19 and 20 the status bar becomes translucent. On API 21 and above the translucent
        // flags, which setStatusBarColor needs cleared, are removed and content is laid out behind
        // a transparent status bar. Below API 19 the window is left as it is and the bar is not
        // immersive.
        boolean enableImmersive = false;
        if (hasKitKat() && !hasLollipop()) {
            enableImmersive = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            enableImmersive = true;
        }
        // The TitleBar is looked up in the host activity rather than in this fragment's view, so
        // the fragment must be attached and the activity layout must contain R.id.title_bar.
        TitleBar tb = (TitleBar) getActivity().findViewById(R.id.title_bar);
        tb.setImmersive(enableImmersive);
        tb.setBackgroundColor(Color.parseColor("#13110E"));
        tb.setLeftImageResource(R.mipmap.left);
        tb.setLeftText("返回");
        tb.setTitleSize(30);
        tb.setLeftTextColor(Color.WHITE);
        tb.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        tb.setTitle("备注");
        tb.setTitleSize(20);
        tb.setTitleColor(Color.WHITE);
        tb.setSubTitleColor(Color.WHITE);
        tb.setDividerColor(Color.GRAY);

        tb.setActionTextColor(Color.WHITE);
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /*** 判断是否是4.4或以上版本**/
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list object is kept and only emptied, because the next init wraps this same field in
        // a new adapter.
        listItem.clear();
        ButterKnife.unbind(this);
    }
}
