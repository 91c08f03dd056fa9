/*
 * Binds a caller-owned list of maps to grid cells, each showing one icon loaded by URL and one
 * title. A cell is inflated only when no recycled view is offered; its two child views are kept in
 * a Holder stored as the view's tag and refilled from the map at that position on each call.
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

import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

public class BaseAdapter_select extends BaseAdapter {
	private Context context;
	private List<Map<String,Object>> dataList;
	private FinalBitmap finalImageLoader;
	public BaseAdapter_select(Context context,List<Map<String,Object>>dataList){
		this.context=context;
		this.dataList=dataList;
		// The loader shows the launcher icon while each cell's image is still loading.
		finalImageLoader=FinalBitmap.create(context);
		finalImageLoader.configLoadingImage(R.mipmap.ic_launcher);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All cells report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder=null;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.activity_gridview_item1, null);
			holder=new Holder();
			holder.imageView=(ImageView)convertView.findViewById(R.id.img_m);
			holder.text=(TextView)convertView.findViewById(R.id.title_m);
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}
		// menuIcon is appended to a fixed base address; a missing key yields the text null in the
		// URL. menuName must be present and non-null, or toString throws NullPointerException.
		String url="http://res.example/PhoneMenuIcon/"+dataList.get(position).get("menuIcon");
		finalImageLoader.display(holder.imageView, url);
		holder.text.setText(dataList.get(position).get("menuName").toString());
		return convertView;
	}
	class Holder{
		ImageView imageView;
		TextView text;
	}
}
