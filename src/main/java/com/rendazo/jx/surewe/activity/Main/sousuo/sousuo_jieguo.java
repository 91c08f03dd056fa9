/*
 * Search-results screen. It binds the result list to sousuoListAdapter1 and styles the title bar
 * with a fixed title and a back action that finishes the activity. titlebar must run after
 * onCreate has looked up the views, because it uses the titleBar field.
 */
package com.rendazo.jx.surewe.activity.Main.sousuo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.adapter.sousuoListAdapter1;

/**
 * 搜索结果
 */
public class sousuo_jieguo extends AppCompatActivity {
    TitleBar titleBar;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sousuo_jieguo);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        list = (ListView) findViewById(R.id.sousuo_list);
        titlebar();
        // The adapter is built from the context alone; no results are passed to it here.
        list.setAdapter(new sousuoListAdapter1(this));
    }

    public void titlebar() {
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("搜索结果");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
    }
}
