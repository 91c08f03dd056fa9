/*
 * Robolectric tests for the knowledge-base entry screen and the screens it leads to. classify()
 * signs in, starts ClassifyFragment with menuid "1" and waits for its three grid entries to load.
 * popupList() and find() reach the list inside whichever popup the last tap opened, and
 * waitStarted() polls until an intent has been started. The tests pick a device and model, tap
 * grid entries and check which activity and extras each tap starts. They then build the started
 * knowledge_base or Check_KnowledgeBase screens from those intents to follow the chain one level
 * further.
 */
package com.rendazo.jx.surewe.knowledge;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.checkknowledgebase.Check_KnowledgeBase;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_knowledge_base;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.knowledge_base;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.mechanical_sop.Mechanical_Sop_List;
import com.rendazo.jx.surewe.activity.Main.workplan.Work_Plan;
import com.rendazo.jx.surewe.activity.login.login;
import com.rendazo.jx.surewe.fragment.main.ClassifyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 经验知识库：设备、机型、宫格，知识库菜单 */
public class ClassifyTest extends AppTestBase {

    /**
     * Returns only after the grid has its three entries, so callers can tap positions 0 to 2
     * straight away.
     */
    static ClassifyFragment classify() {
        signIn();
        // 首页传入“经验知识库”的 menuid
        ClassifyFragment screen = Robolectric.buildActivity(ClassifyFragment.class,
                new Intent().putExtra("menuid", "1")).setup().get();
        GridView grid = screen.findViewById(R.id.grid_view);
        // The adapter is null until the loaded answer arrives, so the null check has to come
        // before getCount.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        return screen;
    }

