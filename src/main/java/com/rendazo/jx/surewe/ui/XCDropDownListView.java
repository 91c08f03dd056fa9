/*
 * Drop-down picker made of a text cell and an arrow; a click opens a PopupWindow list below it.
 * setItemsData fills the list and shows the first item, and picking a row writes it to the text
 * cell and dismisses the popup. popupWindow is non-null only while a popup is shown, and the click
 * handler uses that to toggle.
 */
package com.rendazo.jx.surewe.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 下拉选择框：显示当前选中项，点击弹出列表，选中后收起
 */
public class XCDropDownListView extends LinearLayout {
    private TextView editText;
    private PopupWindow popupWindow;
    /**
     * Holds the caller's own list rather than a copy, so later changes to it show in the next
     * popup.
     */
    private ArrayList<String> dataList = new ArrayList<String>();

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new TextView(context);
        editText.setPadding(8, 8, 8, 8);
        TextView arrow = new TextView(context);
        arrow.setText("▼");
        // Zero width with weight 1 lets the text take all the space the arrow leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    showPopWindow();
                } else {
                    closePopWindow();
                }
            }
        });
    }

    /**
     * 设置下拉项，显示第一项
     */
    public void setItemsData(ArrayList<String> list) {
        dataList = list;
        // An empty list clears the text.
        editText.setText(list.isEmpty() ? "" : list.get(0));
    }

    private void showPopWindow() {
        // A new list and popup are built on every open, so they always reflect the current
        // dataList.
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, dataList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editText.setText(dataList.get(position));
                closePopWindow();
            }
        });
        // The popup is exactly as wide as this view.
        popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        // Runs on every dismissal, including ones not made through closePopWindow, so the next
        // click opens a popup again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(this);
    }

    private void closePopWindow() {
        // Called only while popupWindow is set; the dismiss listener then clears it.
        popupWindow.dismiss();
    }
}
