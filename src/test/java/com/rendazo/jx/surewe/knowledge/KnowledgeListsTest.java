/*
 * Robolectric tests for the knowledge lists of one model, ZJ17, against the test server's tables.
 * kind() signs in, opens Check_KnowledgeBase for one leibie and waits for a given row count.
 * details() taps a row, builds the details screen from the started intent and collects the values
 * of every list on it. list() waits on the lv_sblx list that the fault and SOP screens share. Some
 * tests add rows to server() tables before opening a screen, so that a single result sent as an
 * object becomes a list sent as an array.
 */
package com.rendazo.jx.surewe.knowledge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.dianjian.daiban.Item_zhixin_xiangqing;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.checkknowledgebase.Check_KnowledgeBase;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_Cause;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_Cause_Details;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase.Fault_knowledge_base;
import com.rendazo.jx.surewe.activity.Main.knowledgebase.mechanical_sop.Mechanical_Sop_List;
import com.rendazo.jx.surewe.activity.Main.sousuo.sousuo_jieguo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 点检、润滑、轮保、保养知识与详情；故障现象 -> 原因 -> 详情；SOP；搜索结果 */
public class KnowledgeListsTest extends AppTestBase {

    /** The list screen of one kind for ZJ17, as knowledge_base starts it, once n rows are in. */
    private static Check_KnowledgeBase kind(String leibie, int n) {
        signIn();
        Check_KnowledgeBase screen = Robolectric.buildActivity(Check_KnowledgeBase.class,
                new Intent().putExtra("jixing", "ZJ17").putExtra("leibie", leibie)).setup().get();
        ListView list = screen.findViewById(R.id.list_dj_daiban);
        // The row count is the ready signal: assertions made before the answer is handled would
        // see an empty list.
        waitFor(() -> list.getAdapter().getCount() == n);
        return screen;
    }

    /** Opens the details of a row and gives their label and value texts (both tabs). */
    private static List<String> details(Check_KnowledgeBase screen, int row) {
        ((ListView) screen.findViewById(R.id.list_dj_daiban)).performItemClick(null, row, 0);
        // The details screen is built from the exact intent the row tap started, so it gets that
        // row's extras.
        Item_zhixin_xiangqing details = Robolectric.buildActivity(Item_zhixin_xiangqing.class,
                started(screen)).setup().get();
        List<String> shown = new ArrayList<>();
        // Starts at the decor view so that lists on both tabs are collected, including a tab that
        // is not showing.
        rows(details.getWindow().getDecorView(), shown);
        return shown;
    }

