/*
 * Drives the repair-aid and training screens under Robolectric, from the entry grid down through
 * the category levels to the document viewer and its page bridges. The helpers chain together.
 * menuSelect builds the entry screen and waits for its grid. tap waits for an exact row count,
 * clicks a row and returns the intent that started. open checks that intent's target class before
 * building the screen from it. viewer combines these to reach a loaded WXwebview. Page bridges are
 * called directly on the WebView shadow, and each result is read as the last loaded URL once the
 * main looper has been idled.
 */
package com.rendazo.jx.surewe.records;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.NewMainActivity;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.WXwebview;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.MenuSelect;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.Menulist;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.Menulister;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.Menulistsan;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.Menulistsi;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.Menulistyi;
import com.rendazo.jx.surewe.other.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 维修辅助 / 技术培训: 设备 -> 机型 -> 条目 -> 分类各级 -> 资料查看 */
public class RepairAidTest extends AppTestBase {

    /** MenuSelect as the home opens it, its entries loaded. */
    private static MenuSelect menuSelect(String menuid, String item) {
        // setup() takes the activity through create, start and resume, but the entries arrive
        // later. The grid is therefore polled until its adapter is set and holds at least one row;
        // an empty reply would leave this wait to time out.
        MenuSelect screen = Robolectric.buildActivity(MenuSelect.class, new Intent()
                .putExtra("menuid", menuid).putExtra("title", item).putExtra("g_item", item)).setup().get();
        GridView grid = screen.findViewById(R.id.girdview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return screen;
    }

    /**
     * Waits for an exact row count rather than merely a non-empty list, so extra or missing rows
     * fail the test here. The click passes a null view, so the screen's handler must act on the
     * position alone. The result is started(screen): the intent the tap started, which tests then
     * check or open.
     */
    private static Intent tap(Activity screen, int listId, int position, int rows) {
        android.widget.AdapterView<?> list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        list.performItemClick(null, position, 0);
        return started(screen);
    }

    /**
     * A wrong navigation fails as a class-name mismatch before any screen is built from the
     * intent's extras; an intent with no component would throw here instead.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The viewer opened on 技术资料集成 from 维修辅助's model entries, its page loaded. */
    private static WXwebview viewer() {
        // Position 1 of the three entries under menuid 3 is the document entry, whose name and
        // pageid the first test checks.
        Intent doc = tap(menuSelect("3", "维修辅助"), R.id.girdview, 1, 3);
        WXwebview viewer = open(WXwebview.class, doc);
        // The viewer sends its data to the page only after page-finished, so that event is fired
        // by hand before any test reads the page's calls.
        loaded(viewer.findViewById(R.id.xWalkWebView));
        return viewer;
    }

    /** The page has loaded: the WebView tells its client, as a real one does. */
    private static void loaded(WebView web) {
        // The shadow WebView never raises page events itself, so the client the activity
        // registered is called directly with the URL the activity last loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    private static String last(WebView web) {
        // Idling first runs any loadUrl the activity posted from a bridge callback or a click, so
        // the URL read afterwards reflects that action.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    private static boolean visited(int menuId) {
        // Any recorded visit with the id counts, so repeats and order do not matter; an empty
        // table gives false.
        for (JsonElement v : server().table("menuVisits")) {
            if (v.getAsJsonObject().get("menuId").getAsInt() == menuId) {
                return true;
            }
        }
        return false;
    }

    /** Adds a menu (no menuData element when data is null) to the stand-in's data. */
    private static void menu(int id, String name, String data, int pageId, int parentId) {
        JsonObject m = new JsonObject();
        m.addProperty("menuId", id);
        m.addProperty("menuName", name);
        if (data != null) {
            m.addProperty("menuData", data);
        }
        m.addProperty("pageId", pageId);
        m.addProperty("parentId", parentId);
        // orderBy reuses the id, giving each added row its own order value; catId is always 1.
        m.addProperty("orderBy", id);
        m.addProperty("catId", 1);
        server().table("menus").add(m);
    }

    /** The list of the popup the last tap opened. */
    private static ListView popupList() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A popup's content is either the ListView itself or a view holding one with id list; any
        // other shape fails the cast.
        return content instanceof ListView ? (ListView) content : (ListView) content.findViewById(R.id.list);
    }

