/*
 * Shows the details of one work item as a two-column label/value list, with a button that opens
 * the fault screen for that same item. onCreateView inflates the layout, binds the views and
 * copies the item's strings out of the arguments bundle. onViewCreated then calls init, which
 * picks a label set by the page code and fills the list. onDestroyView empties the row list and
 * unbinds the views, so each new view builds its rows from scratch.
 */
package com.rendazo.jx.surewe.fragment.shouye.Item;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.chakanguzhang.Item_chakan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemWcXqFragment extends Fragment {
    @Bind(R.id.btn_dj_daiban_yc)
    Button btnDjDaibanYc;
    @Bind(R.id.detail_list)
    ListView detailList;
    /**
     * Values copied from the arguments bundle; a key the bundle lacks leaves its field null.
     */
    String title, statu, titilebar,
            TaskId,Place,
            Item,Method,
            Content,Criteria,
            cleanMethod,cleanCriteria,
            maintainType,maintainMethod,
            maintainCriteria,inspectCycle, job_type, execute_type,
            is_enable, page;
    SimpleAdapter sim;
    /**
     * Four label sets of eight entries each; check[i] and its siblings label checkvalue[i] in
     * init, so their order must stay in step with that array.
     */
    String []check={"点检部位","点检项目","点检方法","点检内容","点检周期","执行方法","完成情况","备注"};
    String []lubricate={"润滑部位","点检项目","润滑方法","润滑内容","执行人","润滑日期","完成情况","备注"};
    String []maintain={"保养部位","保养项目","执行人","保养内容","保养日期","保养方法","完成情况","备注"};
    String []rotation={"轮保部位","轮保日期","轮保方法","轮保内容","轮保项目","执行人","完成情况","备注"};

    /**
     * Rows the adapter displays; each map holds a label under "check" and a value under
     * "checkvalue".
     */
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wancheng_item_xq, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            title=bundle.getString("title");
            statu= bundle.getString("statu");
            titilebar= bundle.getString("titilebar");

            TaskId = bundle.getString("TaskId");
            Place = bundle.getString("Place");
            Item = bundle.getString("Item");
            Method = bundle.getString("Method");
            Content = bundle.getString("Content");
            Criteria = bundle.getString("Criteria");
            cleanMethod = bundle.getString("cleanMethod");
            cleanCriteria = bundle.getString("cleanCriteria");
            maintainType = bundle.getString("maintainType");
            maintainMethod = bundle.getString("maintainMethod");
            maintainCriteria = bundle.getString("maintainCriteria");
            inspectCycle = bundle.getString("inspectCycle");
            job_type = bundle.getString("job_type");
            execute_type = bundle.getString("execute_type");
            is_enable = bundle.getString("is_enable");
            page = bundle.getString("page");
        }
        // Only the exact title 工作计划 hides the button; any other title leaves it visible.
        if(title.equals("工作计划")){
            btnDjDaibanYc.setVisibility(View.GONE);
        }
        // 查看故障：带上本项目的数据打开
        btnDjDaibanYc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the whole arguments bundle, so the opened activity receives every key
                // this fragment read.
                startActivity(new Intent(getActivity(), Item_chakan.class).putExtras(getArguments()));
            }
        });


        return rootView;
    }
    /**
     * The adapter wraps listItem itself, so the rows appended below are the ones it shows once the
     * list is laid out.
     */
    public List<Map<String, Object>> init() {
        sim = new SimpleAdapter(getActivity(), listItem, R.layout.detaillist,
                new String[]{"check", "checkvalue"},
                new int[]{R.id.key, R.id.value});
        detailList.setAdapter(sim);

        // Eight values in display order; the eighth, under the 备注 label, is always an empty
        // string.
        String[]checkvalue={Place,Item,Method,Content,inspectCycle,execute_type,is_enable,""};
        for (int i = 0; i < checkvalue.length; i++) {
            Map<String, Object> m = new HashMap<String, Object>();
            // 521 or 531 selects check, 522 or 532 lubricate, 524 or 534 maintain, and 523 or 533
            // rotation. For example, page "532" makes row 0 show lubricate[0] with Place as its
            // value.
            if(page.equals("521")|| page.equals("531")){
                m.put("check", check[i]);
                m.put("checkvalue",checkvalue[i]);

            }else if(page.equals("522")|| page.equals("532")){
                m.put("check", lubricate[i]);
                m.put("checkvalue",checkvalue[i]);
            }else if(page.equals("524")||page.equals("534")){
                m.put("check", maintain[i]);
                m.put("checkvalue",checkvalue[i]);
            }else if(page.equals("523")||page.equals("533")){
                m.put("check", rotation[i]);
                m.put("checkvalue",checkvalue[i]);
            }
            // The map is added even when no page code matched, so an unknown page gives eight rows
            // whose label and value text are empty.
            listItem.add(m);
        }
        return listItem;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so detailList is bound and the bundle values are read before
        // any rows are built.
        init();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this clear, a recreated view would run init again and append a second copy of
        // every row to the same list.
        listItem.clear();
        ButterKnife.unbind(this);
    }
}
