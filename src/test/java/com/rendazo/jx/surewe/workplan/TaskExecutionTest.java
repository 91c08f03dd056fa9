package com.rendazo.jx.surewe.workplan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.chakanguzhang.Item_chakan;
import com.rendazo.jx.surewe.activity.Main.dianjian.PersonalKanban;
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_guzhang_xiangqing;
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_wancheng_xiangqing;
import com.rendazo.jx.surewe.activity.Main.workplan.Item_daiban_xiangqing;
import com.rendazo.jx.surewe.fragment.shouye.ChakanGzfragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.ItemWcXqFragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.ItemdbXq1Fragment;
import com.rendazo.jx.surewe.fragment.shouye.Item.Itemczbz1Fragment;
import com.rendazo.jx.surewe.fragment.shouye.dianjian.DjdaibanFragment;
import com.rendazo.jx.surewe.fragment.shouye.dianjian.DjguzhangFragment;
import com.rendazo.jx.surewe.fragment.shouye.dianjian.DjyiwanchenFragment;
import com.rendazo.jx.surewe.other.MyEvent;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 任务执行：待办勾选提交、已完成、故障，及各行的详情和查看故障 */
public class TaskExecutionTest extends WorkPlanTestBase {
    /**
     * Runs before every test, so each screen is built by a signed-in session.
     */
    @Before
    public void login() {
        signIn();
    }

    /**
     * Returns the controller rather than the activity so a test can later drive pause, stop and
     * destroy itself; setup() has already brought the screen to resumed. A null machine or plan is
     * stored as a null extra: rotation screens pass only a plan id, the others only a machine id.
     */
    private static ActivityController<PersonalKanban> kanbanController(String page, String machine, String plan) {
        Intent in = new Intent().putExtra("page", page).putExtra("machine_organization_id", machine)
                .putExtra("titlebar", "点检").putExtra("title", "任务执行").putExtra("RotationPlanId", plan);
        return Robolectric.buildActivity(PersonalKanban.class, in).setup();
    }

    /**
     * Discards the controller for tests that never change the screen's lifecycle.
     */
    private static PersonalKanban kanban(String page, String machine, String plan) {
        return kanbanController(page, machine, plan).get();
    }

    /**
     * Clicks the tab header before looking up the page's list; page throws AssertionError when no
     * fragment of that type is held.
     */
    private static ListView tab(PersonalKanban kanban, int tab, Class<? extends android.support.v4.app.Fragment> type) {
        kanban.findViewById(tab).performClick();
        return list(page(kanban, type));
    }

    /** Unticks the row's check box as a user taps it. */
    private static void untick(ListView todo, int position) {
        // Takes a fresh row from the adapter rather than the one on screen, so the untick reaches
        // the submit only if the check box's listener changes the adapter's data and not just this
        // view.
        View row = todo.getAdapter().getView(position, null, todo);
        row.findViewById(R.id.cb_num).performClick();
    }

