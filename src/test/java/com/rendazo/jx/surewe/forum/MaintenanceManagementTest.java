/*
 * Tests the maintenance management screen's question list. The first tab lists three questions,
 * and the "我的发布" tab (home_new) lists only the signed-in user's questions. Searching narrows that
 * list, a row opens the detail screen, a left swipe slides a row open to its delete action, and
 * the ask action is refused on that tab. Each test starts signed in with the first tab loaded;
 * myPosts switches tabs and waits until both rows are laid out, so tests can touch them.
 */
package com.rendazo.jx.surewe.forum;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Technicaldetail;
import com.rendazo.jx.surewe.fragment.main.Maintenance_Management;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 维修管理：维修 / 备件交流 / 我的发布（侧滑删除） */
public class MaintenanceManagementTest extends ForumTestBase {
    private Maintenance_Management screen;
    private ListView list;

    @Before
    public void open() {
        signIn();
        screen = Robolectric.buildActivity(Maintenance_Management.class).setup().get();
        list = screen.findViewById(R.id.list_jiaoliu);
        // Waiting for the seeded titles makes every test start from a loaded list.
        waitTitles(list, "水松纸胶缸漏胶", "烙铁温度过高报警", "ZJ17烟支空头怎么处理");
    }

    private void myPosts() {
        screen.findViewById(R.id.home_new).performClick();
        waitTitles(list, "吸丝带备件哪里有货", "ZJ17烟支空头怎么处理");
        // The titles come from the adapter, while getChildAt returns row views only after layout,
        // so this also waits for the two rows to be laid out.
        waitFor(() -> list.getChildCount() == 2);
    }

    /**
     * Drags 150 px to the left, from x 300 to 150, over 30 ms in two moves. It then idles the main
     * looper for a second so the row's slide finishes.
     */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 150, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The offset of the row's tv_name view: 0 when the row is closed, and minus the delete view's
     * width when it is swiped open.
     */
    private static float front(View row) {
        return row.findViewById(R.id.tv_name).getTranslationX();
    }

    @Test
    public void thirdTabIsMyPostsAndListsOnlyTheUsersQuestions() {
        assertEquals("我的发布", ((RadioButton) screen.findViewById(R.id.home_new)).getText().toString());
        myPosts();
        ((EditText) screen.findViewById(R.id.fault_query)).setText("吸丝带");
        screen.findViewById(R.id.btn_fault_query).performClick();
        waitTitles(list, "吸丝带备件哪里有货");

        // The click goes to the name view inside the row, not through the list's item click.
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        Intent detail = started(screen);
        assertEquals(Technicaldetail.class.getName(), detail.getComponent().getClassName());
        // Forum 603 is the question left after the "吸丝带" search, and the "str" extra carries the
        // tab's label.
        assertEquals("603", detail.getStringExtra("forumId"));
        assertEquals("我的发布", detail.getStringExtra("str"));
    }

    @Test
    public void aSwipedRowOpensClosesTheOtherAndItsDeleteRemovesTheQuestion() {
        myPosts();
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // An open row slides by the delete view's width, so that view must be laid out with a
        // width above zero for the offset checks to mean anything.
        int width = first.findViewById(R.id.tv_delete).getWidth();
        assertTrue(width > 0);

        swipeLeft(first);
        // The 0.5 px tolerance absorbs float rounding in the final offset.
        assertEquals(-width, front(first), 0.5f);
        swipeLeft(second);
        // Opening the second row must close the first, so only one row is open at a time.
        assertEquals(0, front(first), 0.5f);
        assertEquals(-width, front(second), 0.5f);

        // Deleting the open second row (question 601) removes it and its answers on the server,
        // and the list then shows only the other question.
        second.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> forums("forumId", "601").isEmpty());
        assertEquals("[吸丝带备件哪里有货]", titles(list).toString());
        assertEquals(1, forums("forumId", "603").size());
        assertTrue(server().rows("forumAnswers", "forumId", "601").isEmpty());
    }

    /** Scrolling 我的发布 while a row is swiped open reloads it, and its rows still swipe open to their delete. */
    @Test
    public void scrollingWithARowOpenKeepsMyPostsDeletable() {
        myPosts();
        swipeLeft(list.getChildAt(0));
        // The first item is kept by identity, so the wait can see a reload: a fresh load yields
        // new row objects.
        Object shown = list.getAdapter().getItem(0);
        long t = SystemClock.uptimeMillis();
        float y = list.getChildAt(0).getBottom() / 2f;
        // Drags 200 px straight down from about the middle of the first row, which scrolls the
        // list while that row is still open.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y + 200, 0));
        waitFor(() -> list.getAdapter().getItem(0) != shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the reload the second row is a fresh view, and it must still swipe fully open to
        // its delete.
        View second = list.getChildAt(1);
        swipeLeft(second);
        assertEquals(-second.findViewById(R.id.tv_delete).getWidth(), front(second), 0.5f);
    }

    @Test
    public void askingIsRefusedOnMyPostsAndAQuestionAskedElsewhereIsListed() {
        myPosts();
        askAction(screen).performClick();
        assertEquals("我的发布不能提问！", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity at all.
        assertNull(started(screen));

        screen.findViewById(R.id.home_attention).performClick();
        waitTitles(list, "水松纸胶缸漏胶", "烙铁温度过高报警", "ZJ17烟支空头怎么处理");
        askAction(screen).performClick();
        // The question is asked from the first tab (home_attention). Because the user wrote it, it
        // then heads both that tab and 我的发布.
        submitAndReturn(screen, started(screen), "主电机异响");
        waitTitles(list, "主电机异响", "水松纸胶缸漏胶", "烙铁温度过高报警", "ZJ17烟支空头怎么处理");
        screen.findViewById(R.id.home_new).performClick();
        waitTitles(list, "主电机异响", "吸丝带备件哪里有货", "ZJ17烟支空头怎么处理");
    }
}
