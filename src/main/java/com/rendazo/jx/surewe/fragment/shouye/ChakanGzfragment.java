/*
 * Shows one fault-check record as a two-column list inside the inflated detail layout.
 * onCreateView reads the record's fields from the fragment arguments and pairs each one with the
 * label at the same index of guzhang. It then hands the rows to a SimpleAdapter.
 */
package com.rendazo.jx.surewe.fragment.shouye;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.rendazo.jx.surewe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看故障：待处理页，按行列出该项目的部位、项目、方法、内容和执行结果（statu 4 完成，6 故障）
 */
public class ChakanGzfragment extends Fragment {
    /**
     * Row labels. Their order must match the value array built in onCreateView, because rows pair
     * labels and values by index.
     */
    String[] guzhang = {"部位", "项目", "方法", "内容", "执行结果"};
    List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.daiban_item_xq, container, false);
        ListView detailList = (ListView) rootView.findViewById(R.id.detail_list);
        Bundle bundle = getArguments();
        // Any statu other than "6", null included, shows as 完成.
        String[] value = {bundle.getString("Place"), bundle.getString("Item"), bundle.getString("Method"),
                bundle.getString("Content"), "6".equals(bundle.getString("statu")) ? "故障" : "完成"};
        for (int i = 0; i < guzhang.length; i++) {
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("check", guzhang[i]);
            m.put("checkvalue", value[i]);
            listItem.add(m);
        }
        // Each row map's "check" key fills R.id.key and its "checkvalue" key fills R.id.value in
        // the detaillist row layout.
        detailList.setAdapter(new SimpleAdapter(getActivity(), listItem, R.layout.detaillist,
                new String[]{"check", "checkvalue"}, new int[]{R.id.key, R.id.value}));
        return rootView;
    }
}
