/*
 * Shows the sub-menu entries for one unit as a grid, and opens a page that depends on each entry's
 * page id. onCreate reads the session key and category id from preferences and the unit details
 * from the intent. It then styles the title bar, starts a background SDK request for the menu list
 * and sets the click listener. The request thread posts its result through a static handler, which
 * fills menuList with one map per entry and sets a new BaseAdapter_select on the grid. Clicks read
 * the tapped entry's page id and data back from menuList.
 */
package com.rendazo.jx.surewe.activity.Main.yjyd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.request.GetMenujixingByIdRequest;
import com.telrerex.sdk.response.GetMenujixingByIdResponse;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.WXwebview;
import com.rendazo.jx.surewe.adapter.BaseAdapter_select;
import com.rendazo.jx.surewe.fragment.yiyd.BeiJianXinxi.BeiJianXinxi;
import com.rendazo.jx.surewe.fragment.yiyd.gaizaolvli.gaizaolvli;
import com.rendazo.jx.surewe.fragment.yiyd.weixiulvli.weixiulvli;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YijiyidangMenu extends Activity {

	@Bind(R.id.title_bar)
	TitleBar titleBar;
	String sessionKey;


    @Bind(R.id.grid)
	GridView grid;
	/**
	 * From the "menuName" extra. It is passed on as jizu, and to BeiJianXinxi also as
	 * machine_code.
	 */
	String menuName;
	/**
	 * Passed to every page opened from the grid.
	 */
	String machine_organization_id;
	/**
	 * Shown in the title bar, and passed to BeiJianXinxi as machine_organization_name.
	 */
	String title;
	String menuId;
	/**
	 * menuData 数据格式
	 */
	String menudata;
	/**
	 * Category id from preferences, "0" when not saved. It is parsed as an int for the request.
	 */
	String catid;
	/**
	 * menu 数据
	 */
	List<Map<String, Object>> menuList;
	/**
	 * Created when the class loads, with that thread's looper. The posted code changes the grid,
	 * so this must be the main thread.
	 */
	private static Handler handler = new Handler();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijiyidangmenu);
		ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
		sessionKey = sp.getString("sessionKey", "");
		catid=sp.getString("catid","0");
		Intent i=getIntent();
		menuName=i.getStringExtra("menuName");
		menuId=i.getStringExtra("menuId");
		machine_organization_id=i.getStringExtra("machine_organization_id");
		title=i.getStringExtra("title");
		titlebar();
		getAsynMenuList();
		// The listener reads menuList at click time, so setting it after the fetch starts is fine.
		setListener();
	}
	//menu数据列表点击事件
	public void setListener() {
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Page ids: "41" opens WXwebview with the menu's JSON data. "42" and "43" both
				// open gaizaolvli with different titles. "44" opens weixiulvli, "45" the machine and
				// part information BeiJianXinxi. Any other id does nothing.
				String menuPage = menuList.get(position).get("menuPage").toString();
				Intent i = new Intent();
				// toString turns the stored page id into the text matched below, so an id of 41
				// becomes "41".
				switch (menuPage) {
					case "41":
						// The entry's menudata must be non-null, because toString is called on it.
						i.putExtra("jsondata",menuList.get(position).get("menudata").toString());
						i.putExtra("name", "技术资料集成");
						i.putExtra("g_item", "维修辅助");
						i.putExtra("num", "1");
						i.putExtra("pageid","211");
						i.putExtra("jizu",menuName);
						i.putExtra("machine_organization_id",machine_organization_id);
						i.setClass(YijiyidangMenu.this, WXwebview.class);
						startActivity(i);
						break;

					case "42":
						i.putExtra("title","设备改造履历");
						i.putExtra("machine_organization_id",machine_organization_id);
						i.setClass(YijiyidangMenu.this, gaizaolvli.class);
						startActivity(i);
						break;
					case "43":
						i.putExtra("title","设备历次版本");
						i.putExtra("machine_organization_id",machine_organization_id);
						i.setClass(YijiyidangMenu.this, gaizaolvli.class);
						startActivity(i);
						break;
					case "44":
						i.putExtra("title","设备维修履历");
						i.putExtra("machine_organization_id",machine_organization_id);
						i.setClass(YijiyidangMenu.this, weixiulvli.class);
						startActivity(i);
						break;
					case "45":
						// 机组档案字段随 MeFragment 传来
						i.putExtras(getIntent());
						// The copied extras go in first, so these puts replace any copied values
						// with the same keys.
						i.putExtra("menudata",menuList.get(position).get("menudata").toString());
						i.putExtra("jizu",menuName);
						i.putExtra("machine_code",menuName);
						i.putExtra("machine_organization_name",title);
						i.putExtra("_id","1");
						i.setClass(YijiyidangMenu.this, BeiJianXinxi.class);
						startActivity(i);
						break;
					default:
						break;
				}

			}
		});
	}


	/**
	 * title定义
	 */
	public void titlebar() {
		// Below API 19, immersive stays false and the window is untouched. On 19–20 only
		// translucent status is set. On 21+ the layout extends under a transparent status bar.
		boolean immersive = false;
		if (hasKitKat() && !hasLollipop()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			immersive = true;
		} else if (hasLollipop()) {
			// 设置状态栏透明
			Window window = getWindow();
			window.clearFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
							WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);

			immersive = true;
		}

		titleBar.setImmersive(immersive);
		titleBar.setBackgroundColor(Color.parseColor("#13110E"));
		titleBar.setTitle(title);
		titleBar.setTitleSize(20);
		titleBar.setTitleColor(Color.WHITE);
		titleBar.setSubTitleColor(Color.WHITE);
		titleBar.setDividerColor(Color.GRAY);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.setLeftText("返回");
		titleBar.setLeftImageResource(R.mipmap.left);
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public static boolean hasKitKat() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean hasLollipop() {
		// 21 is the API level of Lollipop, so this matches the check in Work_Plan.
		return android.os.Build.VERSION.SDK_INT >= 21;
	}

	//判断二级菜单数据
	public List<Map<String, Object>> getAsynMenuList() {
		menuList = new ArrayList<Map<String, Object>>();
		// client.req() blocks, so it runs on its own thread. Only the handler-posted runnable
		// touches menuList and grid.
		new Thread(new Runnable() {
			@Override
			public void run() {
				IClient client = new DefaultClient();
				GetMenujixingByIdRequest request = new GetMenujixingByIdRequest();
				// menuId and catid must be decimal integer text, since Integer.parseInt throws
				// NumberFormatException for null or anything else.
				request.setMenu_id(Integer.parseInt(menuId));
				request.setSession_key(sessionKey);
				request.setCat_id(Integer.parseInt(catid));
				try {
					Response response = client.req(request);
					// If the call fails or the list is empty, nothing is posted. The grid then
					// keeps no adapter, and no message is shown.
					if (response.isSuccess()) {
						final GetMenujixingByIdResponse menuResponse = (GetMenujixingByIdResponse) response;
						if (menuResponse.getMenuList().size() > 0) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									// Appends one map per entry, keeping the server's order.
									for (int i = 0; i<menuResponse.getMenuList().size() ; i++) {
										String menudata = menuResponse.getMenuList().get(i).getMenuData();
										String menuName = menuResponse.getMenuList().get(i).getMenuName();
                                        String menuIcon = menuResponse.getMenuList().get(i).getMenuIcon();
										Map<String, Object> map = new HashMap<String, Object>();
										map.put("menudata",menudata );
										map.put("menuPage",menuResponse.getMenuList().get(i).getPageId());
										map.put("menuName", menuName);
                                        map.put("menuIcon",menuIcon);
										menuList.add(map);
									}
                                    // A new adapter is built over the full menuList and replaces
                                    // whatever the grid had.
                                    BaseAdapter_select baseadapter = new BaseAdapter_select(YijiyidangMenu.this,menuList);
                                    grid.setAdapter(baseadapter);
                                    baseadapter.notifyDataSetChanged();
                                }
							});
                        }
					}
				} catch (SdkException e) {
					// An SDK error is only printed, and the grid stays empty.
					e.printStackTrace();
				}

			}
		}).start();
		// Returns at once, while the list is still empty. It is filled later on the handler's
		// thread.
		return menuList;
	}
}
