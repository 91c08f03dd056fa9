/*
 * Tests the spare parts screen. A RadioGroup of four tabs drives a ViewPager whose page fragments
 * are found by FragmentPagerAdapter's "android:switcher" tags. Page 0 lists urgent parts five at a
 * time, with previous and next buttons enabled only when such a page exists. Page 1 holds a bottom
 * fragment that switches between an alarm list and a warning list, each paged the same way.
 * Buttons whose clicks go through xUtils are tapped with click, which waits out its 300 ms guard.
 */
package com.rendazo.jx.surewe.help;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.beijianguanli.Beijianguanli;
import com.rendazo.jx.surewe.fragment.beijian.jinjj.baojingFragment;
import com.rendazo.jx.surewe.fragment.beijian.jinjj.yujingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 备件管理：紧急备件与机台列表两页，各自分页 */
public class BeijianTest extends AppTestBase {

    static Beijianguanli open() {
        Beijianguanli screen = Robolectric.buildActivity(Beijianguanli.class).setup().get();
        // Idling lets the pager's fragments attach and their lists fill before a test reads them.
        settle();
        return screen;
    }

    /** Runs the posted work: transactions, layout, the pager's scroll. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view whose click xUtils routes: it drops a click within 300 ms of the last one. */
    static void click(View view) {
        try {
            // 350 ms clears the 300 ms window with a margin, so each tap a test makes registers.
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Taps the tab of the nav bar and lets the pager move. */
    static void tab(Beijianguanli screen, int index) {
        RadioGroup tabs = screen.findViewById(R.id.bj_rg_nav_content);
        tabs.getChildAt(index).performClick();
        settle();
        // Checks that the pager moved to the tapped tab.
        assertEquals(index, ((ViewPager) screen.findViewById(R.id.bj_mViewPager)).getCurrentItem());
    }

    static View page(Beijianguanli screen, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus ":" plus
        // the position. getView returns null until the page is created, so call this after settle.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.bj_mViewPager + ":" + position).getView();
    }

    /** The first line of each row the page's list shows. */
    static String rows(View page, int listId) {
        ListView list = page.findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row fresh from the adapter, so no layout is needed; get(0) takes the
            // row's first text.
            out.append(texts(list.getAdapter().getView(i, null, list)).get(0)).append(';');
        }
        return out.toString();
    }

    @Test
    public void urgentPartsPageFiveAtATime() {
        Beijianguanli screen = open();
        RadioGroup tabs = screen.findViewById(R.id.bj_rg_nav_content);
        assertEquals(4, tabs.getChildCount());
        assertEquals("紧急备件", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals(0, tabs.getCheckedRadioButtonId());

        View page = page(screen, 0);
        View left = page.findViewById(R.id.btn_shang);
        View right = page.findViewById(R.id.btn_xia);
        // There are six parts in all: the first page shows parts 1 to 5, and "previous" starts
        // disabled.
        assertEquals("部件名：斜齿轮1;部件名：斜齿轮2;部件名：斜齿轮3;部件名：斜齿轮4;部件名：斜齿轮5;", rows(page, R.id.lv_jinji));
        assertFalse(left.isEnabled());
        assertTrue(right.isEnabled());

        click(right);
        // The second page holds only the sixth part, and "next" is disabled there.
        assertEquals("部件名：斜齿轮6;", rows(page, R.id.lv_jinji));
        assertTrue(left.isEnabled());
        assertFalse(right.isEnabled());

        click(left);
        // Going back shows the first page of five again.
        assertEquals(5, ((ListView) page.findViewById(R.id.lv_jinji)).getAdapter().getCount());
        assertFalse(left.isEnabled());
    }

    @Test
    public void machineListSwitchesAlarmAndWarningListsAndPagesEach() {
        Beijianguanli screen = open();
        tab(screen, 1);
        View page = page(screen, 1);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.bottom);
        assertTrue(shown instanceof baojingFragment);
        pagesThrough(shown.getView());

        // yj_bj switches the bottom fragment from baojingFragment to yujingFragment.
        click(page.findViewById(R.id.yj_bj));
        settle();
        shown = screen.getSupportFragmentManager().findFragmentById(R.id.bottom);
        assertTrue(shown instanceof yujingFragment);
        pagesThrough(shown.getView());
    }

    /**
     * Both lists have the same shape: six items, five per page.
     */
    private static void pagesThrough(View list) {
        View left = list.findViewById(R.id.btn_shang);
        View right = list.findViewById(R.id.btn_xia);
        assertEquals(5, ((ListView) list.findViewById(R.id.lv_jinji)).getAdapter().getCount());
        assertFalse(left.isEnabled());
        click(right);
        assertEquals("部件名：斜齿轮6;", rows(list, R.id.lv_jinji));
        assertFalse(right.isEnabled());
        click(left);
        assertEquals(5, ((ListView) list.findViewById(R.id.lv_jinji)).getAdapter().getCount());
        assertFalse(left.isEnabled());
        assertTrue(right.isEnabled());
    }
}
