/*
 * Passes the context and row maps straight to BaseAdapter_select and overrides nothing, so it
 * behaves exactly like that adapter.
 */
package com.rendazo.jx.surewe.adapter.mainAdapter;

import android.content.Context;

import com.rendazo.jx.surewe.adapter.BaseAdapter_select;

import java.util.List;
import java.util.Map;

/**
 * 主页宫格适配器：与 BaseAdapter_select 相同（menuIcon、menuName）
 */
public class MainGridVIewAdapter1 extends BaseAdapter_select {
    public MainGridVIewAdapter1(Context context, List<Map<String, Object>> dataList) {
        super(context, dataList);
    }
}