    /** Taps 提交 and confirms. */
    private static void confirm(PersonalKanban kanban) {
        kanban.findViewById(R.id.btn_dj_daiban_yc).performClick();
        // The dialog is taken as the most recently shown one, so the text check guards against
        // confirming some other dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请确认所有数据都保存！"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Builds the table and key names from the kind: ("inspect", "401") reads table inspectTaskOps
     * by column inspectTaskId. It returns the newest row's taskOpStatus, or 0 while the server has
     * none, so waitFor conditions stay false until the submit lands.
     */
    private static int opStatus(String kind, String taskId) {
        List<JsonObject> ops = server().rows(kind + "TaskOps", kind + "TaskId", taskId);
        return ops.isEmpty() ? 0 : ops.get(ops.size() - 1).get("taskOpStatus").getAsInt();
    }

    private static int itemStatus(String itemId) {
        return server().row("rotationPlanItems", "rotationPlanItemId", itemId).get("planItemStatus").getAsInt();
    }

    /** 勾选的记 4（已完成），未勾选的记 6（故障）；点检行的方法列是点检方法 */
    @Test
    public void confirmedTasksMoveToDoneAndFault() {
        PersonalKanban kanban = kanban("531", "1", null);
        ListView todo = list(page(kanban, DjdaibanFragment.class));
        assertEquals(Arrays.asList("烙铁 烙铁温度 测温仪 完成", "刀盘 刀片磨损 目测 完成"), rows(todo, 2));
        untick(todo, 1);
        confirm(kanban);
        waitFor(() -> opStatus("inspect", "401") == 4 && opStatus("inspect", "402") == 6);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Any toast shown during the test counts here, not only the latest one, which by now is
        // the success toast.
        assertTrue(ShadowToast.showedToast("接收的消息：DjdaibanFragment"));

        // A new screen instance loads every page from the server again. Each tab then shows the
        // moved task beside one that was already there: 搓板 was already done and 风机 was already at
        // fault.
        PersonalKanban again = kanban("531", "1", null);
        ListView done = tab(again, R.id.text_2, DjyiwanchenFragment.class);
        assertEquals(Arrays.asList("烙铁 烙铁温度 测温仪", "搓板 搓板间隙 塞尺"), rows(done, 2));
        assertEquals(0, list(page(again, DjdaibanFragment.class)).getAdapter().getCount());
        ListView fault = tab(again, R.id.text_3, DjguzhangFragment.class);
        assertEquals(Arrays.asList("刀盘 刀片磨损 目测", "风机 风压 压力表"), rows(fault, 2));
    }

    /** 网络不通时，提交报“提交失败” */
    @Test
    public void failedSubmitIsTold() throws Exception {
        PersonalKanban kanban = kanban("531", "1", null);
        rows(list(page(kanban, DjdaibanFragment.class)), 2);
        server().stop();
        try {
            confirm(kanban);
            waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarts the server on the port named by the server.url property, so tests that run
            // after this one find it again, even if the wait fails.
            server().start(URI.create(System.getProperty("server.url")).getPort());
        }
    }

    /** 回复到达前离开任务执行页：三页的列表和提交的回复都不使应用崩溃，提交仍报结果 */
    @Test
    public void leavingBeforeTheRepliesCrashesNothing() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions that escape worker threads reach the default handler, so collecting them here
        // catches replies that crash on a destroyed screen. The previous handler is restored in
        // finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<PersonalKanban> screen = kanbanController("531", "1", null);
            PersonalKanban kanban = screen.get();
            rows(list(page(kanban, DjdaibanFragment.class)), 2);
            // The block keeps the submit reply and the list replies back until the screen is
            // destroyed only if the server takes this same object's lock before answering; this
            // test relies on that.
            synchronized (server()) {
                confirm(kanban);
                // Runs the main-thread work posted by the dialog click, so the submit request
                // leaves before the screen is torn down.
                shadowOf(Looper.getMainLooper()).idle();
                // Switching to the fault tab and back puts list requests for the other pages in
                // flight as well.
                kanban.findViewById(R.id.text_3).performClick();
                kanban.findViewById(R.id.text_1).performClick();
                screen.pause().stop().destroy();
            }
            // Both tasks end at 4 because nothing was unticked.
            waitFor(() -> opStatus("inspect", "401") == 4 && opStatus("inspect", "402") == 4);
            settle();
            // Comparing against an empty list prints any collected crashes in the failure message.
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertTrue(ShadowToast.showedToast("提交成功"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void unitWithoutTasksHasEmptyTodo() {
        // Machine "2" has no tasks, so no count change can signal that the reply arrived; settle
        // waits a fixed time before checking.
        ListView todo = list(page(kanban("531", "2", null), DjdaibanFragment.class));
        settle();
        assertEquals(0, todo.getAdapter().getCount());
    }

    /** 一个已完成的保养任务（以单个对象发来）也列出 */
    @Test
    public void lubricateAndMaintainTasksAreRecordedByKind() {
        // This submit is only checked later, through lubricate op 411 in the combined wait below.
        PersonalKanban lubricate = kanban("532", "1", null);
        assertEquals(Arrays.asList("主传动齿轮箱 齿轮油 油壶加注 完成"), rows(list(page(lubricate, DjdaibanFragment.class)), 1));
        confirm(lubricate);

        PersonalKanban maintain = kanban("534", "1", null);
        ListView todo = list(page(maintain, DjdaibanFragment.class));
        assertEquals(Arrays.asList("ZJ17 清洁布带轮 拆下清洗 完成"), rows(todo, 1));
        // The done page's single task is the one the comment above says arrives as a lone object
        // rather than an array.
        assertEquals(Arrays.asList("ZJ17 更换吸风带 整条更换"), rows(list(page(maintain, DjyiwanchenFragment.class)), 1));
        untick(todo, 0);
        confirm(maintain);
        // Row 0 is task 421, so the untick records it as 6, and the lubricate submit above has
        // recorded 411 as 4.
        waitFor(() -> opStatus("lubricate", "411") == 4 && opStatus("maintain", "421") == 6);
        ListView fault = tab(kanban("534", "1", null), R.id.text_3, DjguzhangFragment.class);
        assertEquals(Arrays.asList("ZJ17 清洁布带轮 拆下清洗"), rows(fault, 1));
    }

    /** 已完成页唯一的保养任务刷新后记为故障：该页随之清空 */
    @Test
    public void doneListEmptiesWhenItsOnlyTaskIsNoLongerDone() {
        ListView done = list(page(kanban("534", "1", null), DjyiwanchenFragment.class));
        rows(done, 1);
        // Changes the server's data directly, so the next done-page reply holds no tasks.
        server().row("maintainTaskOps", "maintainTaskId", "422").addProperty("taskOpStatus", 6);
        MyEvent refresh = new MyEvent();
        refresh.setType("1");
        refresh.setContent("DjdaibanFragment");
        // Posts the same event the screen handles after a submit (its text matches the success
        // toast seen in the first test), which makes the pages reload. The done list must then
        // clear instead of keeping its stale row.
        EventBus.getDefault().post(refresh);
        waitFor(() -> done.getCount() == 0);
    }

    /** 只有一个项目的轮保计划：提交后刷新的已完成页、切回的待办和故障页都只列它一次 */
    @Test
    public void singleRotationItemIsListedOnce() {
        // Marks item 444 done before the screen loads, so plan 432's done page has a row to show.
        server().row("rotationPlanItems", "rotationPlanItemId", "444").addProperty("planItemStatus", 4);
        PersonalKanban kanban = kanban("533", null, "432");
        rows(list(page(kanban, DjdaibanFragment.class)), 1);
        ListView done = list(page(kanban, DjyiwanchenFragment.class));
        rows(done, 1);
        confirm(kanban);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // After the refresh that follows the submit, the done page must still hold one row, not a
        // second copy.
        assertEquals(1, done.getAdapter().getCount());

        server().row("rotationPlanItems", "rotationPlanItemId", "444").addProperty("planItemStatus", 6);
        rows(tab(kanban, R.id.text_3, DjguzhangFragment.class), 1);
        ListView todo = tab(kanban, R.id.text_1, DjdaibanFragment.class);
        settle();
        assertEquals(1, todo.getAdapter().getCount());
        ListView fault = tab(kanban, R.id.text_3, DjguzhangFragment.class);
        settle();
        assertEquals(1, fault.getAdapter().getCount());
    }

    /** 轮保项目按项目号更新，刷新的已完成页每项只列一次；已完成、故障两页的行都能打开详情 */
    @Test
    public void rotationItemsAreUpdatedAndOpen() {
        PersonalKanban kanban = kanban("533", null, "431");
        ListView todo = list(page(kanban, DjdaibanFragment.class));
        assertEquals("水松纸供纸系统 2024-03-01 08:00:00 gz.png 完成", rows(todo, 3).get(0));
        untick(todo, 1);
        confirm(kanban);
        waitFor(() -> itemStatus("441") == 4 && itemStatus("442") == 6 && itemStatus("443") == 4);
        // Item 444 keeps status 0 because it is not in plan 431, so the submit leaves it alone.
        assertEquals(0, itemStatus("444"));
        settle();
        List<String> refreshed = rows(list(page(kanban, DjyiwanchenFragment.class)));
        // A set drops duplicates, so equal sizes show that no row of the refreshed done page is
        // listed twice.
        assertEquals(new HashSet<>(refreshed).size(), refreshed.size());

        PersonalKanban again = kanban("533", null, "431");
        ListView done = tab(again, R.id.text_2, DjyiwanchenFragment.class);
        assertEquals(Arrays.asList("水松纸供纸系统 2024-03-01 08:00:00 清洁导纸辊", "真空系统 2024-03-01 08:00:00 清理真空泵滤芯"), rows(done, 2));
        click(done, 1);
        // Robolectric only records the started intent; the test reads its extras instead of
        // opening the screen.
        Intent doneDetail = waitStarted(again);
        assertEquals(Item_daiban_xiangqing.class.getName(), doneDetail.getComponent().getClassName());
        assertEquals("真空系统", doneDetail.getStringExtra("Place"));

        ListView fault = tab(again, R.id.text_3, DjguzhangFragment.class);
        assertEquals(Arrays.asList("烟丝供料系统 2024-03-01 08:00:00 检查针辊"), rows(fault, 1));
        click(fault, 0);
        Intent faultDetail = waitStarted(again);
        assertEquals(Item_guzhang_xiangqing.class.getName(), faultDetail.getComponent().getClassName());
        assertEquals("检查针辊", faultDetail.getStringExtra("Method"));
    }

    /** 待办行 -> 项目详情 -> 查看故障 */
    @Test
    public void todoRowOpensDetailsAndFaultView() {
        PersonalKanban kanban = kanban("531", "1", null);
        ListView todo = list(page(kanban, DjdaibanFragment.class));
        rows(todo, 2);
        // Unticking before the click makes the detail intent carry statu "6", so the intent
        // follows the row's current tick and not the server's status.
        untick(todo, 1);
        click(todo, 1);
        Intent detail = waitStarted(kanban);
        assertEquals(Item_wancheng_xiangqing.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("statu"));
        assertEquals("维修工", detail.getStringExtra("execute_type"));

        // Builds the detail screen from the captured intent to continue the path by hand.
        Item_wancheng_xiangqing item = Robolectric.buildActivity(Item_wancheng_xiangqing.class, detail).setup().get();
        assertTrue(rows(detailList(page(item, ItemWcXqFragment.class))).containsAll(Arrays.asList("点检部位 刀盘", "点检方法 目测")));
        View faultButton = withText(item.getWindow().getDecorView(), "查看故障");
        assertEquals(View.VISIBLE, faultButton.getVisibility());
        faultButton.performClick();
        Intent chakan = waitStarted(item);
        assertEquals(Item_chakan.class.getName(), chakan.getComponent().getClassName());

        Item_chakan screen = Robolectric.buildActivity(Item_chakan.class, chakan).setup().get();
        assertTrue(rows(detailList(page(screen, ChakanGzfragment.class))).containsAll(Arrays.asList("部位 刀盘", "项目 刀片磨损", "执行结果 故障")));
        // text_2 here switches to the detail screen's second page.
        screen.findViewById(R.id.text_2).performClick();
        assertTrue(rows(detailList(page(screen, Itemczbz1Fragment.class))).containsAll(Arrays.asList(
                "点检标准 刃口无缺损", "维护类型 停机作业", "维护标准 切口整齐")));
        // The back button must finish the screen.
        screen.findViewById(R.id.dj_fanhui).performClick();
        assertTrue(screen.isFinishing());
    }

    /** 详情页的页面视图重建（实例保留）后各行只列一次 */
    @Test
    public void detailPagesListTheirRowsOnceWhenRebuilt() {
        PersonalKanban kanban = kanban("531", "1", null);
        ListView todo = list(page(kanban, DjdaibanFragment.class));
        rows(todo, 2);
        click(todo, 0);
        Item_wancheng_xiangqing item = Robolectric.buildActivity(Item_wancheng_xiangqing.class, waitStarted(kanban)).setup().get();
        FragmentManager fm = item.getSupportFragmentManager();
        for (Fragment f : Arrays.<Fragment>asList(page(item, ItemWcXqFragment.class), page(item, Itemczbz1Fragment.class))) {
            int shown = detailList(f).getAdapter().getCount();
            // Detaching and reattaching destroys and rebuilds only the page's view while the
            // fragment instance and its fields stay. commitNow applies each step at once, so the
            // count checked after reattach comes from the rebuilt view.
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
            // detailList looks up the list again, because the old view is gone; an equal count
            // shows the rebuilt view did not append rows the instance already held.
            assertEquals(shown, detailList(f).getAdapter().getCount());
        }
    }

    @Test
    public void faultRowOpensFaultDetails() {
        PersonalKanban kanban = kanban("531", "1", null);
        // The fault page of machine "1" starts with one task, 风机, before any submit.
        ListView fault = tab(kanban, R.id.text_3, DjguzhangFragment.class);
        rows(fault, 1);
        click(fault, 0);
        Intent in = waitStarted(kanban);
        assertEquals(Item_guzhang_xiangqing.class.getName(), in.getComponent().getClassName());
        Item_guzhang_xiangqing screen = Robolectric.buildActivity(Item_guzhang_xiangqing.class, in).setup().get();
        assertTrue(rows(detailList(page(screen, ItemdbXq1Fragment.class))).containsAll(Arrays.asList("点检部位 风机", "点检方法 压力表")));
    }
}
