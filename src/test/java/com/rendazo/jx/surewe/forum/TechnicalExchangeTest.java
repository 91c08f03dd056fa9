package com.rendazo.jx.surewe.forum;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_Cause;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.TechnicalExchange;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Technicaldetail;
import com.rendazo.jx.surewe.fragment.technical_exchange.TechnicalExchangeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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
        list.performItemClick(null, 1, 0);
        Intent detail = started(screen);
        assertEquals(Technicaldetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("603", detail.getStringExtra("forumId"));
        assertEquals("备件交流", detail.getStringExtra("str"));
    }

    @Test
    public void faultLibraryListsAndSearchesFaultsAndAFaultOpensItsCauses() {
        screen.findViewById(R.id.home_new).performClick();
        waitTitles(list, "烟支空头", "搓板跑条", "水松纸断纸", "小盒折叠不良");
        search("水松纸");
        waitTitles(list, "水松纸断纸");
        search("没有这种故障");
        waitTitles(list);

        search("");
        waitTitles(list, "烟支空头", "搓板跑条", "水松纸断纸", "小盒折叠不良");
        list.performItemClick(null, 1, 0);
        Intent cause = started(screen);
        assertEquals(Fault_Cause.class.getName(), cause.getComponent().getClassName());
        assertEquals("602", cause.getStringExtra("faultAppearId"));
    }

    @Test
    public void askingIsRefusedOnTheFaultLibrary() {
        screen.findViewById(R.id.home_new).performClick();
        waitTitles(list, "烟支空头", "搓板跑条", "水松纸断纸", "小盒折叠不良");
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
        assertEquals("2", ask.getStringExtra("title"));
        submitAndReturn(screen, ask, "主电机异响");

        waitTitles(list, "主电机异响", "刀盘轴承型号咨询", "吸丝带备件哪里有货");
        assertEquals(1, forums("forumTitle", "主电机异响").get(0).get("status").getAsInt());
        assertEquals(1, forums("forumTitle", "主电机异响").get(0).get("createId").getAsInt());
    }

    @Test
    public void eachTabChangeShowsTheTabsFragment() {
        screen.findViewById(R.id.home_hot).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.technical_fragment) != null);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.technical_fragment);
        assertTrue(shown instanceof TechnicalExchangeFragment);
        assertEquals("备件交流", shown.getArguments().getString("con"));
        assertEquals("备件交流", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.home_new).performClick();
        waitFor(() -> "故障库".equals(screen.getSupportFragmentManager()
                .findFragmentById(R.id.technical_fragment).getArguments().getString("con")));
    }
}