    /** Waits until a worker has posted its reply to the main looper, leaving it unrun. */
    private static void waitPosted() throws InterruptedException {
        // Polls every 20 ms for up to 10 s while the main looper is idle. It returns as soon as
        // something is queued, without running it, so the caller chooses when that reply is
        // handled.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void menuSelectShowsTheModelsEntriesAndOpensCategoryOrDocument() {
        signIn();
        MenuSelect screen = menuSelect("3", "维修辅助");
        // Once the entries load, the model selector already shows ZJ17 without any pick.
        assertEquals("ZJ17", ((TextView) screen.findViewById(R.id.jixing_select)).getText().toString());

        // Opening the document also records a visit for menu 514, which lands asynchronously,
        // hence the wait.
        Intent doc = tap(screen, R.id.girdview, 1, 3);
        assertEquals("技术资料集成", doc.getStringExtra("name"));
        assertEquals("211", doc.getStringExtra("pageid"));
        waitFor(() -> visited(514));
        open(WXwebview.class, doc);

        // The third entry has no document yet, so the tap only toasts and its returned intent is
        // ignored.
        tap(screen, R.id.girdview, 2, 3);
        assertEquals("正在制作", ShadowToast.getTextOfLatestToast());

        // The first entry is a category: its intent carries the menu id and the model name that
        // the first level uses in its row text.
        Intent category = tap(screen, R.id.girdview, 0, 3);
        assertEquals("513", category.getStringExtra("menuid"));
        assertEquals("ZJ17", category.getStringExtra("titlename"));
        Menulistyi first = open(Menulistyi.class, category);
        assertTrue(texts(first).contains("电气辅助(ZJ17)"));
    }

    @Test
    public void categoryLevelsLeadDownToADocumentAndHome() {
        signIn();
        // Each level is opened from the intent the previous level started. The expected row counts
        // (2, 1, 1, 2) guard the shape of the data at every step.
        Menulistyi first = open(Menulistyi.class, tap(menuSelect("3", "维修辅助"), R.id.girdview, 0, 3));
        Intent second = tap(first, R.id.wx_list_lx, 0, 2);
        assertEquals("221", second.getStringExtra("pageid"));
        Menulistsan third = open(Menulistsan.class, tap(open(Menulister.class, second), R.id.wx_list_lx, 0, 1));
        Menulistsi fourth = open(Menulistsi.class, tap(third, R.id.wx_list_lx, 0, 1));

        // At the fourth level, row 0 is a document and row 1 leads to a further Menulist level
        // whose one row is a document again.
        Intent doc = tap(fourth, R.id.wx_list_lx, 0, 2);
        assertEquals("主电源接线图", doc.getStringExtra("name"));
        waitFor(() -> visited(520));

        Menulist deeper = open(Menulist.class, tap(fourth, R.id.wx_list_lx, 1, 2));
        Intent last = tap(deeper, R.id.wx_list_lx, 0, 1);
        assertEquals("221", last.getStringExtra("pageid"));
        WXwebview viewer = open(WXwebview.class, last);
        assertEquals("备用电源接线图", ((TextView) viewer.findViewById(R.id.text_title)).getText().toString());

        // The home button is found by its text. Clicking it starts NewMainActivity and finishes
        // the current level.
        MachineRecordTest.byText(fourth.getWindow().getDecorView(), "首页").performClick();
        assertEquals(NewMainActivity.class.getName(), started(fourth).getComponent().getClassName());
        assertTrue(fourth.isFinishing());
    }