    /** The rows of every list under the view, laid out or not (a row's map values). */
    private static void rows(View v, List<String> out) {
        // Reads the adapter rather than child views, so rows that are not laid out still count.
        // Every item must be a Map, or the cast fails.
        if (v instanceof ListView) {
            for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++) {
                for (Object value : ((Map<?, ?>) ((ListView) v).getAdapter().getItem(i)).values()) {
                    out.add(String.valueOf(value));
                }
            }
        }
        // Recurses into every ViewGroup, ListViews included, so nested lists are collected as
        // well.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            rows(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static ListView list(Activity screen, int n) {
        ListView list = screen.findViewById(R.id.lv_sblx);
        // The adapter can be null before the answer arrives, so it is checked first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
        return list;
    }

    @Test
    public void inspectKnowledgeListsTheModelsRowsAndShowsARowsDetails() {
        Check_KnowledgeBase screen = kind("点检知识库", 2);
        assertTrue(texts(screen).containsAll(Arrays.asList("卷烟部分", "烙铁", "烙铁温度", "供丝部分", "针辊磨损")));
        List<String> shown = details(screen, 0);
        assertTrue(shown.containsAll(Arrays.asList("点检部位", "烙铁", "点检方法", "目测仪表", "检查烙铁温度显示",
                "点检标准", "180-220℃", "清扫方法", "毛刷清扫", "维护类型", "调整", "维护标准", "温度稳定")));
    }

    /** 润滑：一条时以对象发来；润滑周期与作业类型曾写进同一个键，周期丢失 */
    @Test
    public void lubricateKnowledgeKeepsItsCycle() {
        Check_KnowledgeBase screen = kind("润滑知识库", 1);
        assertTrue(texts(screen).containsAll(Arrays.asList("传动部分", "主电机轴承", "油枪加注")));
        List<String> shown = details(screen, 0);
        assertTrue(shown.containsAll(Arrays.asList("锂基润滑脂", "2号脂", "克", "30", "天", "维修工")));
    }

    /** 润滑：多条时以数组发来，每条的润滑周期也到详情 */
    @Test
    public void lubricateKnowledgeListKeepsEachCycle() {
        // A deep copy keeps the original row intact. With a new id and a cycle of 90, the server
        // now holds two rows and returns them as an array.
        JsonObject second = server().table("lubricateKnowledge").get(0).getAsJsonObject().deepCopy();
        second.addProperty("lubricateId", 312);
        second.addProperty("lubricateCycle", 90);
        server().table("lubricateKnowledge").add(second);
        // Row 1 is the added copy, so its details must show that copy's own cycle value, 90.
        assertTrue(details(kind("润滑知识库", 2), 1).contains("90"));
    }

    /** 轮保：周期曾写了两次而周期单位丢失 */
    @Test
    public void rotationKnowledgeShowsCycleAndItsUnit() {
        Check_KnowledgeBase screen = kind("轮保知识库", 2);
        assertTrue(texts(screen).containsAll(Arrays.asList("内六角扳手", "刀盘", "专用工装", "吸丝带")));
        List<String> shown = details(screen, 1);
        assertTrue(shown.containsAll(Arrays.asList("更换吸丝带", "运转无跑偏", "6", "月", "吸丝带图")));
    }

    @Test
    public void maintainKnowledgeListsTheModelsRows() {
        Check_KnowledgeBase screen = kind("保养知识库", 2);
        assertTrue(texts(screen).containsAll(Arrays.asList("水松纸胶缸", "风机滤网")));
        assertTrue(details(screen, 1).containsAll(Arrays.asList("吹扫", "吹扫风机滤网", "滤网通透", "互检")));
    }

    /** 原因的编号曾以 faultAppearId 传给详情，被当作备件号显示 */
    @Test
    public void faultSymptomsLeadToCausesAndACausesDetails() {
        signIn();
        Fault_knowledge_base symptoms = Robolectric.buildActivity(Fault_knowledge_base.class,
                new Intent().putExtra("jixing", "ZJ17").putExtra("leibie", "故障知识库")).setup().get();
        // The symptom list must hold two rows before row 0 is tapped; that row passes
        // faultAppearId 341 on to the cause list.
        list(symptoms, 2).performItemClick(null, 0, 0);
        assertTrue(texts(symptoms).containsAll(Arrays.asList("烟支空头", "烟支搭口不牢")));
        Intent next = started(symptoms);
        assertEquals("341", next.getStringExtra("faultAppearId"));

        Fault_Cause causes = Robolectric.buildActivity(Fault_Cause.class, next).setup().get();
        // Row 1 of the causes is 针辊针齿磨损, whose cause and remedy the details screen shows.
        list(causes, 2).performItemClick(null, 1, 0);
        assertTrue(texts(causes).containsAll(Arrays.asList("平准盘高度不当", "针辊针齿磨损")));

        Fault_Cause_Details details = Robolectric.buildActivity(Fault_Cause_Details.class, started(causes)).setup().get();
        assertEquals("针辊针齿磨损", ((TextView) details.findViewById(R.id.fault_cause)).getText().toString());
        assertEquals("更换针辊", ((TextView) details.findViewById(R.id.fault_exclude)).getText().toString());
        // The part-number field stays empty, because the cause id is not passed to it as a part
        // number.
        assertEquals("", ((TextView) details.findViewById(R.id.beijianhao)).getText().toString());
    }

    /** 其他名称的故障菜单曾按无人传的 name 取机型（machine_code=null） */
    @Test
    public void aFaultMenuOfAnotherNameStillUsesTheModel() {
        signIn();
        Fault_knowledge_base symptoms = Robolectric.buildActivity(Fault_knowledge_base.class,
                new Intent().putExtra("jixing", "ZJ17").putExtra("leibie", "故障案例")).setup().get();
        // Two symptom rows loading for the menu name 故障案例 show that the model still comes from the
        // jixing extra.
        list(symptoms, 2);
    }

    @Test
    public void searchActionOpensTheSearchResults() {
        signIn();
        Fault_knowledge_base symptoms = Robolectric.buildActivity(Fault_knowledge_base.class,
                new Intent().putExtra("jixing", "ZJ17").putExtra("leibie", "故障知识库")).setup().get();
        View title = symptoms.findViewById(R.id.title_bar);
        // The search action is taken to be the last touchable view in the title bar.
        title.getTouchables().get(title.getTouchables().size() - 1).performClick();
        Intent next = started(symptoms);
        assertEquals(sousuo_jieguo.class.getName(), next.getComponent().getClassName());

        sousuo_jieguo result = Robolectric.buildActivity(sousuo_jieguo.class, next).setup().get();
        // The search result screen lists four results, checked through both the count and the
        // shown texts.
        assertEquals(4, ((ListView) result.findViewById(R.id.sousuo_list)).getAdapter().getCount());
        assertTrue(texts(result).containsAll(Arrays.asList("搜索结果", "弹丝辘1", "中方号：DM620A0100", "外方号：21DR123-2")));
    }

    /** 两类SOP；已删除的不列出；一条时以对象发来 */
    @Test
    public void sopListShowsTheModelsSopsOfEachKind() {
        signIn();
        Mechanical_Sop_List mech = Robolectric.buildActivity(Mechanical_Sop_List.class, new Intent()
                .putExtra("num", "1").putExtra("jixing", "ZJ17").putExtra("leibie", "机械SOP")).setup().get();
        // num "1" lists the two mechanical SOPs and num "2" lists the single electrical one.
        list(mech, 2);
        assertTrue(texts(mech).containsAll(Arrays.asList("机械SOP", "刀盘更换作业指导", "针辊更换作业指导")));

        Mechanical_Sop_List elec = Robolectric.buildActivity(Mechanical_Sop_List.class, new Intent()
                .putExtra("num", "2").putExtra("jixing", "ZJ17").putExtra("leibie", "电气SOP")).setup().get();
        list(elec, 1);
        assertTrue(texts(elec).contains("主电机接线检查"));
    }
}
