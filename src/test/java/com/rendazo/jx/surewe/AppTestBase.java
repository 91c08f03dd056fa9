/*
 * Base for Robolectric tests that run the app against a local StubServer. The server is started
 * once and kept in a static field, and its address is published through the server.url system
 * property. reset runs before every test. The static helpers sign in through shared preferences,
 * pump the main looper until async work lands, collect on-screen text and read the next started
 * activity.
 */
package com.rendazo.jx.surewe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once on a free port of 127.0.0.1, points the app at it through the
 * server.url setting, and gives every test the seed data anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static StubServer server;

    @Before
    public void startServer() throws Exception {
        // Only the first test starts the server; later tests reuse the same instance and URL.
        if (server == null) {
            server = new StubServer();
            System.setProperty("server.url", server.start(0));
        }
        // Runs before every test, the first one included, so each test starts from the same seed
        // data.
        server.reset();
    }

    protected static StubServer server() {
        return server;
    }

    /** Stores the prefs a right login stores, as the seed's user 张工 (zhang / 123456). */
    protected static void signIn() {
        // commit writes synchronously, so code under test reads these values at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("login", "zhang").putString("name", "张工").putString("catid", "1")
                .putString("mamberid", "1").putString("sessionKey", "test-session").putString("userId", "1001")
                .putString("pwd", "123456").putString("memberAccount", "zhang").putString("username", "示范卷烟厂")
                .commit();
    }

    /** Runs the main looper until the condition holds: worker threads post their results to it. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. The condition is checked after each idle pass, then the thread
        // sleeps 20 ms so worker threads can post.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** The texts of every TextView (buttons and edits too) under the view. */
    protected static List<String> texts(View view) {
        // Depth first, with a parent's text listed before its children's.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The intent of the next activity the activity started, or null. */
    protected static Intent started(Activity activity) {
        // Returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
