/*
 * Shared helpers for the forum screen tests. titles reads each adapter row as a map and takes its
 * "forumTitle", and waitTitles polls waitFor until that list equals the expected titles in the
 * same order. askAction finds the first ImageView under the title bar. submitAndReturn drives a
 * Tijiao screen from the intent its caller started, through typing and submitting, and then feeds
 * Tijiao's result into the caller's onActivityResult. forums reads rows of the server's "forums"
 * table so tests can check what a submission stored.
 */
package com.rendazo.jx.surewe.forum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Tijiao;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 技术交流的测试共用：列表的标题、标题栏的提问按钮、在 Tijiao 里提交 */
abstract class ForumTestBase extends AppTestBase {

    /** The "forumTitle" of each row of the list's adapter ([] while it has none). */
    static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Checking adapter for null lets a list that has not loaded yet give an empty list instead
        // of throwing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // String.valueOf turns a missing key into the text "null", so such a row fails the
            // comparison instead of throwing.
            out.add(String.valueOf(((Map<?, ?>) adapter.getItem(i)).get("forumTitle")));
        }
        return out;
    }

    static void waitTitles(ListView list, String... expected) {
        List<String> want = java.util.Arrays.asList(expected);
        // List equality checks both order and count, so waitTitles(list) with no titles waits for
        // an empty list.
        waitFor(() -> titles(list).equals(want));
    }

    /** The title bar's ask action (its only ImageView besides none on the left). */
    static View askAction(Activity activity) {
        return firstImage(activity.findViewById(R.id.title_bar));
    }

    /**
     * Searches depth first with children in index order, so the first ImageView reached wins;
     * returns null when the tree has none.
     */
    private static View firstImage(View view) {
        if (view instanceof ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens Tijiao with the intent its caller started, types and submits; hands its result back. */
    static void submitAndReturn(Activity caller, Intent started, String text) {
        // Fails at once if the caller started some screen other than Tijiao.
        assertEquals(Tijiao.class.getName(), started.getComponent().getClassName());
        Tijiao tijiao = Robolectric.buildActivity(Tijiao.class, started).setup().get();
        ((EditText) tijiao.findViewById(R.id.et_content)).setText(text);
        tijiao.findViewById(R.id.btn_tijiao).performClick();
        // Waiting for isFinishing first ensures Tijiao has set its result before the result is
        // read.
        waitFor(tijiao::isFinishing);
        // The submission must end with result code 2 before it is passed on.
        assertEquals(2, shadowOf(tijiao).getResultCode());
        // receiveResult calls the caller's onActivityResult with the same request intent, result
        // code and data, as if Tijiao had returned normally.
        shadowOf(caller).receiveResult(started, shadowOf(tijiao).getResultCode(), shadowOf(tijiao).getResultIntent());
    }

    static List<JsonObject> forums(String field, String value) {
        return server().rows("forums", field, value);
    }
}
