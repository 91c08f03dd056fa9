/*
 * Robolectric tests for the per-machine records, reached from MeFragment's device and model
 * pickers and machine grid. MeFragment starts YijiyidangMenu, whose five-entry grid opens the
 * reform and version lists, the repair list, the web data page and the part information screen.
 * Some tests use stepTo to run main-looper tasks one at a time, so a second pick can land before
 * an earlier answer is handled; moreModels adds a second device and model to make that possible.
 * settle waits so that late answers can arrive before assertions. The remaining helpers read rows,
 * popups and a private image field.
 */
package com.rendazo.jx.surewe.records;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.WXwebview;
import com.rendazo.jx.surewe.activity.Main.yjyd.YijiyidangMenu;
import com.rendazo.jx.surewe.activity.Main.yjyd.yanzhigaizao;
import com.rendazo.jx.surewe.fragment.main.MeFragment;
import com.rendazo.jx.surewe.fragment.yiyd.BeiJianXinxi.BeiJianXinxi;
import com.rendazo.jx.surewe.fragment.yiyd.gaizaolvli.gaizaolvli;
import com.rendazo.jx.surewe.fragment.yiyd.weixiulvli.weixiulvli;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** 一机一档: 设备 -> 机型 -> 机组 -> 机组菜单 -> 改造、维修履历，历次版本，备件信息 */
public class MachineRecordTest extends AppTestBase {

    /** The machine menu of machine 1 or 2, started as MeFragment starts it. */
    private static Intent machine(String id, String name) {
        // Carries the extras MeFragment puts on the menu intent for a machine: model ZJ17, menu
        // 502, area and status. The machine id selects whose records load.
        return new Intent().putExtra("title", name).putExtra("menuName", "ZJ17").putExtra("menuId", "502")
                .putExtra("machine_organization_id", id).putExtra("use_area", "卷包车间").putExtra("machine_status", "在用");
    }

    private static Intent tapMenu(YijiyidangMenu menu, int position) {
        GridView grid = menu.findViewById(R.id.grid);
        // Waits for all five menu entries before tapping, so every position from 0 to 4 exists.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        grid.performItemClick(null, position, 0);
        return started(menu);
    }

    private static void settle() {
        // Waits until 1500 ms of wall time have passed, using waitFor's polling, so answers that
        // arrive in that window come in before the following checks.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The key -> value rows of a detaillist-backed list. */
    private static Map<String, String> rows(ListView list) {
        // Duplicate titleKey values overwrite each other, with the later row kept. A missing key
        // or value becomes the string "null".
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(i);
            out.put(String.valueOf(row.get("titleKey")), String.valueOf(row.get("titleVaule")));
        }
        return out;
    }

    @Test
    public void meFragmentListsTheModelsMachinesAndOpensTheTappedOnesMenu() {
        signIn();
        MeFragment screen = Robolectric.buildActivity(MeFragment.class, new Intent().putExtra("menuid", "2")).setup().get();
        GridView grid = screen.findViewById(R.id.girdview);
        // ZJ17 has two machines, and tapping position 1 passes the second machine's id, name and
        // place.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("卷烟机", ((TextView) screen.findViewById(R.id.shebei_select)).getText().toString());
        assertEquals("ZJ17", ((TextView) screen.findViewById(R.id.jixing_select)).getText().toString());

        // the second machine while the model list has one entry: menuName / menuId are the model's
        grid.performItemClick(null, 1, 0);
        Intent next = started(screen);
        assertEquals(YijiyidangMenu.class.getName(), next.getComponent().getClassName());
        assertEquals("2号卷接机组", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("machine_organization_id"));
        assertEquals("ZJ17", next.getStringExtra("menuName"));
        assertEquals("502", next.getStringExtra("menuId"));
        assertEquals("2号机位", next.getStringExtra("use_place"));
    }

    private static MeFragment records() {
        signIn();
        return Robolectric.buildActivity(MeFragment.class, new Intent().putExtra("menuid", "2")).setup().get();
    }

