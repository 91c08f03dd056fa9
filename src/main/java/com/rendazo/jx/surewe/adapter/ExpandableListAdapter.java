/*
 * Feeds an expandable list with a fixed two-level tree: three group titles, each with three child
 * titles, all held in arrays inside the adapter. A group position indexes armTypes, and the same
 * position picks the row of arms holding that group's children, so arms needs a row for every
 * group. Group rows reuse convertView; child rows are inflated anew on every call. Children report
 * as not selectable.
 */
package com.rendazo.jx.surewe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
	// 定义组列表显示数据
		private String[] armTypes = { "供料成条机", "卷烟机", "接装机" };
		// 定义子列表显示数据
		private String[][] arms = {{ "切刀", "过线", "端子" },
				{ "转动", "C09输出", "电柜"},
				{ "C09输入", "C299", "插头"}};


		// 上下文
		Context context;

		// 创建构造函数
		public ExpandableListAdapter(Context context) {
			this.context = context;
		}

		// 获取组的个数
		@Override
		public int getGroupCount() {

			return armTypes.length;
		}

		// 获取指定组中的子元素个数
		@Override
		public int getChildrenCount(int groupPosition) {

			// Example: groupPosition 1 selects the second row of arms, giving 3; a position past
			// the last row throws ArrayIndexOutOfBoundsException.
			return arms[groupPosition].length;
		}

		// 获取指定组中的数据
		@Override
		public Object getGroup(int groupPosition) {

			return armTypes[groupPosition];
		}

		// 获取指定组中的指定子元素数据
		@Override
		public Object getChild(int groupPosition, int childPosition) {

			// Example: getChild(1, 1) returns "C09输出".
			return arms[groupPosition][childPosition];
		}

		// 获取指定组的ID，这个组ID必须是唯一的
		@Override
		public long getGroupId(int groupPosition) {

			return groupPosition;
		}

		// 获取子元素的ID
		@Override
		public long getChildId(int groupPosition, int childPosition) {

			// Child ids restart at 0 in each group, so they are unique only within a group;
			// hasStableIds returns false.
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {

			return false;
		}

		// 对组视图的操作
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {

				// 将组项布局文件转为View对象
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						R.layout.itme_menuone_expandablelist_group, null);
			}

			// 取得父项的TextView对象
			TextView tv = (TextView) convertView.findViewById(R.id.group);

			// 设置父项中的值
			tv.setText(this.getGroup(groupPosition).toString());
			// This overload takes the size in scaled pixels.
			tv.setTextSize(25);

			return convertView;
		}

		// 对子视图的操作
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			// 将子项布局文件转为View对象
			LayoutInflater inflater = LayoutInflater.from(context);
			// convertView is replaced on every call, so each child row is a new view.
			convertView = inflater.inflate(
					R.layout.itme_menuone_expandablelist_child, null);

			// 取得子项的TextView对象
			TextView tv = (TextView) convertView.findViewById(R.id.child);

			// 设置子项中的值
			tv.setText(this.getChild(groupPosition, childPosition).toString());
			tv.setTextSize(20);
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {

			return false;
		}
}
