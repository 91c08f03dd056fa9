/*
 * Walks the 工作计划 and 任务执行 navigation under Robolectric. The path runs from Work_Plan's grid of
 * units for a model, through WorkPlan_Unit's menu list, to WorkplanCheck plan lists,
 * PersonalKanban or RotationExecutionItem, then into detail screens and WorkPlanHistoryrecord with
 * its date picker. Each step builds the next activity from the intent the previous one started,
 * captured by waitStarted, and checks that intent's extras on the way. Some tests change shared
 * state: a server table, the static Common.URL_IP or the config preferences. Only the URL is put
 * back, in finally.
 */
package com.rendazo.jx.surewe.workplan;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.activity.Main.dianjian.PersonalKanban;
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_wancheng_xiangqing;
import com.rendazo.jx.surewe.activity.Main.workplan.Item_daiban_xiangqing;
import com.rendazo.jx.surewe.activity.Main.workplan.RotationExecutionItem;
import com.rendazo.jx.surewe.activity.Main.workplan.RotationPlanItem;
import com.rendazo.jx.surewe.activity.Main.workplan.WorkPlanHistoryrecord;
import com.rendazo.jx.surewe.activity.Main.workplan.WorkPlan_Unit;
import com.rendazo.jx.surewe.activity.Main.workplan.Work_Plan;
import com.rendazo.jx.surewe.activity.Main.workplan.WorkplanCheck;
import com.rendazo.jx.surewe.fragment.shouye.Item.ItemdbXq1Fragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.Itemczbz1Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 经验知识库 -> 工作计划 / 任务执行 -> 机台 -> 子菜单 -> 计划列表 -> 详情，及历史记录 */
public class WorkPlanTest extends WorkPlanTestBase {
    /**
     * Signs in before every test, so each screen is built by a signed-in session.
     */
    @Before
    public void login() {
        signIn();
    }

    /**
     * State "1" sends menuId "104" and any other state "105"; a null state throws
     * NullPointerException at equals.
     */
    private static Work_Plan units(String state, String model) {
        Intent in = new Intent().putExtra("state", state).putExtra("jixing", model).putExtra("menuId", state.equals("1") ? "104" : "105");
        return Robolectric.buildActivity(Work_Plan.class, in).setup().get();
    }

    private static Intent tapUnit(Work_Plan screen, int position) {
        GridView grid = screen.findViewById(R.id.girdview);
        // Waits for exactly two units, so this helper only works for a model with two units, such
        // as ZJ17.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // Passes the position as the item id too.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return waitStarted(screen);
    }

    /**
     * Machine id is fixed at "1"; page and titlebar choose the kind of plan.
     */
    private static WorkplanCheck plans(String page, String name) {
        Intent in = new Intent().putExtra("page", page).putExtra("titlebar", name).putExtra("title", "工作计划")
                .putExtra("machine_organization_id", "1");
        return Robolectric.buildActivity(WorkplanCheck.class, in).setup().get();
    }

    @Test
    public void unitsOfTheModelOpenTheirMenus() {
        Work_Plan plan = units("1", "ZJ17");
        Intent unit = tapUnit(plan, 1);
        assertTrue(texts(plan).containsAll(Arrays.asList("工作计划", "1号卷接机组", "2号卷接机组")));
        assertEquals(WorkPlan_Unit.class.getName(), unit.getComponent().getClassName());
        assertEquals("工作计划", unit.getStringExtra("titlename"));
        // Position 1 is the second unit, whose machine id is "2".
        assertEquals("2号卷接机组", unit.getStringExtra("unit"));
        assertEquals("2", unit.getStringExtra("machine_organization_id"));
        assertEquals("104", unit.getStringExtra("menuId"));

        // State "2" opens the menu under the title 任务执行 instead of 工作计划.
        assertEquals("任务执行", tapUnit(units("2", "ZJ17"), 0).getStringExtra("titlename"));
    }

