/*
 * Shows a paged list of fixed text rows, five per page, above two drop-down views that hold the
 * same four labels. onCreateView inflates the layout, and findById wires the views. The shang and
 * xia buttons move the page number index down or up, refresh the inner MoreAdapter and recompute
 * which buttons are enabled. MoreAdapter reads index, VIEW_COUNT and data straight from the
 * enclosing fragment, so changing index and calling notifyDataSetChanged is what turns the page.
 */
package com.rendazo.jx.surewe.fragment.kanban;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.ui.XCDropDownListView;

import java.util.ArrayList;

public class CommonUIFragment extends Fragment implements View.OnClickListener {
	private Spinner s1, s2;
	private ArrayAdapter adp;
	private View rootView;
	private Button btn_shang, btn_xia;
	XCDropDownListView spinner_jx, spinnerlx;
	MoreAdapter ma;
	private ListView listView;
	/**
	 * findById copies these labels into list, which is a field, so each call to findById appends
	 * the four entries again.
	 */
	private String[] str = { "卷接机", "辅连", "切割机", "包装机" };
	ArrayList<String> list = new ArrayList<String>();
	String[] data = {"\u00b7 [进行中]【点检】满向下降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向下降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向下降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向下降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向上降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向上降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向上降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向上降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向上降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向左降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向左降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向左降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向左降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向左降右侧... 2015-08-09",
					 "\u00b7 [进行中]【点检】满向下降右侧... 2015-08-09"};

	/**
	 * Rows per page; index is the zero-based page number shared by the buttons, checkButton and
	 * MoreAdapter.
	 */
	int VIEW_COUNT = 5;
	int index = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_selection_common,
				container, false);
		findById();
		return rootView;

	}

	public void findById() {
		for (int i = 0; i < str.length; i++) {
			list.add(str[i]);
		}
		spinner_jx = (XCDropDownListView) rootView
				.findViewById(R.id.spinner_jx);
		spinnerlx = (XCDropDownListView) rootView.findViewById(R.id.spinner_lx);
		// Both drop-downs receive the same list instance.
		spinner_jx.setItemsData(list);
		spinnerlx.setItemsData(list);

		btn_shang = (Button) rootView.findViewById(R.id.btn_shang);
		btn_shang.setOnClickListener(this);
		btn_xia = (Button) rootView.findViewById(R.id.btn_xia);
		btn_xia.setOnClickListener(this);
		listView = (ListView) rootView.findViewById(R.id.lv_daiban);
		ma = new MoreAdapter(this);
		listView.setAdapter(ma);
		checkButton();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_shang:
				leftView();
				break;
			case R.id.btn_xia:
				rightView();
				break;
			default:
				break;
		}
	}

	public void leftView() {
		index--;
		ma.notifyDataSetChanged();
		checkButton();
	}

	public void rightView() {
		index++;
		ma.notifyDataSetChanged();
		checkButton();
	}

	/**
	 * With 15 rows and 5 per page, index 0 disables shang, index 1 leaves 10 rows so both are
	 * enabled, and index 2 leaves 5 so xia is disabled. Each branch sets only the buttons it
	 * names, and the others keep their previous enabled state.
	 */
	public void checkButton() {
		if (index <= 0) {
			btn_shang.setEnabled(false);
		} else if (data.length - index * VIEW_COUNT <= VIEW_COUNT) {
			btn_xia.setEnabled(false);
		} else {
			btn_shang.setEnabled(true);
			btn_xia.setEnabled(true);
		}
	}

	public class MoreAdapter extends BaseAdapter {
		Fragment fragment;

		public MoreAdapter(CommonUIFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			// Returns the rows left from the page's first item, capped at VIEW_COUNT: index 2
			// gives ori 10, and 15 - 10 = 5 is not below 5, so the count is 5.
			int ori = VIEW_COUNT * index;
			return data.length - ori < VIEW_COUNT ? data.length - ori
					: VIEW_COUNT;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is built for every row instead of reusing convertView.
			TextView tv = new TextView(CommonUIFragment.this.getActivity());
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(20);
			// The row text comes from the page offset index * VIEW_COUNT plus position.
			tv.setText(data[index * VIEW_COUNT + position]);
			return tv;
		}
	}

}