    @Test
    public void viewerHandsThePageTheDocumentAndItsButtonsCallThePage() {
        signIn();
        WXwebview viewer = viewer();
        WebView page = viewer.findViewById(R.id.xWalkWebView);
        // After page-finished, the viewer loads a javascript: URL calling getAndroidData with a
        // JSON object. Only the key fields are matched, so field order and extra fields do not
        // matter.
        String data = last(page);
        assertTrue(data, data.startsWith("javascript:getAndroidData({"));
        assertTrue(data, data.contains("\"datajson\":{\"menuBoomId\":\"521\""));
        assertTrue(data, data.contains("\"machineName\":\"ZJ17\""));
        assertTrue(data, data.contains("\"type\":\"bomDocument\""));

        // the page asks for its buttons
        View details = viewer.findViewById(R.id.detailed_information);
        View back = viewer.findViewById(R.id.return_to);
        // The buttons stay hidden until the page asks for them. The bridge's effect is posted, so
        // the looper is idled before visibilities are checked. btn_details true shows both details
        // and bomb but leaves return hidden.
        assertEquals(View.GONE, details.getVisibility());
        ((WXwebview.AndroidBtn) shadowOf(page).getJavascriptInterface("AndroidBtn")).show("{\"btn_details\":true}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.bomb).getVisibility());
        assertEquals(View.GONE, back.getVisibility());

        // Each button click loads a javascript: call of the page function of the same purpose.
        details.performClick();
        assertEquals("javascript:btndetails()", last(page));
        ((WXwebview.AndroidBtn) shadowOf(page).getJavascriptInterface("AndroidBtn")).show("{\"btn_return\":true}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        back.performClick();
        assertEquals("javascript:btnreturn1()", last(page));
        viewer.findViewById(R.id.bomb).performClick();
        assertEquals("javascript:btnbomb()", last(page));

        // the exploded view the page asks for opens the 3D viewer of that link
        ((WXwebview.AndroidBoom) shadowOf(page).getJavascriptInterface("AndroidBoom")).show("\"601\"");
        assertEquals("http://www.model-viewer.example/3D/home.html?link_id=601&code=ZJ17", last(page));
    }

    @Test
    public void searchAndTheDrawerMenuReachThePage() {
        signIn();
        WXwebview viewer = viewer();
        WebView page = viewer.findViewById(R.id.xWalkWebView);

        // An empty query only toasts. The search button then opens a fresh dialog, so the latest
        // dialog is fetched again before typing.
        viewer.findViewById(R.id.sousuo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.sousuo).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_chaxun)).setText("供纸");
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertEquals("javascript:bomSearch(\"供纸\")", last(page));

        // The menu button talks to a second WebView, the drawer, loading getMenuData there with
        // the same menuBoomId and type as the main page.
        WebView drawer = viewer.findViewById(R.id.drawerWebView);
        viewer.findViewById(R.id.caidan).performClick();
        String menu = last(drawer);
        assertTrue(menu, menu.startsWith("javascript:getMenuData({\"datajson\":{\"menuBoomId\":\"521\""));
        assertTrue(menu, menu.contains("\"type\":\"bomDocument\""));

        ((WXwebview.AndroidToast) shadowOf(drawer).getJavascriptInterface("AndroidToast"))
                .show("{\"name\":\"烟枪部件\",\"menuDataJson\":{\"elementId\":502,\"docId\":502}}");
        String picked = last(page);
        assertTrue(picked, picked.startsWith("javascript:getAndroidData({"));
        assertTrue(picked, picked.contains("\"datajson\":{\"name\":\"烟枪部件\""));
    }