    /** The list of the popup the last tap opened. */
    static ListView popupList() {
        // Takes the most recent popup window from the application shadow and searches its content
        // for the first ListView.
        return find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /**
     * Searches depth first in pre-order and returns the first ListView found, or null when there
     * is none. Views that are not ViewGroups end the loop at once through its condition.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent waitStarted(android.app.Activity activity) {
        // A one-slot array lets the polled lambda store the intent it found, since a captured
        // local variable cannot be reassigned.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    @Test
    public void firstDeviceAndModelArePreselectedAndTheGridOpensEachPage() {
        ClassifyFragment screen = classify();
        assertEquals("卷烟机", ((TextView) screen.findViewById(R.id.shebei_select)).getText().toString());
        assertEquals("ZJ17", ((TextView) screen.findViewById(R.id.jixing_select)).getText().toString());
        GridView grid = screen.findViewById(R.id.grid_view);
        assertTrue(texts(grid).containsAll(java.util.Arrays.asList("知识库", "工作计划", "任务执行")));

        // A null view is enough here because only the position is read. Position 0 opens
        // knowledge_base with menu 103 and the preselected model name.
        grid.performItemClick(null, 0, 0);
        Intent kb = started(screen);
        assertEquals(knowledge_base.class.getName(), kb.getComponent().getClassName());
        assertEquals("103", kb.getStringExtra("menuId"));
        assertEquals("ZJ17", kb.getStringExtra("menuName"));

        // Positions 1 and 2 both open Work_Plan and differ only in the state extra: "1" for
        // position 1 and "2" for position 2.
        grid.performItemClick(null, 1, 0);
        Intent plan = started(screen);
        assertEquals(Work_Plan.class.getName(), plan.getComponent().getClassName());
        assertEquals("1", plan.getStringExtra("state"));
        assertEquals("ZJ17", plan.getStringExtra("jixing"));
        grid.performItemClick(null, 2, 0);
        assertEquals("2", started(screen).getStringExtra("state"));
    }

    /** 另一机型 ZJ116 没有任何知识：知识库 -> 点检知识库 显示“没有数据” */
    @Test
    public void anotherModelIsPickedFromThePopupAndHasNoKnowledge() {
        ClassifyFragment screen = classify();
        screen.findViewById(R.id.jixing_select).performClick();
        // The model popup lists two models; position 1 is ZJ116, whose grid reloads with a single
        // entry.
        ListView models = popupList();
        assertEquals(2, models.getAdapter().getCount());
        models.performItemClick(null, 1, 0);
        GridView grid = screen.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("ZJ116", ((TextView) screen.findViewById(R.id.jixing_select)).getText().toString());

        grid.performItemClick(null, 0, 0);
        knowledge_base kb = Robolectric.buildActivity(knowledge_base.class, started(screen)).setup().get();
        ListView menus = kb.findViewById(R.id.knowledge);
        waitFor(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 2);
        menus.performItemClick(null, 0, 0);
        Intent check = started(kb);
        assertEquals("ZJ116", check.getStringExtra("jixing"));

        Check_KnowledgeBase list = Robolectric.buildActivity(Check_KnowledgeBase.class, check).setup().get();
        // Check_KnowledgeBase reports an empty result through the "没有数据" toast, so the test waits
        // for that toast before counting rows.
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) list.findViewById(R.id.list_dj_daiban)).getAdapter().getCount());
    }

    /** While a picked model's entries load, the grid shows none of the old ones to tap. */
    @Test
    public void theGridIsEmptyWhileAnotherModelsEntriesLoad() {
        ClassifyFragment screen = classify();
        GridView grid = screen.findViewById(R.id.grid_view);
        // Waiting for three laid-out children makes sure there are real child views to tap in the
        // loop below.
        waitFor(() -> grid.getChildCount() == 3);
        screen.findViewById(R.id.jixing_select).performClick();
        popupList().performItemClick(null, 1, 0);
        // The taps go in right after the new model is picked and before its answer is handled. Any
        // leftover entry that still started something would make the null check fail.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.performItemClick(grid.getChildAt(i), i, 0);
        }
        assertNull(started(screen));
        // The reload still has to complete, with ZJ116's single entry.
        waitFor(() -> grid.getChildCount() == 1);
    }

    @Test
    public void exitActionOpensLogin() {
        ClassifyFragment screen = classify();
        // The title bar's touchable views are searched for the one whose text is "退出"; every match
        // is clicked.
        for (View v : screen.findViewById(R.id.title_bar).getTouchables()) {
            if (v instanceof TextView && "退出".equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        ListView items = popupList();
        // The popup's adapter holds MenuItem objects, and its first item is the logout entry.
        assertEquals("退出登录", ((MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
        items.performItemClick(null, 0, 0);
        assertEquals(login.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void knowledgeBaseListsWithoutAStoredCategory() {
        signIn();
        // commit rather than apply, so the stored catid is gone before the activity reads the
        // preferences during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove("catid").commit();
        knowledge_base kb = Robolectric.buildActivity(knowledge_base.class,
                new Intent().putExtra("menuId", "103").putExtra("menuName", "ZJ17")).setup().get();
        ListView menus = kb.findViewById(R.id.knowledge);
        waitFor(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 7);
    }

    @Test
    public void knowledgeBaseListsTheMenusAndOpensEachKind() {
        signIn();
        knowledge_base kb = Robolectric.buildActivity(knowledge_base.class,
                new Intent().putExtra("menuId", "103").putExtra("menuName", "ZJ17")).setup().get();
        ListView menus = kb.findViewById(R.id.knowledge);
        waitFor(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 7);

        String[] kinds = {"点检知识库", "润滑知识库", "轮保知识库", "保养知识库"};
        // Positions 0 to 3 all open Check_KnowledgeBase, and each passes its kind in leibie along
        // with the model.
        for (int i = 0; i < 4; i++) {
            menus.performItemClick(null, i, 0);
            Intent check = started(kb);
            assertEquals(Check_KnowledgeBase.class.getName(), check.getComponent().getClassName());
            assertEquals(kinds[i], check.getStringExtra("leibie"));
            assertEquals("ZJ17", check.getStringExtra("jixing"));
        }
        // Position 4 opens the fault list, and positions 5 and 6 open the SOP list with num "1"
        // and "2".
        menus.performItemClick(null, 4, 0);
        Intent fault = started(kb);
        assertEquals(Fault_knowledge_base.class.getName(), fault.getComponent().getClassName());
        assertEquals("故障知识库", fault.getStringExtra("leibie"));
        menus.performItemClick(null, 5, 0);
        Intent sop = started(kb);
        assertEquals(Mechanical_Sop_List.class.getName(), sop.getComponent().getClassName());
        assertEquals("1", sop.getStringExtra("num"));
        menus.performItemClick(null, 6, 0);
        assertEquals("2", started(kb).getStringExtra("num"));
    }
}
