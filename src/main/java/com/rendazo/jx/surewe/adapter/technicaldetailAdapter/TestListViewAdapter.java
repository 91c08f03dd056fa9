/*
 * Shows the answer rows of a question detail. Each row inflates technical_list_item and fills the
 * floor, time and content text from a TechnicalItemBean. If the bean has images, its image string
 * is split into names, each is turned into a full address, and the addresses go to a new
 * TestGridViewAdapter for the row's nested grid. Otherwise that grid is hidden.
 */
package com.rendazo.jx.surewe.adapter.technicaldetailAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.entity.TechnicalItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 问题详情的回答列表：楼层、时间、内容，有图时显示图片
 */
public class TestListViewAdapter extends BaseAdapter {
    private Context context;
    private List<TechnicalItemBean> list;

    public TestListViewAdapter(Context context, List<TechnicalItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.technical_list_item, parent, false);
        }
        TechnicalItemBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_username)).setText(bean.getUsername() + "楼");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        GridView gv = (GridView) convertView.findViewById(R.id.gv_images);
        // 图片名与问题的图片一样以 "0.0" 分隔
        if (bean.getImages() == null || bean.getImages().equals("")) {
            gv.setVisibility(View.GONE);
        } else {
            List<String> urls = new ArrayList<String>();
            // Splits on the literal text 0.0 and puts the fixed address prefix before each part.
            // For example, "a.jpg0.0b.jpg" gives the names a.jpg and b.jpg.
            for (String i : bean.getImages().split("0\\.0")) {
                Collections.addAll(urls, "http://res.media-host.example/" + i);
            }
            // A new grid adapter, and so a new FinalBitmap, is created every time a row with
            // images is bound.
            gv.setAdapter(new TestGridViewAdapter(context, urls));
            gv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
