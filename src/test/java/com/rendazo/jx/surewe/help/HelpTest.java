/*
 * Tests the help center and its screens. center opens HelpCenter with a phone number extra, and
 * its four rows show a dial dialog or open HelpProposal, HelpService or login. HelpProposal lists
 * the advices of the account saved as "memberAccount" in the "config" preferences. It adds one,
 * refuses empty input, and still lists advices that lack a field or that come back as a single
 * object.
 */
package com.rendazo.jx.surewe.help;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.help.HelpCenter;
import com.rendazo.jx.surewe.activity.Main.help.HelpProposal;
import com.rendazo.jx.surewe.activity.Main.help.HelpService;
import com.rendazo.jx.surewe.activity.login.login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 帮助中心：联系我们、用户建议、服务信息、退出 */
public class HelpTest extends AppTestBase {

    private static HelpCenter center() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HelpCenter.class);
        i.putExtra("iphone", "057188880000");
        return Robolectric.buildActivity(HelpCenter.class, i).setup().get();
    }

    private static void tap(ListView list, int position) {
        // Passes the row's laid-out view, with the position used as both position and id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void eachRowDoesItsJob() {
        HelpCenter center = center();
        ListView rows = center.findViewById(R.id.helplist);
        assertEquals(4, rows.getAdapter().getCount());
        assertTrue(texts(center).containsAll(Arrays.asList("联系我们！", "用户建议", "服务信息", "退出")));

        tap(rows, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog shows the number passed in the extra.
        assertEquals("057188880000", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper must idle
        // before the dial intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = started(center);
        // ACTION_DIAL with a tel: URI opens the dialer without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880000", dial.getDataString());

        tap(rows, 1);
        assertEquals(HelpProposal.class.getName(), started(center).getComponent().getClassName());
        tap(rows, 2);
        Intent service = started(center);
        assertEquals(HelpService.class.getName(), service.getComponent().getClassName());
        tap(rows, 3);
        // The last row leads to the login screen.
        assertEquals(login.class.getName(), started(center).getComponent().getClassName());

        HelpService info = Robolectric.buildActivity(HelpService.class, service).setup().get();
        assertTrue(texts(info).contains("服务信息"));
    }

    private static HelpProposal proposal() {
        return Robolectric.buildActivity(HelpProposal.class).setup().get();
    }

    /** The advice texts and times as the rows show them. */
    private static List<String> shown(HelpProposal screen, int id) {
        ListView list = screen.findViewById(R.id.listproposal);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row from the adapter, so the texts can be read without layout.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static HelpProposal loaded(int rows) {
        HelpProposal screen = proposal();
        ListView list = screen.findViewById(R.id.listproposal);
        // Advices load later; waiting for an exact row count also covers a reload that would
        // change the count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return screen;
    }

    @Test
    public void adviceListsTheMembersOwnAndAnAddedOneShowsAfterReloading() {
        signIn();
        HelpProposal screen = loaded(2);
        assertEquals(Arrays.asList("希望知识库能按机型搜索", "工作计划页面字体偏小"), shown(screen, R.id.content));
        assertEquals(Arrays.asList("2024-03-01 09:15:00", "2024-03-05 14:30:00"), shown(screen, R.id.cretime));

        EditText input = screen.findViewById(R.id.add_content);
        input.setText("点检记录希望能导出");
        screen.findViewById(R.id.btn_proposal).performClick();
        // The input clears once the add has gone through.
        waitFor(() -> input.getText().length() == 0);
        // The server now holds three advices for the account.
        assertEquals(3, server().rows("advices", "memberAccount", "zhang").size());

        // A second HelpProposal screen loads the new advice; the first screen is not checked for
        // it.
        assertTrue(shown(loaded(3), R.id.content).contains("点检记录希望能导出"));
    }

    @Test
    public void emptyAdviceIsRefused() {
        signIn();
        HelpProposal screen = loaded(2);
        screen.findViewById(R.id.btn_proposal).performClick();
        assertEquals("请先输入建议！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server().rows("advices", "memberAccount", "zhang").size());
    }

    @Test
    public void aSingleAdviceSentAsAnObjectLists() {
        signIn();
        // Changing the saved account after signIn changes whose advices load; this account has a
        // single advice, which comes back as one object.
        prefsAccount("li");
        assertEquals(Arrays.asList("备件预警能否推送提醒"), shown(loaded(1), R.id.content));
    }

    /** 缺创建时间或建议内容的建议也列出（数组与单个对象） */
    @Test
    public void adviceWithoutTimeOrTextLists() {
        signIn();
        // The fields are removed straight from the server's rows; a missing time is shown as an
        // empty string.
        server().row("advices", "adviceId", "701").remove("createTime");
        server().row("advices", "adviceId", "703").remove("adviceContent");
        assertEquals(Arrays.asList("", "2024-03-05 14:30:00"), shown(loaded(2), R.id.cretime));
        prefsAccount("li");
        // The single advice without its content is shown as empty text.
        assertEquals(Arrays.asList(""), shown(loaded(1), R.id.content));
    }

    private static void prefsAccount(String account) {
        // commit writes synchronously, so the next load reads the new account.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("memberAccount", account).commit();
    }
}
