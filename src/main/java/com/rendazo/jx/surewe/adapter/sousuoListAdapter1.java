/*
 * Serves four list rows built from hard-coded parallel arrays: two action labels, a name, two code
 * strings and an image resource per row. list() combines the arrays index by index into maps, and
 * both getCount and getView call it, so a new list is built on each call rather than stored.
 * getView inflates a row only when no recycled view is offered, keeps its seven views in a
 * ViewHolder tag, and fills them from the map at that position.
 */
package com.rendazo.jx.surewe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class sousuoListAdapter1 extends BaseAdapter {
	 /**
	  * All six arrays are read at the same index; each needs at least item_list1.length entries,
	  * since list() loops over that length.
	  */
	 String[] item_list3 = { "弹丝辘1", "弹丝辘2", "弹丝辘3", "弹丝辘4" };
	    String[] item_list4 = { "中方号：DM620A0100", "中方号：DM62004100",    "中方号：EM44106121", "中方号：DM52001300"   };
		String[] item_list5 = {"外方号：21DR123-2", "外方号：21DR288F-1", "外方号：21CN288F-1", "外方号：22LP288F-3"};
		String[] item_list1 = { "拆装", "拆装", "拆装", "拆装" };
		String[] item_list2 = {"组装", "组装", "组装", "组装"};
	    int [ ] img1={R.mipmap.bf,R.mipmap.bf,R.mipmap.bf,R.mipmap.bf};
	    /**
	     * Shared by every getView call and overwritten each time; it holds only the holder of the
	     * row being bound.
	     */
	    ViewHolder holder;
	    Context context;	
	    LayoutInflater mInflater;
	    
	public sousuoListAdapter1(Context context) {
		this.context=context;
		mInflater=LayoutInflater.from(context);
	}
	public List<Map<String,Object>> list(){
		 List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		 // Example: i = 2 yields a map holding "拆装", "组装", "弹丝辘3", item_list4[2], item_list5[2]
		 // and the bf resource id.
		 for(int i=0;i<item_list1.length;i++)
		    {
		      Map<String, Object> m = new HashMap<String, Object>();
		      m.put("itemlist1", item_list1[i]);
		      m.put("itemlist2", item_list2[i]);
		      m.put("itemlist3", item_list3[i]);
		      m.put("itemlist4", item_list4[i]);
		      m.put("itemlist5", item_list5[i]);
		      m.put("img1",img1[i]);
		      list.add(m);
		    }
		return list;
		
	}
	public int getCount() {
	return list().size();
	
	}
	
	public Object getItem(int position) {
	
	// Returns the position itself, boxed as an Integer, not the row's map.
	return position;
	}
	
	public long getItemId(int position) {
	
	return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.sousuo_list_item1, null);
			holder.tx1=(TextView)convertView.findViewById(R.id.t1);
			holder.tx2=(TextView)convertView.findViewById(R.id.t2);
			holder.tx3=(TextView)convertView.findViewById(R.id.t3);
			holder.tx4=(TextView)convertView.findViewById(R.id.t4);
			holder.tx5=(TextView)convertView.findViewById(R.id.t5);
			holder.img1=(ImageView)convertView.findViewById(R.id.img1);
			holder.img2=(ImageView)convertView.findViewById(R.id.img2);
			convertView.setTag(holder);
		}
		else{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.tx1.setText(list().get(position).get("itemlist1").toString());
		holder.tx2.setText(list().get(position).get("itemlist2").toString());
		holder.tx3.setText(list().get(position).get("itemlist3").toString());
		holder.tx4.setText(list().get(position).get("itemlist4").toString());
		holder.tx5.setText(list().get(position).get("itemlist5").toString());
		// The resource id went into the map as an Integer, so toString followed by parseInt
		// recovers the same int. Both image views get the img1 value.
		holder.img1.setImageResource(Integer.parseInt(list().get(position).get("img1").toString()));
		holder.img2.setImageResource(Integer.parseInt(list().get(position).get("img1").toString()));
		return convertView;
	}
	private class ViewHolder{
		TextView tx1;
		TextView tx2;
		TextView tx3;
		TextView tx4;
		TextView tx5;
		ImageView img1;
		ImageView img2;
		
	}
}
