package com.rendazo.jx.surewe.help;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.beijianguanli.Beijianguanli;
import com.rendazo.jx.surewe.fragment.kanban.kanbancenter.Tabform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 看板：备件管理的任务看板与待办看板两页 */
public class KanbanTest extends AppTestBase {

    @Test
    public void taskBoardSwitchesListsAndOpensTheTaskForm() {
        Beijianguanli screen = BeijianTest.open();
        BeijianTest.tab(screen, 2);
        View page = BeijianTest.page(screen, 2);
        ListView all = page.findViewById(R.id.lv_frag_one);
        // The full task list starts visible with ten rows; the swap below is checked against this
        // view's visibility.
        assertEquals(10, all.getAdapter().getCount());
        assertEquals(View.VISIBLE, all.getVisibility());

        // The fourth bottom button hides the full list and shows the lv_frag_free list; the first
        // button brings the full list back.
        page.findViewById(R.id.bottom_tabbar_rb_4).performClick();
        assertEquals(View.GONE, all.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lv_frag_free).getVisibility());
        page.findViewById(R.id.bottom_tabbar_rb_1).performClick();
        assertEquals(View.VISIBLE, all.getVisibility());

        // The row view is built fresh from the adapter with no recycled view, so the click does
        // not depend on layout.
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        assertEquals("\u00b7 [进行中]【点检】满向上降右侧... ", ShadowToast.getTextOfLatestToast());
        Intent form = started(screen);
        assertEquals(Tabform.class.getName(), form.getComponent().getClassName());
        // Tabform is built from the intent the board started, so it receives exactly the extras
        // the tap put in.
        Tabform tabform = Robolectric.buildActivity(Tabform.class, form).setup().get();
        tabform.findViewById(R.id.rwqx_tuichu).performClick();
        assertTrue(tabform.isFinishing());
    }

    @Test
    public void todoBoardShowsItsFiltersAndPagesThroughFifteenEntries() {
        Beijianguanli screen = BeijianTest.open();
        BeijianTest.tab(screen, 3);
        View page = BeijianTest.page(screen, 3);
        assertTrue(BeijianTest.texts(page.findViewById(R.id.spinner_jx)).contains("卷接机"));
        assertTrue(BeijianTest.texts(page.findViewById(R.id.spinner_lx)).contains("卷接机"));

        ListView list = page.findViewById(R.id.lv_daiban);
        View left = page.findViewById(R.id.btn_shang);
        View right = page.findViewById(R.id.btn_xia);
        // Fifteen entries at five per page give three pages, so on the first page the left button
        // starts disabled.
        assertEquals(5, list.getAdapter().getCount());
        assertFalse(left.isEnabled());
        right.performClick();
        assertTrue(left.isEnabled());
        assertTrue(right.isEnabled());
        assertEquals("\u00b7 [进行中]【点检】满向上降右侧... 2015-08-09", line(list, 0));
        right.performClick();
        // Two clicks to the right reach page three, the last, so the right button turns off there.
        assertFalse(right.isEnabled());
        assertEquals("\u00b7 [进行中]【点检】满向下降右侧... 2015-08-09", line(list, 4));
        left.performClick();
        left.performClick();
        // Two clicks to the left return to page one, where the left button is disabled again.
        assertEquals("\u00b7 [进行中]【点检】满向下降右侧... 2015-08-09", line(list, 0));
        assertFalse(left.isEnabled());
    }

    /**
     * Builds the row's view straight from the adapter with no recycled view, and expects that view
     * to be a TextView.
     */
    private static String line(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list)).getText().toString();
    }
}