    @Test
    public void modelWithoutUnitsSaysSo() {
        // ZB99 has no units, so the screen shows a toast instead of a grid.
        units("1", "ZB99");
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent tapMenu(String title, String menuId, String name) {
        Intent in = new Intent().putExtra("titlename", title).putExtra("menuId", menuId).putExtra("unit", "1号卷接机组")
                .putExtra("machine_organization_id", "1");
        WorkPlan_Unit screen = Robolectric.buildActivity(WorkPlan_Unit.class, in).setup().get();
        ListView menus = screen.findViewById(R.id.lv_sblx);
        // The four menus come in this fixed order; the click below picks one by name, and a name
        // not in the list gives index -1 and fails.
        assertEquals(Arrays.asList("点检", "润滑", "轮保", "进站保养"), rows(menus, 4));
        click(menus, rows(menus).indexOf(name));
        return waitStarted(screen);
    }

    @Test
    public void unitMenusListWithoutAStoredCategory() {
        // Removes the stored catid and commits synchronously before the menu screen is built, so
        // the list must load without it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove("catid").commit();
        assertEquals(WorkplanCheck.class.getName(), tapMenu("工作计划", "104", "点检").getComponent().getClassName());
    }

    @Test
    public void unitMenusOpenPlanListsOrTasks() {
        Intent check = tapMenu("工作计划", "104", "点检");
        assertEquals(WorkplanCheck.class.getName(), check.getComponent().getClassName());
        // The page codes here, 521, 534 and 533, are the same ones TaskExecutionTest passes to the
        // screens it builds.
        assertEquals("521", check.getStringExtra("page"));
        assertEquals("点检", check.getStringExtra("titlebar"));
        assertEquals("1", check.getStringExtra("machine_organization_id"));

        Intent tasks = tapMenu("任务执行", "105", "进站保养");
        assertEquals(PersonalKanban.class.getName(), tasks.getComponent().getClassName());
        assertEquals("534", tasks.getStringExtra("page"));

        Intent rotation = tapMenu("任务执行", "105", "轮保");
        assertEquals(RotationExecutionItem.class.getName(), rotation.getComponent().getClassName());
        assertEquals("533", rotation.getStringExtra("page"));
    }

    /** 点检行的维护标准、作业方法、执行方法取各自的字段 */
    @Test
    public void inspectPlanRowOpensItsDetails() {
        WorkplanCheck screen = plans("521", "点检");
        ListView list = screen.findViewById(R.id.lv_sblx);
        assertEquals(Arrays.asList("烙铁 烙铁温度 测温仪", "刀盘 刀片磨损 目测"), rows(list, 2));
        click(list, 0);
        Intent detail = waitStarted(screen);
        assertEquals(Item_daiban_xiangqing.class.getName(), detail.getComponent().getClassName());
        // Each extra must come from its own field of row 0's task (烙铁); the three would differ if
        // fields were mixed up.
        assertEquals("温控误差小于5℃", detail.getStringExtra("maintainCriteria"));
        assertEquals("停机作业", detail.getStringExtra("job_type"));
        assertEquals("操作工", detail.getStringExtra("execute_type"));

        Item_daiban_xiangqing item = Robolectric.buildActivity(Item_daiban_xiangqing.class, detail).setup().get();
        assertTrue(rows(detailList(page(item, ItemdbXq1Fragment.class))).containsAll(Arrays.asList(
                "点检部位 烙铁", "点检周期 1", "执行方法 操作工")));
        // text_2 switches to the detail screen's second page.
        item.findViewById(R.id.text_2).performClick();
        assertTrue(rows(detailList(page(item, Itemczbz1Fragment.class))).containsAll(Arrays.asList(
                "维护类型 停机作业", "维护标准 温控误差小于5℃")));
    }

    /** 只有一条点检任务时（以对象发来）维护标准也取其字段 */
    @Test
    public void aSingleInspectTaskKeepsItsMaintainCriteria() {
        // Deleting the second task leaves one, which the comment above says the server then sends
        // as a single object rather than an array. The table is not put back.
        server().table("inspectTasks").remove(1);
        WorkplanCheck screen = plans("521", "点检");
        ListView list = screen.findViewById(R.id.lv_sblx);
        rows(list, 1);
        click(list, 0);
        assertEquals("温控误差小于5℃", waitStarted(screen).getStringExtra("maintainCriteria"));
    }

    /** 机台、轮保计划、轮保项目的请求连不上服务器时提示加载失败 */
    @Test
    public void anUnreachableServerIsToldOf() {
        String reachable = Common.URL_IP;
        // Nothing listens on port 1 of the loopback address, so every request fails to connect.
        // URL_IP is static, so it is restored in finally.
        Common.URL_IP = "http://127.0.0.1:1";
        try {
            units("1", "ZJ17");
            // Toast counts add up over the test: 1 after the unit grid, 2 after the rotation
            // tasks, 3 after the plan items, so each screen must report exactly one failure.
            waitFor(() -> ShadowToast.shownToastCount() == 1);
            Intent in = new Intent().putExtra("page", "533").putExtra("title", "任务执行").putExtra("titlebar", "轮保")
                    .putExtra("machine_organization_id", "1").putExtra("inspectContent", "431");
            Robolectric.buildActivity(RotationExecutionItem.class, in).setup();
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            // Reuses the same intent; its inspectContent gives this screen a plan to request.
            Robolectric.buildActivity(RotationPlanItem.class, in).setup();
            waitFor(() -> ShadowToast.shownToastCount() == 3);
            assertEquals("加载失败！", ShadowToast.getTextOfLatestToast());
        } finally {
            Common.URL_IP = reachable;
        }
    }

    @Test
    public void lubricateAndMaintainPlansList() {
        ListView lubricate = plans("522", "润滑").findViewById(R.id.lv_sblx);
        assertEquals(Arrays.asList("主传动齿轮箱 齿轮油 油壶加注"), rows(lubricate, 1));
        ListView maintain = plans("524", "进站保养").findViewById(R.id.lv_sblx);
        assertEquals(Arrays.asList("ZJ17 清洁布带轮 拆下清洗"), rows(maintain, 1));
    }

    /** 轮保计划的项目按项目（RotationPlanBean2）读出 */
    @Test
    public void rotationPlanOpensItsItems() {
        WorkplanCheck screen = plans("523", "轮保");
        ListView list = screen.findViewById(R.id.lv_sblx);
        // Rows join name, time and a trailing number.
        assertEquals(Arrays.asList("3月轮保计划 2024-03-01 08:00:00 1", "4月轮保计划 2024-04-01 08:00:00 2"), rows(list, 2));
        click(list, 0);
        Intent items = waitStarted(screen);
        assertEquals(RotationPlanItem.class.getName(), items.getComponent().getClassName());
        // Row 0 is plan 431, the plan TaskExecutionTest executes.
        assertEquals("431", items.getStringExtra("inspectContent"));

        RotationPlanItem plan = Robolectric.buildActivity(RotationPlanItem.class, items).setup().get();
        ListView itemList = plan.findViewById(R.id.list_dj_daiban);
        assertEquals("水松纸供纸系统 2024-03-01 08:00:00 清洁导纸辊", rows(itemList, 3).get(0));
        assertTrue(texts(plan).contains("轮保"));
        // Row 2 is 真空系统, the place carried in the detail intent.
        click(itemList, 2);
        Intent detail = waitStarted(plan);
        assertEquals(Item_wancheng_xiangqing.class.getName(), detail.getComponent().getClassName());
        assertEquals("真空系统", detail.getStringExtra("Place"));

        // 工作计划里看项目：没有“查看故障”
        Item_wancheng_xiangqing item = Robolectric.buildActivity(Item_wancheng_xiangqing.class, detail).setup().get();
        // The detail loads after setup returns, so the test waits for the place text before
        // checking the button.
        waitFor(() -> texts(item).contains("真空系统"));
        assertEquals(View.GONE, withText(item.getWindow().getDecorView(), "查看故障").getVisibility());
    }

    @Test
    public void rotationExecutionOpensTasksOfThePlan() {
        // No inspectContent is given here; each row carries its own plan id into the started
        // intent.
        Intent in = new Intent().putExtra("page", "533").putExtra("title", "任务执行").putExtra("titlebar", "轮保")
                .putExtra("machine_organization_id", "1");
        RotationExecutionItem screen = Robolectric.buildActivity(RotationExecutionItem.class, in).setup().get();
        ListView list = screen.findViewById(R.id.list_dj_daiban);
        rows(list, 2);
        click(list, 1);
        Intent tasks = waitStarted(screen);
        assertEquals(PersonalKanban.class.getName(), tasks.getComponent().getClassName());
        // Row 1 is plan 432.
        assertEquals("432", tasks.getStringExtra("RotationPlanId"));
        assertEquals("533", tasks.getStringExtra("page"));
        assertEquals("轮保", tasks.getStringExtra("titlebar"));
    }

    /**
     * Opens the plan list, taps 历史记录 and picks a start date on the history screen. The month is
     * given 1-based and passed 0-based to the picker: 2024, 3, 11 becomes updateDate(2024, 2, 11),
     * which the field shows as "2024-3-11".
     */
    private static WorkPlanHistoryrecord history(String page, String name, int year, int month, int day) {
        WorkplanCheck plan = plans(page, name);
        withText(plan.getWindow().getDecorView(), "历史记录").performClick();
        Intent in = waitStarted(plan);
        assertEquals(WorkPlanHistoryrecord.class.getName(), in.getComponent().getClassName());
        // The key is spelled titilebar in the intent the plan list starts.
        assertEquals(name, in.getStringExtra("titilebar"));
        assertEquals("1", in.getStringExtra("machine_organization_id"));

        WorkPlanHistoryrecord screen = Robolectric.buildActivity(WorkPlanHistoryrecord.class, in).setup().get();
        screen.findViewById(R.id.ed_start_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    @Test
    public void historyOfTheChosenDate() {
        WorkPlanHistoryrecord inspect = history("521", "点检", 2024, 3, 11);
        // trim drops the spaces that rows adds around empty texts in the row.
        assertEquals("风机", rows(inspect.findViewById(R.id.historylist), 1).get(0).trim());
        assertTrue(texts(inspect).containsAll(Arrays.asList("历史记录", "2024-3-11")));

        WorkPlanHistoryrecord earlier = history("521", "点检", 2024, 3, 1);
        // An earlier date returns two inspect records instead of one.
        assertEquals(2, rows(earlier.findViewById(R.id.historylist), 2).size());

        WorkPlanHistoryrecord rotation = history("523", "轮保", 2024, 3, 1);
        assertEquals("真空系统", rows(rotation.findViewById(R.id.historylist), 1).get(0).trim());
    }
}
