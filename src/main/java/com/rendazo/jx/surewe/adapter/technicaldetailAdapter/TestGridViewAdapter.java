/*
 * Adapts a list of image addresses for a grid. Each cell inflates technical_grid_item, and
 * FinalBitmap loads the address at that position into the cell's img_grid view, showing the
 * launcher icon while loading. Item ids are the positions.
 */
package com.rendazo.jx.surewe.adapter.technicaldetailAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rendazo.jx.surewe.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 问题详情的图片九宫格，每格按地址加载一张图
 */
public class TestGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> urlList;
    private FinalBitmap finalImageLoader;

    public TestGridViewAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
        // One loader per adapter, created with the context and shared by all cells.
        finalImageLoader = FinalBitmap.create(context);
        finalImageLoader.configLoadingImage(R.mipmap.ic_launcher);
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public Object getItem(int position) {
        return urlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused. display runs on every bind, so a reused cell gets the image
        // for its new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.technical_grid_item, parent, false);
        }
        finalImageLoader.display(convertView.findViewById(R.id.img_grid), urlList.get(position));
        return convertView;
    }
}
