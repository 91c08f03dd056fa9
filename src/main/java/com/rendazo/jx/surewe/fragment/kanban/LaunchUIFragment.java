/*
 * Shows a bottom radio tab bar over four lists, two of which display ten fixed task rows, each
 * with a date. xUtils inflates the layout and fills the annotated view fields in onCreateView.
 * onViewCreated then builds the rows, attaches one shared SimpleAdapter and installs the click and
 * tab listeners. Selecting a tab makes its list visible and hides the other three, and tapping a
 * row in the first list shows its text in a toast and opens the Tabform activity.
 */
package com.rendazo.jx.surewe.fragment.kanban;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.fragment.kanban.kanbancenter.Tabform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.frag_launch_down)
public class LaunchUIFragment extends Fragment{
	@ViewInject(R.id.bottom_tabbar_rb_1) RadioButton rb;
	@ViewInject(R.id.bottom_tabbar) RadioGroup rg;
	@ViewInject(R.id.lv_frag_one) ListView lv_all;
	@ViewInject(R.id.lv_frag_tree) ListView lv_by;
	@ViewInject(R.id.lv_frag_two) ListView lv_dj;
	@ViewInject(R.id.lv_frag_free) ListView lv_wx;

	/**
	 * task and task1 are parallel arrays, so row i pairs task[i] with task1[i]. The loop is
	 * bounded by task.length, so task1 must have at least as many entries.
	 */
	private String task[] = {"\u00b7 [进行中]【点检】满向上降右侧... ",
			"\u00b7 [进行中]【点检】满向下降右侧... ",
			"\u00b7 [进行中]【点检】满向左降右侧... ",
			"\u00b7 [进行中]【点检】满向右降右侧... ",
			"\u00b7 [进行中]【点检】满向下降右侧... ",
			"\u00b7 [进行中]【点检】满向上降右侧... ",
			"\u00b7 [进行中]【点检】满向下降右侧... ",
			"\u00b7 [进行中]【点检】满向左降右侧... ",
			"\u00b7 [进行中]【点检】满向右降右侧... ",
			"\u00b7 [进行中]【点检】满向下降右侧... "};
	private String task1[] = { "2015-05-01", "2015-06-02", "2015-08-09",
			"2015-04-04", "2015-07-16", "2016-08-01", "2013-08-02",
			"2014-07-03", "2015-08-25", "2016-08-15" };
	protected SimpleAdapter		adapter						= null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return x.view().inject(this,inflater,container);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < task.length; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("task", task[i]);
			listItem.put("task1", task1[i]);
			listItems.add(listItem);
		}
		// This runs before initTabListener() attaches the listener, so the listener does not fire here
		// and the first list visibility is whatever the layout declares.
		rb.setChecked(true);
		// Each row of R.layout.list_item gets the map value under "task" in R.id.list_tv and the
		// value under "task1" in R.id.list_tv1.
		adapter = new SimpleAdapter(getContext(), listItems,
				R.layout.list_item, new String[] { "task", "task1" },
				new int[] { R.id.list_tv, R.id.list_tv1 });
		// lv_all and lv_wx share one adapter and so show the same ten rows, while lv_dj and lv_by
		// get no adapter here.
		lv_all.setAdapter(adapter);
		lv_wx.setAdapter(adapter);
		initListener();
		initTabListener();
	}
	public void initListener() {
		lv_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes task directly, which matches because lv_all rows are built from
				// task in order and no header views are added here.
				Toast.makeText(getContext(), task[position], Toast.LENGTH_SHORT)
						.show();
				Intent i = new Intent();
				i.setClass(getContext(), Tabform.class);
				startActivity(i);
			}
		});
	}
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}
	private void initTabListener(){
		// Each case makes its own list visible and sets the other three to GONE, and any other
		// checkedId leaves every visibility unchanged.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId){
				case R.id.bottom_tabbar_rb_1:
					lv_all.setVisibility(View.VISIBLE);
					lv_wx.setVisibility(View.GONE);
					lv_dj.setVisibility(View.GONE);
					lv_by.setVisibility(View.GONE);
					break;
					case R.id.bottom_tabbar_rb_2:
						lv_dj.setVisibility(View.VISIBLE);
						lv_all.setVisibility(View.GONE);
					lv_wx.setVisibility(View.GONE);
					lv_by.setVisibility(View.GONE);
						break;
					case R.id.bottom_tabbar_rb_3:
						lv_by.setVisibility(View.VISIBLE);
						lv_all.setVisibility(View.GONE);
						lv_wx.setVisibility(View.GONE);
						lv_dj.setVisibility(View.GONE);
						break;
					case R.id.bottom_tabbar_rb_4:
						lv_wx.setVisibility(View.VISIBLE);
						lv_all.setVisibility(View.GONE);
						lv_dj.setVisibility(View.GONE);
						lv_by.setVisibility(View.GONE);
						break;
				}
			}
		});
	}
	}
