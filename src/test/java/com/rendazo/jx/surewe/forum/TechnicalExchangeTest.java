/*
 * Tests the technical exchange screen, whose three tabs share one list. home_attention, the first
 * tab, and home_hot list questions; home_new lists the fault library. Search narrows the current
 * tab's rows by title. A tap opens question detail or fault causes, with the id passed as an
 * extra. The fault library refuses the ask action, and a question asked elsewhere goes through
 * Tijiao. Each test starts signed in and waits for the three seeded questions.
 */
package com.rendazo.jx.surewe.forum;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_Cause;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.TechnicalExchange;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Technicaldetail;
import com.rendazo.jx.surewe.fragment.technical_exchange.TechnicalExchangeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 技术交流：维修 / 备件交流 / 故障库 */
public class TechnicalExchangeTest extends ForumTestBase {
    private TechnicalExchange screen;
    private ListView list;

    @Before
    public void open() {
        signIn();
        screen = Robolectric.buildActivity(TechnicalExchange.class).setup().get();
        list = screen.findViewById(R.id.list_jiaoliu);
        waitTitles(list, "水松纸胶缸漏胶", "烙铁温度过高报警", "ZJ17烟支空头怎么处理");
    }

    /**
     * The query applies to the tab currently showing. The results arrive later, so callers follow
     * this with waitTitles.
     */
    private void search(String text) {
        ((EditText) screen.findViewById(R.id.fault_query)).setText(text);
        screen.findViewById(R.id.btn_fault_query).performClick();
    }

    @Test
    public void tabsListTheirQuestionsAndSearchNarrowsByTitle() {
        screen.findViewById(R.id.home_hot).performClick();
        waitTitles(list, "刀盘轴承型号咨询", "吸丝带备件哪里有货");
        search("轴承");
        waitTitles(list, "刀盘轴承型号咨询");

        screen.findViewById(R.id.home_attention).performClick();
        waitTitles(list, "水松纸胶缸漏胶", "烙铁温度过高报警", "ZJ17烟支空头怎么处理");
        search("报警");
        waitTitles(list, "烙铁温度过高报警");
    }

    @Test
    public void aQuestionOpensItsDetailWithTheTab() {
        screen.findViewById(R.id.home_hot).performClick();
        waitTitles(list, "刀盘轴承型号咨询", "吸丝带备件哪里有货");
        // Position 1 is the second row, question 603.
        list.performItemClick(null, 1, 0);
        Intent detail = started(screen);
        assertEquals(Technicaldetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("603", detail.getStringExtra("forumId"));
        assertEquals("备件交流", detail.getStringExtra("str"));
    }

    /** Every fault of the customer, in the stand-in's order (other areas' seeds add theirs). */
    private static String[] allFaults() {
        List<String> names = new ArrayList<>();
        // Reading customer 1001's faultAppears rows from the server keeps the expected order in
        // step with the server's data. titles still reads each fault row's "forumTitle" key, so
        // fault rows must carry their name under that key.
        for (JsonObject f : server().rows("faultAppears", "userId", "1001")) {
            names.add(f.get("faultAppear").getAsString());
        }
        return names.toArray(new String[0]);
    }

    @Test
    public void faultLibraryListsAndSearchesFaultsAndAFaultOpensItsCauses() {
        screen.findViewById(R.id.home_new).performClick();
        waitTitles(list, allFaults());
        // allFaults alone would accept whatever the server holds, so this checks that the seeded
        // faults are among the rows.
        assertTrue(titles(list).containsAll(Arrays.asList("小盒折叠不良", "商标纸歪斜", "玻璃纸断纸")));
        search("玻璃纸");
        waitTitles(list, "玻璃纸断纸");
        search("没有这种故障");
        // A query that matches nothing must empty the list, not leave the old rows.
        waitTitles(list);

        search("商标纸");
        waitTitles(list, "商标纸歪斜");
        list.performItemClick(null, 0, 0);
        Intent cause = started(screen);
        assertEquals(Fault_Cause.class.getName(), cause.getComponent().getClassName());
        // The fault's id travels as the "faultAppearId" extra.
        assertEquals("602", cause.getStringExtra("faultAppearId"));
    }

    @Test
    public void askingIsRefusedOnTheFaultLibrary() {
        screen.findViewById(R.id.home_new).performClick();
        waitTitles(list, allFaults());
        askAction(screen).performClick();
        assertEquals("故障库不能提问！", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
    }

    @Test
    public void aNewQuestionIsPostedInTheTabsStatusAndListedAfter() {
        screen.findViewById(R.id.home_hot).performClick();
        waitTitles(list, "刀盘轴承型号咨询", "吸丝带备件哪里有货");
        askAction(screen).performClick();
        Intent ask = started(screen);
        // Asking passes "2" as the "title" extra; TechnicaldetailTest checks that replying passes
        // "1".
        assertEquals("2", ask.getStringExtra("title"));
        submitAndReturn(screen, ask, "主电机异响");

        waitTitles(list, "主电机异响", "刀盘轴承型号咨询", "吸丝带备件哪里有货");
        // The stored question has status 1 when asked from home_hot and createId 1.
        assertEquals(1, forums("forumTitle", "主电机异响").get(0).get("status").getAsInt());
        assertEquals(1, forums("forumTitle", "主电机异响").get(0).get("createId").getAsInt());
    }

    @Test
    public void eachTabChangeShowsTheTabsFragment() {
        screen.findViewById(R.id.home_hot).performClick();
        // Waits for the fragment transaction to commit before reading the fragment.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.technical_fragment) != null);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.technical_fragment);
        assertTrue(shown instanceof TechnicalExchangeFragment);
        // The tab label reaches the fragment as its "con" argument and is also shown as a toast.
        assertEquals("备件交流", shown.getArguments().getString("con"));
        assertEquals("备件交流", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.home_new).performClick();
        // Each tab change replaces the fragment, so the wait reads the new fragment's arguments.
        waitFor(() -> "故障库".equals(screen.getSupportFragmentManager()
                .findFragmentById(R.id.technical_fragment).getArguments().getString("con")));
    }
}