    /** The list of the popup the last tap opened. */
    private static ListView popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
    }

    private static String text(MeFragment screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the main thread's tasks one at a time until the condition holds: answers that come in later wait. */
    private static void stepTo(BooleanSupplier condition) throws InterruptedException {
        // Fails after 10 seconds. When the looper is idle it sleeps 20 ms so background answers
        // can be posted; otherwise it runs exactly one task and checks the condition again. This
        // lets a test act between two queued answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            } else if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** A second device 包装机 with the model ZB45 (machine 3), and ZB45 as a second model of 卷烟机. */
    private static void moreModels() {
        // Each pair is a menuId and its parentId: 541 is 包装机 under menu 2, 542 is ZB45 under 541,
        // and 508 is ZB45 under 501. orderBy equals the id, so 508 sorts after ZJ17's 502 and
        // becomes the second model.
        int[][] menus = {{541, 2}, {542, 541}, {508, 501}};
        for (int[] m : menus) {
            JsonObject menu = new JsonObject();
            menu.addProperty("menuId", m[0]);
            menu.addProperty("menuName", m[0] == 541 ? "包装机" : "ZB45");
            menu.addProperty("parentId", m[1]);
            menu.addProperty("orderBy", m[0]);
            server().table("menus").add(menu);
        }
    }

    /** While the device's models reload, the grid shows no machine whose tap would read them. */
    @Test
    public void theGridIsEmptyWhileTheDevicesModelsReload() {
        MeFragment screen = records();
        GridView grid = screen.findViewById(R.id.girdview);
        waitFor(() -> grid.getChildCount() == 2);
        screen.findViewById(R.id.shebei_select).performClick();
        // Picking position 0 re-picks the same device and starts a models reload.
        popup().performItemClick(null, 0, 0);
        // These taps come while the reload is pending, so none of them may start a screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.performItemClick(grid.getChildAt(i), i, 0);
        }
        assertNull(started(screen));
        // Once the reload is done the two machines are back, and position 1 again carries ZJ17 as
        // its model.
        waitFor(() -> grid.getChildCount() == 2);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("ZJ17", started(screen).getStringExtra("menuName"));
    }

    /** 包装机 is picked before 卷烟机's models are in: their late answer changes nothing. */
    @Test
    public void aDevicePickedWhileTheFirstModelsLoadShowsOnlyItsOwn() throws InterruptedException {
        moreModels();
        MeFragment screen = records();
        // Stops as soon as the device label shows 卷烟机, before its models answer is handled, and
        // then picks 包装机 at position 1.
        stepTo(() -> "卷烟机".equals(text(screen, R.id.shebei_select)));
        screen.findViewById(R.id.shebei_select).performClick();
        popup().performItemClick(null, 1, 0);
        Thread.sleep(500); // both answers are in before either is handled
        settle();
        // Only 包装机's own model and its one machine remain, and the model popup lists that single
        // model.
        assertEquals("ZB45", text(screen, R.id.jixing_select));
        assertEquals(1, ((GridView) screen.findViewById(R.id.girdview)).getAdapter().getCount());
        screen.findViewById(R.id.jixing_select).performClick();
        assertEquals(1, popup().getAdapter().getCount());
        settle();
    }

    /** ZB45 is picked before ZJ17's machines are in: the grid lists ZB45's machine alone. */
    @Test
    public void aModelPickedWhileTheFirstMachinesLoadListsOnlyItsOwn() throws InterruptedException {
        moreModels();
        MeFragment screen = records();
        // Stops once ZJ17 is shown but before its machines are in, then picks position 1, which is
        // ZB45 given the ordering that moreModels sets up.
        stepTo(() -> "ZJ17".equals(text(screen, R.id.jixing_select)));
        screen.findViewById(R.id.jixing_select).performClick();
        popup().performItemClick(null, 1, 0);
        settle();
        GridView grid = screen.findViewById(R.id.girdview);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("1号包装机组", ((Map<?, ?>) grid.getAdapter().getItem(0)).get("title"));
    }

    @Test
    public void reformsListAndTheirDetails() {
        signIn();
        YijiyidangMenu menu = Robolectric.buildActivity(YijiyidangMenu.class, machine("1", "1号卷接机组")).setup().get();
        // Position 1 opens gaizaolvli as the reform history; its two rows load for machine 1.
        Intent reforms = tapMenu(menu, 1);
        assertEquals(gaizaolvli.class.getName(), reforms.getComponent().getClassName());
        assertEquals("设备改造履历", reforms.getStringExtra("title"));

        gaizaolvli list = Robolectric.buildActivity(gaizaolvli.class, reforms).setup().get();
        ListView lv = list.findViewById(R.id.gaizao);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        lv.performItemClick(null, 1, 0);
        Intent detail = started(list);
        assertEquals(yanzhigaizao.class.getName(), detail.getComponent().getClassName());

        yanzhigaizao shown = Robolectric.buildActivity(yanzhigaizao.class, detail).setup().get();
        // Labels end in a colon and map to their values, which are read from the titleKey and
        // titleVaule fields.
        Map<String, String> rows = rows(shown.findViewById(R.id.lvli_xiangqing));
        assertEquals("烟枪部件", rows.get("部件名称:"));
        assertEquals("烙铁温度不稳", rows.get("改造原因:"));
        assertEquals("电气班", rows.get("实施单位:"));
        assertEquals("2024-05-10", rows.get("实施时间:"));
    }

    @Test
    public void repairsListAndTheirDetails() {
        signIn();
        YijiyidangMenu menu = Robolectric.buildActivity(YijiyidangMenu.class, machine("1", "1号卷接机组")).setup().get();
        // Position 3 opens the repair list, which has one row, and its details reuse the
        // yanzhigaizao screen.
        Intent repairs = tapMenu(menu, 3);
        assertEquals(weixiulvli.class.getName(), repairs.getComponent().getClassName());

        weixiulvli list = Robolectric.buildActivity(weixiulvli.class, repairs).setup().get();
        ListView lv = list.findViewById(R.id.gaizao);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        yanzhigaizao shown = Robolectric.buildActivity(yanzhigaizao.class, started(list)).setup().get();
        Map<String, String> rows = rows(shown.findViewById(R.id.lvli_xiangqing));
        assertEquals("烟枪烙铁", rows.get("部位名称:"));
        assertEquals("2024-04-01 08:00", rows.get("开始时间:"));
        assertEquals("120", rows.get("维修时间:"));
        assertEquals("90", rows.get("停机时间:"));
    }

    @Test
    public void aMachineWithNoRecordsShowsEmptyLists() {
        signIn();
        // Machine 2 has no records, so after settle both lists must still be empty.
        YijiyidangMenu menu = Robolectric.buildActivity(YijiyidangMenu.class, machine("2", "2号卷接机组")).setup().get();
        gaizaolvli reforms = Robolectric.buildActivity(gaizaolvli.class, tapMenu(menu, 1)).setup().get();
        weixiulvli repairs = Robolectric.buildActivity(weixiulvli.class, tapMenu(menu, 3)).setup().get();
        settle();
        assertEquals(0, ((ListView) reforms.findViewById(R.id.gaizao)).getAdapter().getCount());
        assertEquals(0, ((ListView) repairs.findViewById(R.id.gaizao)).getAdapter().getCount());
    }

    @Test
    public void versionHistoryAndTechnicalDataOpenFromTheMachineMenu() {
        signIn();
        YijiyidangMenu menu = Robolectric.buildActivity(YijiyidangMenu.class, machine("1", "1号卷接机组")).setup().get();
        // Position 2 also opens gaizaolvli but with a different title, and that list shows two
        // version rows.
        Intent versions = tapMenu(menu, 2);
        assertEquals(gaizaolvli.class.getName(), versions.getComponent().getClassName());
        assertEquals("设备历次版本", versions.getStringExtra("title"));
        ListView lv = Robolectric.buildActivity(gaizaolvli.class, versions).setup().get().findViewById(R.id.gaizao);
        waitFor(() -> lv.getAdapter().getCount() == 2);

        // Position 0 opens WXwebview with page id 211 and the model passed as jizu.
        Intent data = tapMenu(menu, 0);
        assertEquals(WXwebview.class.getName(), data.getComponent().getClassName());
        assertEquals("211", data.getStringExtra("pageid"));
        assertEquals("ZJ17", data.getStringExtra("jizu"));
        WXwebview viewer = Robolectric.buildActivity(WXwebview.class, data).setup().get();
        assertEquals("备件信息", ((TextView) viewer.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void partInformationShowsTheMachineThenThePickedPartUnderItsLabels() {
        signIn();
        YijiyidangMenu menu = Robolectric.buildActivity(YijiyidangMenu.class, machine("1", "1号卷接机组")).setup().get();
        Intent parts = tapMenu(menu, 4);
        assertEquals(BeiJianXinxi.class.getName(), parts.getComponent().getClassName());

        BeiJianXinxi screen = Robolectric.buildActivity(BeiJianXinxi.class, parts).setup().get();
        ListView lv = screen.findViewById(R.id.beijjianxinxi);
        // Before any part is picked, the list shows the machine's fields taken from the intent
        // extras.
        Map<String, String> machine = rows(lv);
        assertEquals("ZJ17", machine.get("型号"));
        assertEquals("1号卷接机组", machine.get("机组名称"));
        assertEquals("卷包车间", machine.get("所在区域"));
        assertEquals("在用", machine.get("设备状态"));

        // 部件选择 hands the drawer page the menu data; the page reports a pick through AndroidToast
        WebView drawer = screen.findViewById(R.id.drawerWebView);
        byText(screen.getWindow().getDecorView(), "部件选择").performClick();
        // The drawer page receives the menu data through a javascript: URL that calls
        // getCMenuData.
        waitFor(() -> shadowOf(drawer).getLastLoadedUrl().startsWith("javascript:getCMenuData("));
        assertTrue(shadowOf(drawer).getLastLoadedUrl().contains("\"name\":\"供纸部件\""));

        // Calls the registered JavaScript interface directly, as the page would, with the picked
        // part's name and its element and doc ids.
        BeiJianXinxi.AndroidToast page = (BeiJianXinxi.AndroidToast) shadowOf(drawer).getJavascriptInterface("AndroidToast");
        page.show("{\"name\":\"供纸部件\",\"menuDataJson\":{\"elementId\":501,\"docId\":501}}");
        // The 20 part rows and the image address may arrive separately, so the wait covers both.
        waitFor(() -> lv.getAdapter().getCount() == 20 && bomImage(screen) != null);
        Map<String, String> part = rows(lv);
        assertEquals("纠偏电磁阀", part.get("中方名称"));
        assertEquals("ZC501", part.get("部件号"));
        assertEquals("JS501", part.get("计算机号"));
        assertEquals("DM501", part.get("其他号1"));
        assertEquals("690501", part.get("物品编码"));
        assertEquals("个", part.get("单位"));
        assertEquals("1", part.get("部件使用量"));
        assertEquals("3", part.get("整机使用量"));
        assertEquals("false", part.get("是否标准件"));
        assertEquals("http://res.example/BoomImage/ZJ17/gongzhi.png", bomImage(screen));
    }

    /** The BOM image address the screen put into its image view. */
    private static String bomImage(BeiJianXinxi screen) {
        // Reads the private imgurl field by reflection; a reflection failure becomes an
        // AssertionError, so the test fails.
        try {
            Field f = BeiJianXinxi.class.getDeclaredField("imgurl");
            f.setAccessible(true);
            return (String) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given text,
     * or null when there is none.
     */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
