/*
 * Shows the standards of one work item as six label/value rows. onCreateView inflates the layout,
 * binds the list and copies the item's strings from the arguments bundle. onViewCreated then calls
 * init, which uses the page code to choose the labels and fills the list. onDestroyView empties
 * the rows and unbinds, so each recreated view starts from an empty list.
 */
package com.rendazo.jx.surewe.fragment.shouye.Item;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.rendazo.jx.surewe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Itemczbz1Fragment extends Fragment {
    /**
     * Values copied from the arguments bundle; a missing key leaves its field null.
     */
    String Place, Item, Method,
            Content, Criteria,
            cleanMethod, cleanCriteria,
            maintainType, maintainMethod, maintainCriteria,
            inspectCycle, job_type, execute_type, is_enable, page;
    PhotoView mPhotoView;
    SimpleAdapter sim;
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    /**
     * Label sets of six entries; index i labels checkvalue[i] in init, so each set's order must
     * match that array.
     */
    String[] check = {"点检标准", "清扫方法", "清扫标准", "维护类型", "维护方法", "维护标准"};
    String[] lubricate = {"润滑方法", "给油量", "油量单位", "润滑点数", "执行方式", "油品形式"};
    String[] maintain = {"保养方法", "清扫方法", "清扫标准", "日期", "维护方法", "维护标准"};
    String[] rotation = {"轮保标准", "清扫方法", "清扫标准", "维护类型", "维护方法", "维护标准"};
    @Bind(R.id.detail_list)
    ListView detailList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.daiban_item_czbz, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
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

        return rootView;
    }

    /**
     * The adapter is created over listItem before the rows are added; because it keeps that same
     * list, the rows appended below are what it displays.
     */
    public List<Map<String, Object>> init() {
        sim = new SimpleAdapter(getActivity(), listItem, R.layout.detaillist,
                new String[]{"check", "checkvalue"},
                new int[]{R.id.key, R.id.value});
        detailList.setAdapter(sim);

        // Six values in display order, shared by every label set; only the labels change with the
        // page code.
        String[] checkvalue = {Criteria, cleanMethod, cleanCriteria, job_type, maintainMethod, maintainCriteria};
        for (int i = 0; i < checkvalue.length; i++) {
            Map<String, Object> m = new HashMap<String, Object>();

            // 521 or 531 selects check, 522 or 532 lubricate, 524 or 534 maintain, and 523 or 533
            // rotation. For example, page "524" puts maintain[3] beside job_type in row 3.
            if (page.equals("521") || page.equals("531")) {
                m.put("check", check[i]);
                m.put("checkvalue", checkvalue[i]);

            } else if (page.equals("522") || page.equals("532")) {
                m.put("check", lubricate[i]);
                m.put("checkvalue", checkvalue[i]);
            } else if (page.equals("524") || page.equals("534")) {
                m.put("check", maintain[i]);
                m.put("checkvalue", checkvalue[i]);
            } else if (page.equals("523") || page.equals("533")) {
                m.put("check", rotation[i]);
                m.put("checkvalue", checkvalue[i]);
            }
            // The map is added even if no code matched, so an unknown page yields six rows with
            // empty label and value text.
            listItem.add(m);
        }



        return listItem;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreateView, after the view and the bundle fields are ready.
        init();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the list stops a recreated view from stacking a second set of six rows on top
        // of the old ones.
        listItem.clear();
        ButterKnife.unbind(this);
    }

}