    @Test
    public void trainingDocumentPlaysTheVideoThePageAsksFor() {
        signIn();
        // Menuid 4 has a single entry. Its viewer hides the menu button and hands the page a
        // videoUrl, which the assertion expects with its slashes escaped as \/.
        Intent doc = tap(menuSelect("4", "技术培训"), R.id.girdview, 0, 1);
        WXwebview viewer = open(WXwebview.class, doc);
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.caidan).getVisibility());
        WebView page = viewer.findViewById(R.id.xWalkWebView);
        loaded(page);
        String data = last(page);
        assertTrue(data, data.contains("\"videoUrl\":\"http:\\/\\/media.example\\/train\\/zj17.mp4\""));

        ((WXwebview.Videourl) shadowOf(page).getJavascriptInterface("Videourl")).show("http://media.example/train/zj17.mp4");
        VideoView video = open(VideoView.class, started(viewer));
        android.widget.VideoView player = video.findViewById(R.id.video);
        assertEquals("http://media.example/train/zj17.mp4", shadowOf(player).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    @Test
    public void pagesDefineWhatTheAppCallsAndCallWhatItAdds() throws Exception {
        // Each javascript: call the app makes must be defined in the bundled page, and each bridge
        // the app adds must be called there; a rename on either side fails here.
        String page = asset("android.html");
        for (String s : new String[]{"function getAndroidData(", "function bomSearch(", "function btndetails(", "function btnbomb(",
                "function btnreturn1(", "AndroidBtn.show(", "AndroidBoom.show(", "Videourl.show("}) {
            assertTrue(s, page.contains(s));
        }
        String menu = asset("android_menu.html");
        for (String s : new String[]{"function getMenuData(", "function getCMenuData(", "AndroidToast.show("}) {
            assertTrue(s, menu.contains(s));
        }
    }

    /** Picking a model empties the grid while its entries load; a model with no entries lets a device be picked. */
    @Test
    public void pickingAModelOrDeviceEmptiesTheGridFirst() {
        signIn();
        MenuSelect screen = menuSelect("3", "维修辅助");
        GridView grid = screen.findViewById(R.id.girdview);
        screen.findViewById(R.id.jixing_select).performClick();
        // Picking a model clears the grid at once, before its entries reply, and the grid then
        // refills with three.
        popupList().performItemClick(null, 0, 0);
        assertEquals(0, grid.getAdapter().getCount());
        waitFor(() -> grid.getAdapter().getCount() == 3);

        // Rows are removed through the iterator, so the table changes without a
        // ConcurrentModificationException. A fresh screen then gets no entries, toasts 没有数据, and
        // must still let a device be picked.
        for (Iterator<JsonElement> it = server().table("menus").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("parentId").getAsInt() == 512) {
                it.remove();
            }
        }
        MenuSelect empty = Robolectric.buildActivity(MenuSelect.class, new Intent()
                .putExtra("menuid", "3").putExtra("title", "维修辅助").putExtra("g_item", "维修辅助")).setup().get();
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        empty.findViewById(R.id.shebei_select).performClick();
        popupList().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("卷烟机", ((TextView) empty.findViewById(R.id.shebei_select)).getText().toString());
    }

    /** A device or model picked while the previous pick's reply is on its way: only the last pick is shown. */
    @Test
    public void theLastPickWinsOverRepliesStillOnTheirWay() throws Exception {
        signIn();
        // Adds a second device with one model (ZB45) and one entry, plus a second model ZJ19 under
        // 511 with one entry, so each pick has a distinct single-row result.
        menu(9001, "包装机", "", 0, 3);
        menu(9002, "ZB45", "", 0, 9001);
        menu(9003, "包装手册", "{\"documentId\":\"504\"}", 0, 9002);
        menu(9004, "ZJ19", "", 0, 511);
        menu(9005, "ZJ19手册", "{\"documentId\":\"504\"}", 0, 9004);
        MenuSelect screen;
        // The screen is built, and later picks are made, while holding server()'s monitor, so the
        // test controls how its taps and the worker replies interleave.
        synchronized (server()) {
            screen = Robolectric.buildActivity(MenuSelect.class, new Intent()
                    .putExtra("menuid", "3").putExtra("title", "维修辅助").putExtra("g_item", "维修辅助")).setup().get();
        }
        TextView model = screen.findViewById(R.id.jixing_select);
        GridView grid = screen.findViewById(R.id.girdview);

        // Once the first load's reply is queued but not run, idling under the monitor delivers it,
        // and device 1 is picked right after.
        waitPosted();
        synchronized (server()) {
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.shebei_select).performClick();
            popupList().performItemClick(null, 1, 0);
        }
        // Picking the second device must show ZB45 and its single entry, and the model popup must
        // list only that device's one model.
        waitFor(() -> "ZB45".equals(model.getText().toString()) && grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        screen.findViewById(R.id.jixing_select).performClick();
        assertEquals(1, popupList().getAdapter().getCount());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Second round: device 0 is picked and idled under the monitor, and its reply is then
        // awaited as posted. Under the monitor again, that reply is delivered and model 1 (ZJ19)
        // is picked at once, so replies for the device and for the model are both in flight.
        screen.findViewById(R.id.shebei_select).performClick();
        synchronized (server()) {
            popupList().performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitPosted();
        synchronized (server()) {
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.jixing_select).performClick();
            popupList().performItemClick(null, 1, 0);
        }
        waitFor(() -> grid.getAdapter().getCount() > 0);
        // The sleep leaves time for any later reply to be posted, and idling runs it. The asserts
        // then require the grid to still show only ZJ19's single entry.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ZJ19", model.getText().toString());
        assertEquals(1, grid.getAdapter().getCount());
        // Grid items are maps keyed by menu fields such as menuName.
        assertEquals("ZJ19手册", ((java.util.Map<?, ?>) grid.getAdapter().getItem(0)).get("menuName"));
    }

    /** No stored category id: each level still lists its rows. */
    @Test
    public void levelsListTheirRowsWithoutAStoredCategory() {
        signIn();
        // commit() writes synchronously, so the missing catid is in place before the first level
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove("catid").commit();
        Menulistyi first = open(Menulistyi.class, tap(menuSelect("3", "维修辅助"), R.id.girdview, 0, 3));
        Menulister second = open(Menulister.class, tap(first, R.id.wx_list_lx, 0, 2));
        Menulistsan third = open(Menulistsan.class, tap(second, R.id.wx_list_lx, 0, 1));
        Menulistsi fourth = open(Menulistsi.class, tap(third, R.id.wx_list_lx, 0, 1));
        // Only the row counts matter at the last level; the intent the tap started is not checked.
        tap(fourth, R.id.wx_list_lx, 0, 2);
    }

    /** A row with two document keys opens one viewer; a row without menu data is not ready yet. */
    @Test
    public void menulistOpensOneScreenPerRowAndKnowsRowsWithoutData() {
        signIn();
        // Row 9010 carries both catMenuBoomId and documentId, and row 9011 has no menuData key at
        // all.
        menu(9010, "双键资料", "{\"catMenuBoomId\":\"522\",\"documentId\":\"504\"}", 221, 522);
        menu(9011, "待定资料", null, 0, 522);
        Menulist screen = Robolectric.buildActivity(Menulist.class, new Intent()
                .putExtra("menuid", "522").putExtra("menuName", "更多图纸").putExtra("g_item", "维修辅助")).setup().get();
        // The list has three rows: the existing one and the two added ones. After the tap on the
        // two-key row starts a WXwebview, started returns null, so exactly one screen was started
        // for it.
        assertEquals(WXwebview.class.getName(), tap(screen, R.id.wx_list_lx, 1, 3).getComponent().getClassName());
        assertNull(started(screen));
        ((android.widget.AdapterView<?>) screen.findViewById(R.id.wx_list_lx)).performItemClick(null, 2, 0);
        // A row with no menu data starts nothing and only toasts.
        assertEquals("正在制作", ShadowToast.getTextOfLatestToast());
    }

    /** Links to other sites open outside the viewer, its own pages stay in it, and back goes back a page. */
    @Test
    public void viewerKeepsItsOwnPagesAndGoesBack() {
        signIn();
        WXwebview viewer = viewer();
        WebView page = viewer.findViewById(R.id.xWalkWebView);
        // A URL on the 3D viewer's host is loaded inside the page. A URL on another host leaves
        // the page where it was and starts an ACTION_VIEW intent instead.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.model-viewer.example/3D/part.html");
        assertEquals("http://www.model-viewer.example/3D/part.html", last(page));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.com/manual");
        assertEquals("http://www.model-viewer.example/3D/part.html", last(page));
        Intent outside = started(viewer);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.example.com/manual", outside.getDataString());

        WebView drawer = viewer.findViewById(R.id.drawerWebView);
        // The drawer treats outside links the same way: it stays on its bundled menu asset while
        // the link opens outside.
        shadowOf(drawer).getWebViewClient().shouldOverrideUrlLoading(drawer, "https://www.example.com/menu");
        assertEquals("https://www.example.com/menu", started(viewer).getDataString());
        assertEquals("file:///android_asset/android_menu.html", last(drawer));

        // With history to go back to, the back key calls goBack once on the page instead of
        // leaving the viewer.
        shadowOf(page).setCanGoBack(true);
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // The \A delimiter makes the whole stream a single token; an empty asset would make
            // next() throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
