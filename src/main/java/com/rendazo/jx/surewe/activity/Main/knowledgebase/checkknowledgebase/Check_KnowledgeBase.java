/*
 * Shows a list of knowledge-base entries for one machine and one category, both taken from the
 * launching intent. onCreate styles the title bar, installs the row click handler, and picks one
 * of four REST endpoints (inspect, lubricate, rotation, maintain) from the category string before
 * calling getData. getData binds a SimpleAdapter to the shared listItem rows and fetches JSON
 * asynchronously with OkHttp. The callback parses the category's response with org.json and Gson,
 * then appends one map per entry on the UI thread. Tapping a row copies its fourteen map values
 * plus the category into an intent for Item_zhixin_xiangqing.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.checkknowledgebase;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_zhixin_xiangqing;
import com.rendazo.jx.surewe.entity.ChecknowledgeBean;
import com.rendazo.jx.surewe.entity.LubricatingKnowledgeBean;
import com.rendazo.jx.surewe.entity.MaintenanceKnowledgeBean;
import com.rendazo.jx.surewe.entity.RotationKnowledgeBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Check_KnowledgeBase extends AppCompatActivity {

	@Bind(R.id.title_bar)
	TitleBar titleBar;
	@Bind(R.id.list_dj_daiban)
	ListView listDjDaiban;
	/**
	 * Row store shared by the adapter and the click handler; each map holds the same fourteen
	 * keys. It is only changed inside runOnUiThread blocks, and rows are appended, never removed,
	 * so a list position maps straight to a row.
	 */
	List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
	/**
	 * Machine code from the "jixing" extra, appended as-is to the request query string.
	 */
	String machine_code ;
	/**
	 * Category from the "leibie" extra; it selects the endpoint in onCreate and the parsing branch
	 * in onResponse, and it is forwarded to the detail screen.
	 */
	String leibie ;
	SharedPreferences sp;
	String userid;
	/**
	 * Last URL built in onCreate; it stays null when the category matches none of the four
	 * branches.
	 */
	String url;

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, because binding finds the title bar and
		// list in the inflated views; titlebar() and the click listener below rely on those
		// fields.
		setContentView(R.layout.djwanchengfragment);
		ButterKnife.bind(this);
		Intent i = getIntent();
		machine_code = i.getStringExtra("jixing");
		leibie = i.getStringExtra("leibie");
		// The user id comes from the private "config" preferences; when absent it defaults to the
		// empty string and is still sent as user_id.
		sp = getSharedPreferences("config", Context.MODE_PRIVATE);
		userid = sp.getString("userId","");

		titlebar();
		// position indexes listItem directly, which holds because the adapter displays that same
		// list in order.
		listDjDaiban.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent();
				// Every key read here must exist in the row map with a non-null value, or toString
				// throws. Each branch of getData fills all of these keys through isString to keep
				// that true.
				i.putExtra("title1",listItem.get(position).get("title1").toString());
				i.putExtra("title2",listItem.get(position).get("title2").toString());
				i.putExtra("title3",listItem.get(position).get("title3").toString());
				i.putExtra("inspectMethod",listItem.get(position).get("inspectMethod").toString());
				i.putExtra("cleanMethod",listItem.get(position).get("cleanMethod").toString());
				i.putExtra("inspectContent",listItem.get(position).get("inspectContent").toString());
				i.putExtra("CreateTime",listItem.get(position).get("CreateTime").toString());
				i.putExtra("creator",listItem.get(position).get("creator").toString());
				i.putExtra("is_enable",listItem.get(position).get("is_enable").toString());
				i.putExtra("inspect_criteria",listItem.get(position).get("inspect_criteria").toString());
				i.putExtra("cleanCriteria",listItem.get(position).get("cleanCriteria").toString());
				i.putExtra("jobType",listItem.get(position).get("jobType").toString());
				i.putExtra("maintainMethod",listItem.get(position).get("maintainMethod").toString());
				i.putExtra("maintainCriteria",listItem.get(position).get("maintainCriteria").toString());
				// The category is sent along because the generic keys hold different bean fields
				// per category; for maintain rows, for example, "cleanMethod" holds the cycle
				// unit.
				i.putExtra("leibie",leibie);

				i.setClass(Check_KnowledgeBase.this, Item_zhixin_xiangqing.class);
				startActivity(i);
			}
		});
		// An exact string match on the category picks the API name in the query; any other value
		// builds no URL and never calls getData, so the list stays empty.
		if (leibie.equals("点检知识库")) {
			url = Common.URL_IP + "/device/service/rest?api=api.device.inspect.list.get&user_id=" + userid + "&machine_code=" + machine_code + "&format=json";
			getData(url);
		} else if (leibie.equals("润滑知识库")) {
			url = Common.URL_IP + "/device/service/rest?api=api.device.lubricate.list.get&user_id=" + userid + "&machine_code=" + machine_code + "&format=json";
			getData(url);
		} else if (leibie.equals("轮保知识库")) {
			url = Common.URL_IP + "/device/service/rest?api=api.device.rotation.list.get&user_id=" + userid + "&machine_code=" + machine_code + "&format=json";
			getData(url);
		} else if (leibie.equals("保养知识库")) {
			url = Common.URL_IP + "/device/service/rest?api=api.device.maintain.list.get&user_id=" + userid + "&machine_code=" + machine_code + "&format=json";
			getData(url);
		}
	}

	/**
	 * 判空
	 */
	public String isString(String str){
		// Maps null to the empty string and returns any other input unchanged, so every row value
		// can later be read with toString.
		if (str == null){
			str = "";
		}
		return str;
	}

	/**
	 * Builds the adapter, starts the request and returns at once; rows arrive later through the
	 * callback. The parameter shadows the url field.
	 */
	private List<Map<String, Object>> getData(String url) {
		final SimpleAdapter sim = new SimpleAdapter(Check_KnowledgeBase.this,
				listItem,    //数据源
				R.layout.dj_yiwancheng_item,    //ListItem的XML实现
				//动态数组与ImageItem对应的子项
				new String[]{"title1", "title2", "title3"},
				//子项对应的三个TextView ID
				new int[]{R.id.tv_title1, R.id.tv_title2, R.id.tv_title3});


		// Because the adapter is attached before the request, the list shows empty until the
		// callback appends rows and calls notifyDataSetChanged.
		listDjDaiban.setAdapter(sim);

		//定义一个客户端
		OkHttpClient okhp = new OkHttpClient();
		//定义一个请求
		Request rqt = new Request.Builder().url(url).build();
		// enqueue runs the callback on an OkHttp worker thread, not the UI thread, so every change
		// to views or listItem below goes through runOnUiThread.
		Call call = okhp.newCall(rqt);
		//异步方法并不会阻塞当前线程，
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure only shows a toast; the list keeps whatever rows it already
				// had.
				Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(Check_KnowledgeBase.this, "加载失败！", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Reads the whole body into memory; string() can be consumed only once, so this
				// one text is both logged and parsed.
				String string = response.body().string();
				Log.i("onResponse:", string);
				//解析json数据组合体
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(string);
					// Every top-level key is examined. A success payload sits under a
					// category-specific key, and in some branches an "apiResponse" key is treated
					// as an empty result; keys not named in the matching branch are ignored.
					Iterator it = jsonObject.keys();

					while (it.hasNext()) {
						String key = it.next().toString();

						System.out.print(leibie);
						if (leibie.equals("点检知识库")) {

							if ("getInspectListResponse".equals(key)) {
								JSONObject jsonObject1 = jsonObject.getJSONObject("getInspectListResponse");
								JSONArray jsonArray = jsonObject1.getJSONArray("inspectList");
								// Only the first element of the list array is read. If that array
								// is empty, getJSONObject(0) throws JSONException, which lands in
								// the catch below, so neither rows nor a toast appear.
								JSONObject jsonObject2 = jsonArray.getJSONObject(0);

								// The entry value may be one object or an array of objects.
								// Re-tokenizing its string form with JSONTokener.nextValue tells
								// the two apart, and Gson then parses one bean or a LinkedList of
								// beans; any other value type adds nothing.
								Object json = new JSONTokener(jsonObject2.get("inspect").toString()).nextValue();
								if (json instanceof JSONObject) {

									JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("inspect");
									final ChecknowledgeBean cb = new Gson().fromJson(jsontrue.toString(), ChecknowledgeBean.class);


									// Gson parsing runs on the worker thread, but building the row
									// map and touching listItem and the adapter happen on the UI
									// thread.
									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Map<String, Object> m = new HashMap<String, Object>();
											m.put("title1", isString(cb.getDevicePart()));
											m.put("title2", isString(cb.getInspectPlace()));
											m.put("title3", isString(cb.getInspectItem()));
											m.put("inspectMethod", isString(cb.getInspectMethod()));
											m.put("cleanMethod", isString(cb.getCleanMethod()));
											m.put("inspectContent", isString(cb.getInspectContent()));
											m.put("CreateTime", isString(cb.getCreateTime()));
											m.put("creator", isString(cb.getCreator()));
											// String.valueOf never returns null, so isString has
											// no effect on values built with it; only direct
											// getter results can be turned from null into the
											// empty string.
											m.put("is_enable", isString(String.valueOf(cb.isIsEnable())));
											m.put("inspect_criteria", isString(cb.getInspectCriteria()));
											m.put("cleanCriteria", isString(cb.getCleanCriteria()));
											m.put("jobType", isString(cb.getMaintainType()));
											m.put("maintainMethod", isString(cb.getMaintainMethod()));
											m.put("maintainCriteria", isString(cb.getMaintainCriteria()));
											listItem.add(m);
											sim.notifyDataSetChanged();
										}
									});

								} else if (json instanceof JSONArray) {

									// The TypeToken keeps the generic LinkedList element type at
									// runtime so Gson builds ChecknowledgeBean objects instead of
									// plain maps.
									JSONArray jsonArray2 = jsonObject2.getJSONArray("inspect");
									Type listType = new TypeToken<LinkedList<ChecknowledgeBean>>() {
									}.getType();
									Gson gson = new Gson();
									final LinkedList<ChecknowledgeBean> cb = gson.fromJson(jsonArray2.toString(), listType);

									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Here notifyDataSetChanged runs once per appended
											// row, while the other list branches call it once
											// after their loops; either way the adapter ends up
											// matching listItem.
											for (int i = 0; i < cb.size(); i++) {
												Map<String, Object> m = new HashMap<String, Object>();
												m.put("title1", isString(cb.get(i).getDevicePart()));
												m.put("title2", isString(cb.get(i).getInspectPlace()));
												m.put("title3", isString(cb.get(i).getInspectItem()));
												m.put("inspectMethod", isString(cb.get(i).getInspectMethod()));
												m.put("cleanMethod", isString(cb.get(i).getCleanMethod()));
												m.put("inspectContent", isString(cb.get(i).getInspectContent()));
												m.put("CreateTime", isString(cb.get(i).getCreateTime()));
												m.put("creator", isString(cb.get(i).getCreator()));
												m.put("is_enable", isString(String.valueOf(cb.get(i).isIsEnable())));
												m.put("inspect_criteria", isString(cb.get(i).getInspectCriteria()));
												m.put("cleanCriteria", isString(cb.get(i).getCleanCriteria()));
												m.put("jobType", isString(cb.get(i).getMaintainType()));
												m.put("maintainMethod", isString(cb.get(i).getMaintainMethod()));
												m.put("maintainCriteria", isString(cb.get(i).getMaintainCriteria()));
												listItem.add(m);
												sim.notifyDataSetChanged();
											}

										}
									});
								}


							} else if ("apiResponse".equals(key)) {
								// A top-level "apiResponse" key becomes a no-data toast in this
								// branch and in the maintain branch only.
								Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(Check_KnowledgeBase.this, "没有数据", Toast.LENGTH_SHORT).show();
									}
								});
							}


						} else if (leibie.equals("保养知识库")) {    //保养知识库

							// Maintain responses are nested under "getMaintainListResponse", then
							// "maintainList", then "maintain", with the same object-or-array
							// handling as the inspect branch.
							if ("getMaintainListResponse".equals(key)) {
								JSONObject jsonObject1 = jsonObject.getJSONObject("getMaintainListResponse");
								JSONArray jsonArray = jsonObject1.getJSONArray("maintainList");
								JSONObject jsonObject2 = jsonArray.getJSONObject(0);

								Object json = new JSONTokener(jsonObject2.get("maintain").toString()).nextValue();
								if (json instanceof JSONObject) {

									JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("maintain");
									final MaintenanceKnowledgeBean mkb = new Gson().fromJson(jsontrue.toString(), MaintenanceKnowledgeBean.class);


									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Map<String, Object> m = new HashMap<String, Object>();
											// The maintain bean fills the fourteen keys with its
											// own fields: id and score go to the visible title1
											// and title2, while method, cycle unit, content and
											// criteria fill the inspect-named keys.
											m.put("title1", isString(String.valueOf(mkb.getMaintainIdX())));
											m.put("title2", isString(String.valueOf(mkb.getScoreX())));
											m.put("title3", isString(mkb.getMaintainItemX()));
											m.put("inspectMethod", isString(mkb.getMaintainMethod()));
											m.put("cleanMethod", isString(mkb.getCycleUnitX()));
											m.put("inspectContent", isString(mkb.getMaintainContentX()));
											m.put("CreateTime", isString(mkb.getCreateTimeX()));
											m.put("creator", isString(mkb.getCreatorX()));
											m.put("is_enable", isString(String.valueOf(mkb.isIsEnableX())));
											m.put("inspect_criteria", isString(mkb.getMaintainCriteriaX()));
											m.put("cleanCriteria", isString(String.valueOf(mkb.getMaintainCycleX())));
											m.put("jobType", isString(mkb.getJobTypeX()));
											m.put("maintainMethod", isString(mkb.getExecuteTypeX()));
											m.put("maintainCriteria", isString(mkb.getCheckTypeX()));
											listItem.add(m);
											sim.notifyDataSetChanged();
										}
									});
								} else if (json instanceof JSONArray) {

									JSONArray jsonArray2 = jsonObject2.getJSONArray("maintain");
									Type listType = new TypeToken<LinkedList<MaintenanceKnowledgeBean>>() {
									}.getType();
									Gson gson = new Gson();
									final LinkedList<MaintenanceKnowledgeBean> mkb = gson.fromJson(jsonArray2.toString(), listType);

									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// All rows are appended first and the adapter is
											// notified once, both in one UI-thread task, so the
											// list never draws a partial batch.
											for (int i = 0; i < mkb.size(); i++) {
												Map<String, Object> m = new HashMap<String, Object>();
												m.put("title1", isString(String.valueOf(mkb.get(i).getMaintainIdX())));
												m.put("title2", isString(String.valueOf(mkb.get(i).getScoreX())));
												m.put("title3", isString(mkb.get(i).getMaintainItemX()));
												m.put("inspectMethod", isString(mkb.get(i).getMaintainMethod()));
												m.put("cleanMethod", isString(mkb.get(i).getCycleUnitX()));
												m.put("inspectContent", isString(mkb.get(i).getMaintainContentX()));
												m.put("CreateTime", isString(mkb.get(i).getCreateTimeX()));
												m.put("creator", isString(mkb.get(i).getCreatorX()));
												m.put("is_enable", isString(String.valueOf(mkb.get(i).isIsEnableX())));
												m.put("inspect_criteria", isString(mkb.get(i).getMaintainCriteriaX()));
												m.put("cleanCriteria", isString(String.valueOf(mkb.get(i).getMaintainCycleX())));
												m.put("jobType", isString(mkb.get(i).getJobTypeX()));
												m.put("maintainMethod", isString(mkb.get(i).getExecuteTypeX()));
												m.put("maintainCriteria", isString(mkb.get(i).getCheckTypeX()));
												listItem.add(m);
											}
											sim.notifyDataSetChanged();
										}
									});
								}


							} else if ("apiResponse".equals(key)) {

								Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(Check_KnowledgeBase.this, "没有数据", Toast.LENGTH_SHORT).show();
									}
								});
							}


						} else if (leibie.equals("润滑知识库")) {    //润滑知识库

							// Lubricate responses follow the same path under
							// "getLubricateListResponse", then "lubricateList", then "lubricate";
							// this branch has no "apiResponse" case, so an empty result shows no
							// toast.
							if ("getLubricateListResponse".equals(key)) {
								JSONObject jsonObject1 = jsonObject.getJSONObject("getLubricateListResponse");
								JSONArray jsonArray = jsonObject1.getJSONArray("lubricateList");
								JSONObject jsonObject2 = jsonArray.getJSONObject(0);

								Object json = new JSONTokener(jsonObject2.get("lubricate").toString()).nextValue();
								if (json instanceof JSONObject) {

									JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("lubricate");
									final LubricatingKnowledgeBean lkb = new Gson().fromJson(jsontrue.toString(), LubricatingKnowledgeBean.class);


									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Map<String, Object> m = new HashMap<String, Object>();
											// The visible titles are device part, lubrication
											// place and method; oil name, model and mass take
											// inspectMethod, cleanMethod and inspectContent, and
											// oil point, unit, cycle, execute type and cycle unit
											// fill the rest.
											m.put("title1", isString(lkb.getDevicePart()));
											m.put("title2", isString(lkb.getLubricatePlace()));
											m.put("title3", isString(lkb.getLubricateMothed()));
											m.put("inspectMethod", isString(lkb.getOilName()));
											m.put("cleanMethod", isString(lkb.getOilModel()));
											m.put("inspectContent", isString(lkb.getOilMass()));
											m.put("CreateTime", isString(lkb.getCreateTime()));
											m.put("creator", isString(lkb.getCreator()));
											m.put("is_enable", isString(String.valueOf(lkb.isIsEnable())));
											m.put("inspect_criteria", isString(String.valueOf(lkb.getOilPoint())));
											m.put("cleanCriteria", isString(lkb.getOilUnit()));
											m.put("jobType", isString(String.valueOf(lkb.getLubricateCycle())));
											m.put("maintainMethod", isString(lkb.getExecuteType()));
											m.put("maintainCriteria", isString(lkb.getCycleUnit()));
											listItem.add(m);
											sim.notifyDataSetChanged();
										}
									});
								} else if (json instanceof JSONArray) {

									JSONArray jsonArray2 = jsonObject2.getJSONArray("lubricate");
									Type listType = new TypeToken<LinkedList<LubricatingKnowledgeBean>>() {
									}.getType();
									Gson gson = new Gson();
									final LinkedList<LubricatingKnowledgeBean> lkb = gson.fromJson(jsonArray2.toString(), listType);

									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											for (int i = 0; i < lkb.size(); i++) {
												Map<String, Object> m = new HashMap<String, Object>();
												m.put("title1", isString(lkb.get(i).getDevicePart()));
												m.put("title2", isString(lkb.get(i).getLubricatePlace()));
												m.put("title3", isString(lkb.get(i).getLubricateMothed()));
												m.put("inspectMethod", isString(lkb.get(i).getOilName()));
												m.put("cleanMethod", isString(lkb.get(i).getOilModel()));
												m.put("inspectContent", isString(lkb.get(i).getOilMass()));
												m.put("CreateTime", isString(lkb.get(i).getCreateTime()));
												m.put("creator", isString(lkb.get(i).getCreator()));
												m.put("is_enable", isString(String.valueOf(lkb.get(i).isIsEnable())));
												m.put("inspect_criteria", isString(String.valueOf(lkb.get(i).getOilPoint())));
												m.put("cleanCriteria", isString(lkb.get(i).getOilUnit()));
												m.put("jobType", isString(String.valueOf(lkb.get(i).getLubricateCycle())));
												m.put("maintainMethod", isString(lkb.get(i).getExecuteType()));
												m.put("maintainCriteria", isString(lkb.get(i).getCycleUnit()));
												listItem.add(m);
											}
											sim.notifyDataSetChanged();
										}
									});
								}


							}

						} else if (leibie.equals("轮保知识库")) {    //轮保知识库

							// Rotation responses sit under "getRotationListResponse", then
							// "rotationMaintainList", then "rotationMaintain"; as with lubricate,
							// there is no "apiResponse" case here.
							if ("getRotationListResponse".equals(key)) {
								JSONObject jsonObject1 = jsonObject.getJSONObject("getRotationListResponse");
								JSONArray jsonArray = jsonObject1.getJSONArray("rotationMaintainList");
								JSONObject jsonObject2 = jsonArray.getJSONObject(0);

								Object json = new JSONTokener(jsonObject2.get("rotationMaintain").toString()).nextValue();
								if (json instanceof JSONObject) {

									JSONObject jsontrue = jsonArray.getJSONObject(0).getJSONObject("rotationMaintain");
									final RotationKnowledgeBean lkb = new Gson().fromJson(jsontrue.toString(), RotationKnowledgeBean.class);


									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Map<String, Object> m = new HashMap<String, Object>();
											// Maintain tool, execute type and item form the
											// visible titles; the item is stored again under
											// inspectMethod, and legend name, special type and
											// legend go to cleanCriteria, jobType and
											// maintainMethod.
											m.put("title1", isString(lkb.getMaintainTool()));
											m.put("title2", isString(lkb.getExcuteType()));
											m.put("title3", isString(lkb.getMaintainItem()));
											m.put("inspectMethod", isString(lkb.getMaintainItem()));
											m.put("cleanMethod", isString(String.valueOf(lkb.getMaintainCycle())));
											m.put("inspectContent", isString(lkb.getMaintainContent()));
											m.put("CreateTime", isString(lkb.getCreateTime()));
											m.put("creator", isString(lkb.getCreator()));
											m.put("is_enable", isString(String.valueOf(lkb.isIsEnable())));
											m.put("inspect_criteria", isString(lkb.getMaintainCriteria()));
											m.put("cleanCriteria", isString(lkb.getLegendName()));
											m.put("jobType", isString(String.valueOf(lkb.getSpecialType())));
											m.put("maintainMethod", isString(lkb.getLegend()));
											m.put("maintainCriteria", isString(lkb.getCycleUnit()));
											listItem.add(m);
											sim.notifyDataSetChanged();
										}
									});
								} else if (json instanceof JSONArray) {

									JSONArray jsonArray2 = jsonObject2.getJSONArray("rotationMaintain");
									Type listType = new TypeToken<LinkedList<RotationKnowledgeBean>>() {
									}.getType();
									Gson gson = new Gson();
									final LinkedList<RotationKnowledgeBean> lkb = gson.fromJson(jsonArray2.toString(), listType);

									Check_KnowledgeBase.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											for (int i = 0; i < lkb.size(); i++) {
												Map<String, Object> m = new HashMap<String, Object>();
												m.put("title1", isString(lkb.get(i).getMaintainTool()));
												m.put("title2", isString(lkb.get(i).getExcuteType()));
												m.put("title3", isString(lkb.get(i).getMaintainItem()));
												m.put("inspectMethod", isString(lkb.get(i).getMaintainItem()));
												m.put("cleanMethod", isString(String.valueOf(lkb.get(i).getMaintainCycle())));
												m.put("inspectContent", isString(lkb.get(i).getMaintainContent()));
												m.put("CreateTime", isString(lkb.get(i).getCreateTime()));
												m.put("creator", isString(lkb.get(i).getCreator()));
												m.put("is_enable", isString(String.valueOf(lkb.get(i).isIsEnable())));
												m.put("inspect_criteria", isString(lkb.get(i).getMaintainCriteria()));
												m.put("cleanCriteria", isString(lkb.get(i).getLegendName()));
												m.put("jobType", isString(String.valueOf(lkb.get(i).getSpecialType())));
												m.put("maintainMethod", isString(lkb.get(i).getLegend()));
												m.put("maintainCriteria", isString(lkb.get(i).getCycleUnit()));
												listItem.add(m);
											}
											sim.notifyDataSetChanged();
										}
									});
								}


							}

						}
					}

				} catch (JSONException e) {
					// Malformed JSON or a missing key read with get, getJSONObject or getJSONArray
					// ends parsing here with only a stack trace; rows already posted to the UI
					// thread stay.
					e.printStackTrace();
				}
			}
		});
		// Returns the shared list while the request is still pending, so at this point it holds
		// only rows added earlier; onCreate ignores the result.
		return listItem;
	}


	/**
	 * Lets content draw under the status bar on API 19 and above, then styles the title bar; it
	 * reads titleBar, so it must run after ButterKnife.bind.
	 */
	public void titlebar() {
		boolean immersive = false;

		// This test is true only on API 19 and 20, which get the translucent-status flag; API 21
		// and up take the next branch, and older versions leave immersive false and the window
		// unchanged.
		if (hasKitKat() && !hasLollipop()) {
			immersive = true;
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else if (hasLollipop()) {
			immersive = true;
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		// immersive is true exactly when one of the window branches above ran.
		titleBar.setImmersive(immersive);
		titleBar.setBackgroundColor(Color.parseColor("#13110E"));
		titleBar.setLeftImageResource(R.mipmap.left);
		titleBar.setLeftText("返回");
		titleBar.setTitleSize(30);
		titleBar.setLeftTextColor(Color.WHITE);
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Intent i;
		i = getIntent();
		// The title is the category extra read again from the intent, the same value held in
		// leibie.
		titleBar.setTitle(i.getStringExtra("leibie"));
		titleBar.setTitleSize(20);
		titleBar.setTitleColor(Color.WHITE);
		titleBar.setSubTitleColor(Color.WHITE);
		titleBar.setDividerColor(Color.GRAY);
		titleBar.setActionTextColor(Color.WHITE);
	}

	/**
	 * True on API 19 (KITKAT) and newer.
	 */
	public static boolean hasKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	/**
	 * True on API 21 (LOLLIPOP) and newer.
	 */
	public static boolean hasLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

}
