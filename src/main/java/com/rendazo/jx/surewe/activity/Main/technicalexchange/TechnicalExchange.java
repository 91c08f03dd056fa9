/*
 * Shows a screen with three radio tabs, a search box and one list, and fills the list from one of
 * two HTTP endpoints. onCreate binds the views, styles the title bar, wires the listeners and
 * loads status 0 of the forum list. After that, tab changes, the search button and a result from
 * the question screen each call getForumList or getFaultList. Both post a form with OkHttp off the
 * UI thread and put the parsed rows on the UI thread, where they reset the list's adapter and
 * item-click listener. Forum rows live in listItem and fault rows live in list, so whichever click
 * listener was set last decides which backing list a tap indexes. selectedTab holds the checked
 * tab's label and drives the search, the fragment argument and whether asking a question is
 * allowed.
 */
package com.rendazo.jx.surewe.activity.Main.technicalexchange;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_Cause;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Technicaldetail;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Tijiao;
import com.rendazo.jx.surewe.entity.FaultKnowledgeBean;
import com.rendazo.jx.surewe.entity.ForumListBean;
import com.rendazo.jx.surewe.fragment.technical_exchange.TechnicalExchangeFragment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TechnicalExchange extends FragmentActivity{
	/**
	 * The generated view binder fills these fields when ButterKnife.bind runs in onCreate; they
	 * are null before that.
	 */
	@Bind(R.id.rg)
	RadioGroup rg;
	@Bind(R.id.list_jiaoliu)
	ListView listJiaoliu;
	@Bind(R.id.fault_query)
	EditText faultQuery;
	@Bind(R.id.btn_fault_query)
	Button btnFaultQuery;
	@Bind(R.id.home_attention)
	RadioButton homeAttention;
	@Bind(R.id.home_hot)
	RadioButton homeHot;
	@Bind(R.id.home_new)
	RadioButton homeNew;

	ImageView mCollectView;

	/**
	 * Backs the adapter made in getForumList; each row maps "forumTitle" and "forumId" to strings.
	 */
	List<Map<String, Object>>listItem = new ArrayList<>();
	SimpleAdapter sim;
	/**
	 * Label of the checked tab. It starts as "维修", so before any tab change a search sends status
	 * 0 and the question action is enabled.
	 */
	String selectedTab = "维修";

	/**
	 * Rows for the fault list, each with "forumTitle" holding the fault text and "faultAppearId";
	 * this list is separate from listItem.
	 */
	List<Map<String,Object>>list = new ArrayList<>();


	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tyechnicalexchange);
		// Must run before titlebar and initView, which use the bound fields.
		ButterKnife.bind(this);
		titlebar();
		initView();
		getForumList(0,"");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("Main","requestCode:"+requestCode+"resultCode:"+resultCode);
		// Request code 1 is the one the title-bar action uses to open Tijiao. A result code of 2
		// reloads the forum list with the "return" extra as the status, or 0 when that extra is
		// absent.
		if(resultCode == 2&&requestCode == 1){
			Log.i("radio",String.valueOf(data.getIntExtra("return", 0)));
			getForumList(data.getIntExtra("return", 0),"");
		}
	}

	private void initView() {
		// The user id is read once here and captured by the listeners below, so a later change to
		// the stored value is not seen until initView runs again.
		SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);
		final String userid = config.getString("userId", "");

		// Click listeners fire on every tap, including a tap on the already-checked button, which
		// raises no checked-change event.
		homeAttention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getForumList(0,"");
			}
		});
		homeHot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getForumList(1,"");
			}
		});
		homeNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFaultList(userid,"false","");
			}
		});
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				// The label is read from the checked button rather than from checkedId, and it
				// becomes the new selectedTab.
				RadioButton rb = (RadioButton)findViewById(rg.getCheckedRadioButtonId());
				selectedTab = rb.getText().toString();
				Log.i("123",selectedTab);
				// 页签的碎片，参数 con 为页签名
				Bundle bundle = new Bundle();
				bundle.putString("con", selectedTab);
				TechnicalExchangeFragment fragment = new TechnicalExchangeFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().replace(R.id.technical_fragment, fragment).commit();
				// Each tab maps to one load: home_attention to status 0, home_hot to status 1, and
				// home_new to the fault list without search.
				switch (checkedId){
					case R.id.home_attention:
						getForumList(0,"");
						break;
					case R.id.home_hot:
						getForumList(1,"");
						break;
					case R.id.home_new:
						getFaultList(userid,"false","");
						break;
				}
			}
		});
		btnFaultQuery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String query = faultQuery.getText().toString();
				// Routing is by label. For example, with "备件交流" checked and "pump" typed, the call
				// is getForumList(1, "pump"). A label that matches none of the three sends no
				// request.
				if(selectedTab.equals("维修")){
					getForumList(0,query);
				}else if(selectedTab.equals("备件交流")){
					getForumList(1,query);
				}else if(selectedTab.equals("故障库")){
					getFaultList(userid,"true",query);
				}

				Log.e("--->",selectedTab);
			}
		});
	}
	public void titlebar(){
		boolean isImmersive = false;
		// KitKat gets a translucent status bar, while Lollipop and later draw a transparent status
		// bar under a fullscreen layout. isImmersive is true on either path and false below
		// KitKat.
		if (hasKitKat() && !hasLollipop()) {
			isImmersive = true;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}else if (hasLollipop()) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			isImmersive = true;
		}

		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setImmersive(isImmersive);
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
		titleBar.setTitle("技术交流");
		titleBar.setTitleSize(20);
		titleBar.setTitleColor(Color.WHITE);
		titleBar.setSubTitleColor(Color.WHITE);
		titleBar.setDividerColor(Color.GRAY);
		titleBar.setActionTextColor(Color.WHITE);

		// The action refuses while "故障库" is the selected tab. Otherwise it opens Tijiao with the
		// tab label and request code 1, which onActivityResult checks for.
		mCollectView = (ImageView) titleBar.addAction(new TitleBar.ImageAction(R.mipmap.tiwen) {
			@Override
			public void performAction(View view) {
				if(selectedTab.equals("故障库")){
					Toast.makeText(TechnicalExchange.this,"故障库不能提问！",Toast.LENGTH_SHORT).show();
				}else {
					Intent i = new Intent();
					i.putExtra("str", selectedTab);
					i.putExtra("title", "2");
					i.setClass(TechnicalExchange.this, Tijiao.class);
					startActivityForResult(i, 1);
				}
			}
		});
	}
	/**
	 * hasKitKat and hasLollipop compare the running SDK level, so on Lollipop both are true;
	 * titlebar tests hasLollipop to tell the two cases apart.
	 */
	public static boolean hasKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean hasLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}



	public void getFaultList(String id, String is_search, String search_content){
		// Posts user_id, the search flag as the string "true" or "false", the search text and
		// format=json.
		String url = Common.URL_IP+"/device/service/rest?api=api.device.all.fault.appear.list.get";
		OkHttpClient client = new OkHttpClient();
		FormBody.Builder builder = new FormBody.Builder();

		builder.add("user_id",id);
		builder.add("is_search",is_search);
		builder.add("search_content",search_content);
		builder.add("format","json");

		RequestBody body = builder.build();

		//创建请求
		Request request = new Request.Builder()
				.post(body)
				.url(url)
				.build();


		//使用enqueue异步请求
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {


			}

			@Override
			public void onResponse(final Call call, final Response response) throws IOException {
				// The body is read and parsed here, off the UI thread; only the list update is
				// posted to the UI thread. Rows come from apiResponseData.obj[0].faultAppear, and
				// a missing key throws JSONException, which is printed and leaves the list as it
				// was.
				final String string = response.body().string();
				try {
					JSONObject jsonObject = new JSONObject(string);
					JSONObject jsonObject2 = jsonObject.getJSONObject("apiResponseData");
					JSONArray jsonObject3 = jsonObject2.getJSONArray("obj");
					JSONArray jsonarry = jsonObject3.getJSONObject(0).getJSONArray("faultAppear");
					Type listType = new TypeToken<LinkedList<FaultKnowledgeBean>>(){}.getType();
					Gson gson = new Gson();
					final LinkedList<FaultKnowledgeBean> cb = gson.fromJson(jsonarry.toString(), listType);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							// Rebuilds list from scratch, then binds a new adapter and a listener
							// that opens Fault_Cause with the tapped row's faultAppearId. That
							// listener replaces the forum listener.
							list.clear();
							for (int i = 0; i < cb.size(); i++) {
								Map<String,Object> map = new HashMap<String, Object>();
								map.put("forumTitle",isString(cb.get(i).getFaultAppear()));
								map.put("faultAppearId",isString(String.valueOf(cb.get(i).getFaultAppearId())));
								list.add(map);
							}
							sim = new SimpleAdapter(TechnicalExchange.this, list, R.layout.knowledge_list_item,new String[]{"forumTitle"},new int[]{R.id.tx_knowledge});
							listJiaoliu.setAdapter(sim);
							listJiaoliu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									Intent intent = new Intent();
									intent.putExtra("faultAppearId",list.get(position).get("faultAppearId").toString());
									intent.setClass(TechnicalExchange.this,Fault_Cause.class);
									startActivity(intent);
								}
							});
						}
					});

				} catch (JSONException e) {
					e.printStackTrace();
				}


			}
		});
	}
	public void  getForumList(final int state,String forumTitle){

		// The adapter over listItem is attached before the request is sent. The list therefore
		// shows whatever rows listItem still holds until the response arrives and
		// notifyDataSetChanged refreshes it.
		sim = new SimpleAdapter(TechnicalExchange.this,listItem,R.layout.knowledge_list_item,new String[]{"forumTitle"},new int[]{R.id.tx_knowledge});
		listJiaoliu.setAdapter(sim);
		String url = Common.URL_IP+"/core/service/rest?api=api.core.forum.by.list";
		OkHttpClient client = new OkHttpClient();
		FormBody.Builder builder = new FormBody.Builder();

		// forumTitle carries the search text, and status carries the tab's number: 0, 1, or the
		// value returned from Tijiao.
		builder.add("forumTitle",forumTitle);
		builder.add("status",String.valueOf(state));
		builder.add("format","json");
		RequestBody body = builder.build();

		//创建请求
		Request request = new Request.Builder()
				.post(body)
				.url(url)
				.build();


		//使用enqueue异步请求
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(final Call call, Response response) throws IOException {
				// Parsing runs on the UI thread here, so the inner runOnUiThread calls below run
				// their bodies at once.
				final String string = response.body().string();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject jsonObject = new JSONObject(string);
							JSONObject jsonObject2 = jsonObject.getJSONObject("apiResponseData");
							JSONArray jsonObject3 = jsonObject2.getJSONArray("obj");
							Object json = jsonObject3.getJSONObject(0).get("forum");
							// "forum" may be a single object or an array
							Object o = new JSONTokener(json.toString()).nextValue();
							// A single object becomes one row, and an array becomes one row per
							// element. Any other value, such as a string, leaves listItem
							// unchanged.
							if (o instanceof JSONObject) {
								JSONObject jsontrue = jsonObject3.getJSONObject(0).getJSONObject("forum");
								final ForumListBean flb = new Gson().fromJson(jsontrue.toString(), ForumListBean.class);
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listItem.clear();
										Map<String, Object> m = new HashMap<String, Object>();
										m.put("forumTitle", isString(flb.getForumTitle()));
										m.put("forumId", isString(String.valueOf(flb.getForumId())));
										listItem.add(m);
										sim.notifyDataSetChanged();
									}
								});

							} else if (o instanceof JSONArray) {
								JSONArray jsonarry = jsonObject3.getJSONObject(0).getJSONArray("forum");
								Type listType = new TypeToken<LinkedList<ForumListBean>>() {
								}.getType();
								Gson gson = new Gson();
								final LinkedList<ForumListBean> flb = gson.fromJson(jsonarry.toString(), listType);
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listItem.clear();
										for (int i = 0; i < flb.size(); i++) {
											Map<String, Object> m = new HashMap<String, Object>();
											m.put("forumTitle", isString(flb.get(i).getForumTitle()));
											m.put("forumId", isString(String.valueOf(flb.get(i).getForumId())));
											listItem.add(m);
										}
										sim.notifyDataSetChanged();


									}
								});
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});

			}
		});
		// This listener is set right away and indexes listItem. It replaces the fault list's
		// listener set in getFaultList.
		listJiaoliu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent();
				i.putExtra("str", selectedTab);
				// The row is looked up in listItem at tap time, so the position must match the
				// rows the adapter is showing.
				i.putExtra("forumId", listItem.get(position).get("forumId").toString());
				i.setClass(TechnicalExchange.this, Technicaldetail.class);
				startActivity(i);
			}
		});
	}
	/**
	 * Maps null to an empty string and returns any other value unchanged, so the adapter never
	 * gets null text from these fields.
	 */
	public String isString(String caseInfo){
		if(caseInfo==null){
			caseInfo = "";
		}
		return caseInfo;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		listItem.clear();
		listItem.add(null);
	}
}
