/*
 * Walks the launch flow. The splash screen routes to customer-code entry or to login, depending on
 * whether a code is stored in the config preferences. The code screen checks the code against the
 * server and hands it on to login. Login validates its fields and stores the session values before
 * opening the home grid, which starts each module with its own extras. Replies come back
 * asynchronously, so navigation is polled through the intents each activity starts, and
 * preferences are read back to check what later screens rely on.
 */
package com.rendazo.jx.surewe.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;

import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.NewMainActivity;
import com.rendazo.jx.surewe.activity.Main.help.HelpCenter;
import com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.MenuSelect;
import com.rendazo.jx.surewe.activity.login.CurCode;
import com.rendazo.jx.surewe.activity.login.StartActivity;
import com.rendazo.jx.surewe.activity.login.login;
import com.rendazo.jx.surewe.fragment.main.ClassifyFragment;
import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.request.GetUserByIdRequest;
import com.telrerex.sdk.response.GetUserByIdResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 启动页 -> 客户编码 -> 登录 -> 首页 */
public class StartTest extends AppTestBase {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static Intent waitStarted(android.app.Activity activity) {
        // The one-element array lets the lambda keep the intent seen by the successful check, so
        // that same intent is returned rather than calling started again.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    @Test
    public void splashOpensCustomerCodeFirstThenLogin() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(CurCode.class.getName(), waitStarted(first).getComponent().getClassName());

        // With a code stored, a new splash screen skips straight to login; commit() writes it
        // before the activity reads it.
        prefs().edit().putString("code", "1001").commit();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(login.class.getName(), waitStarted(again).getComponent().getClassName());
    }

    @Test
    public void customerCodeIsCheckedAndHandedToLogin() {
        CurCode code = Robolectric.buildActivity(CurCode.class).setup().get();
        // An empty code toasts before any request is made.
        code.findViewById(R.id.login_img).performClick();
        assertEquals("请输入客户编码！", ShadowToast.getTextOfLatestToast());

        ((EditText) code.findViewById(R.id.editcode)).setText("999");
        code.findViewById(R.id.login_img).performClick();
        // The unknown-code toast appears only after the server replies, hence the wait.
        waitFor(() -> "客户编码不存在！".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) code.findViewById(R.id.editcode)).setText("1001");
        code.findViewById(R.id.login_img).performClick();
        Intent next = waitStarted(code);
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        // A successful lookup stores the company name as gs_name before login starts.
        assertEquals("示范卷烟厂", prefs().getString("gs_name", ""));

        login screen = Robolectric.buildActivity(login.class, next).setup().get();
        // Login fills its company field from the code handed in the intent.
        assertEquals("1001", ((EditText) screen.findViewById(R.id.companyid)).getText().toString());
    }

    /** A code too long for a number is refused without the worker dying; the SDK's error reply reaches a typed caller. */
    @Test
    public void tooLongCodeAndErrorRepliesDoNotCrash() throws Exception {
        // Swaps the default uncaught-exception handler so that a failure on a worker thread is
        // recorded instead of ending the run. The previous handler is restored in finally even if
        // a step throws.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            CurCode code = Robolectric.buildActivity(CurCode.class).setup().get();
            ((EditText) code.findViewById(R.id.editcode)).setText("10010010010");
            code.findViewById(R.id.login_img).performClick();
            Thread.sleep(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list makes a failure print whatever was caught.
        assertEquals(new ArrayList<Throwable>(), crashes);

        // Calls the SDK client directly: an unknown user id must come back as a failed response
        // carrying the server's message, not as an exception.
        GetUserByIdRequest req = new GetUserByIdRequest();
        req.setUserId(999);
        GetUserByIdResponse res = new DefaultClient().req(req);
        assertFalse(res.isSuccess());
        assertEquals("客户编码不存在！", res.getErrMsg());
    }

    private static login typed(String code, String account, String password) {
        // Fills code, account and password, then clicks login, returning the screen so callers can
        // check toasts or started intents.
        login screen = Robolectric.buildActivity(login.class).setup().get();
        ((EditText) screen.findViewById(R.id.companyid)).setText(code);
        ((EditText) screen.findViewById(R.id.edittext)).setText(account);
        ((EditText) screen.findViewById(R.id.text4)).setText(password);
        screen.findViewById(R.id.login_tv).performClick();
        return screen;
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        // An empty code is reported first. With a code and an account but no password, the
        // password message shows; with neither account nor password, a combined message shows.
        typed("", "zhang", "123456");
        assertEquals("请输入客户编码！", ShadowToast.getTextOfLatestToast());
        typed("1001", "zhang", "");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        typed("1001", "", "");
        assertEquals("请输入用户名或密码！", ShadowToast.getTextOfLatestToast());

        // A refused login starts nothing and leaves sessionKey unset, so the empty default comes
        // back.
        login wrong = typed("1001", "zhang", "wrong");
        waitFor(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(wrong));
        assertEquals("", prefs().getString("sessionKey", ""));
    }

    @Test
    public void rightLoginStoresPrefsAndOpensHome() {
        login screen = typed("1001", "zhang", "123456");
        // A successful login stores catid, mamberid, userId, username and a non-empty sessionKey
        // before it opens home.
        Intent next = waitStarted(screen);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", prefs().getString("catid", ""));
        assertEquals("1", prefs().getString("mamberid", ""));
        assertEquals("1001", prefs().getString("userId", ""));
        assertEquals("示范卷烟厂", prefs().getString("username", ""));
        assertTrue(prefs().getString("sessionKey", "").length() > 0);
    }

    @Test
    public void homeListsTopMenusAndOpensEachModuleWithItsExtras() {
        signIn();
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.grid);
        // The home grid fills asynchronously with nine top menus whose items are maps keyed by
        // menuName.
        waitFor(() -> grid.getAdapter().getCount() == 9);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Map<?, ?>) grid.getAdapter().getItem(i)).get("menuName").toString());
        }
        assertEquals("经验知识库", names.get(0));
        assertEquals("帮助中心", names.get(6));

        // Positions 0, 3 and 6 start the classify screen with menuid 1, MenuSelect for 技术培训, and
        // the help center with its phone extra.
        grid.performItemClick(null, 0, 0);
        Intent classify = started(home);
        assertEquals(ClassifyFragment.class.getName(), classify.getComponent().getClassName());
        assertEquals("1", classify.getStringExtra("menuid"));

        grid.performItemClick(null, 3, 0);
        Intent training = started(home);
        assertEquals(MenuSelect.class.getName(), training.getComponent().getClassName());
        assertEquals("技术培训", training.getStringExtra("g_item"));

        grid.performItemClick(null, 6, 0);
        Intent help = started(home);
        assertEquals(HelpCenter.class.getName(), help.getComponent().getClassName());
        assertEquals("057188880000", help.getStringExtra("iphone"));
    }
}
