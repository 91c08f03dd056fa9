/*
 * Binds a list of maps to rows, one row per map, each showing an icon loaded from a URL and two
 * lines of text. The adapter keeps a reference to the caller's list, not a copy, and reads it on
 * every call. getView inflates a row only when no recycled view is offered, keeps its three child
 * views in a Holder stored as the view's tag, and refills them from the map at that position.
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

public class BaseAdapter_m extends BaseAdapter {
	private Context context;
	private List<Map<String,Object>> dataList;
	private FinalBitmap finalImageLoader;
	public BaseAdapter_m(Context context,List<Map<String,Object>>dataList){
		this.context=context;
		this.dataList=dataList;
		// One loader per adapter instance; the launcher icon is set as the image shown while a
		// download is pending.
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
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder=null;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.main_base_adapter, null);
			holder =new Holder();
			holder.imageView=(ImageView)convertView.findViewById(R.id.img_base);
			holder.text=(TextView)convertView.findViewById(R.id.text_base);
			holder.subText=(TextView)convertView.findViewById(R.id.text_base2);
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}
		// The map's menuIcon value is appended to a fixed base address; if the key is missing,
		// string concatenation appends the text null.
		String url="http://res.example/PhoneMenuIcon/"+dataList.get(position).get("menuIcon");
		finalImageLoader.display(holder.imageView, url);
		// menuName and subName must be present and non-null, or toString throws
		// NullPointerException.
		holder.text.setText(dataList.get(position).get("menuName").toString());
		holder.subText.setText(dataList.get(position).get("subName").toString());
		return convertView;
	}
	class Holder{
		ImageView imageView;
		TextView text;
		TextView subText;
	}
}
