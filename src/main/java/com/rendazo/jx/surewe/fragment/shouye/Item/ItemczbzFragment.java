/*
 * Shows one knowledge-base entry's standards as six label/value rows. onCreateView inflates the
 * layout, binds the list and copies the entry's strings from the arguments bundle. onViewCreated
 * calls init, which picks a label set from the leibie category name and fills the list.
 * onDestroyView empties the rows and unbinds, so each recreated view rebuilds them from an empty
 * list.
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

public class ItemczbzFragment extends Fragment {
    /**
     * Values copied from the arguments bundle; a missing key leaves its field null.
     */
    String leibie, maintainCriteria, maintainMethod, inspect_criteria, cleanCriteria, jobType, CreateTime, creator,
            is_enable, inspectMethod, cleanMethod, inspectContent,title1,title2,title3;
    PhotoView mPhotoView;
    SimpleAdapter sim;
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
    /**
     * Label sets of six entries; index i labels checkvalue[i] in init, so each set's order must
     * follow that array.
     */
    String[] check = {"点检标准", "清扫方法", "清扫标准", "维护类型", "维护方法", "维护标准"};
    String[] lubricate = {"润滑方法", "给油量", "油量单位", "润滑点数", "执行方式", "油品形式"};
    String[] maintain = {"保养方法", "清扫方法", "清扫标准", "维护类型", "维护方法", "维护标准"};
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
             leibie= bundle.getString("leibie");
             maintainCriteria= bundle.getString("maintainCriteria");
             maintainMethod= bundle.getString("maintainMethod");
             inspect_criteria= bundle.getString("inspect_criteria");
             cleanCriteria= bundle.getString("cleanCriteria");
             jobType= bundle.getString("jobType");
             CreateTime= bundle.getString("CreateTime");
             creator= bundle.getString("creator");
             is_enable= bundle.getString("is_enable");
             inspectMethod= bundle.getString("inspectMethod");
             cleanMethod= bundle.getString("cleanMethod");
             inspectContent= bundle.getString("inspectContent");
             title1= bundle.getString("title1");
             title2= bundle.getString("title2");
             title3= bundle.getString("title3");
        }

        return rootView;
    }

    /**
     * The adapter is built over listItem first and keeps that list, so the rows appended after
     * setAdapter are the ones shown.
     */
    public List<Map<String, Object>> init() {
        sim = new SimpleAdapter(getActivity(), listItem, R.layout.detaillist,
                new String[]{"check", "checkvalue"},
                new int[]{R.id.key, R.id.value});
        detailList.setAdapter(sim);

        // Six values in display order; every category shows these same values and differs only in
        // its labels.
        String[] checkvalue = {inspect_criteria, cleanMethod, cleanCriteria, jobType, maintainMethod, maintainCriteria};
        for (int i = 0; i < checkvalue.length; i++) {
            Map<String, Object> m = new HashMap<String, Object>();

            // The category name must match one of the four knowledge-base strings exactly; for
            // example, 润滑知识库 selects lubricate, so row 0 shows lubricate[0] beside
            // inspect_criteria.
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
            // The map is added even if no category matched, so any other leibie yields six rows
            // with empty label and value text.
            listItem.add(m);
        }



        return listItem;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the list is bound and leibie and the values are set before
        // rows are built.
        init();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this clear, a recreated view would run init again and append a duplicate set of
        // rows to the same list.
        listItem.clear();
        ButterKnife.unbind(this);
    }

}
