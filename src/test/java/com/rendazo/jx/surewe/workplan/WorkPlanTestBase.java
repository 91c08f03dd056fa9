/*
 * Holds the helpers that both work-plan test classes share on top of AppTestBase's waitFor, texts
 * and started. They read a ListView's rows as joined text, look up the tab fragments and their
 * lists, find a view by its exact text, wait for the next started intent and click list rows.
 */
package com.rendazo.jx.surewe.workplan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the 工作计划 / 任务执行 tests. */
abstract class WorkPlanTestBase extends AppTestBase {
    /** Each row of the list as the texts it shows, joined by spaces. */
    static List<String> rows(ListView list) {
        // Every row is built through adapter.getView with no recycled view, so rows that are off
        // screen count too; a list with no adapter gives an empty list. A row showing "烙铁", "烙铁温度"
        // and "测温仪" becomes "烙铁 烙铁温度 测温仪".
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.join(" ", texts(adapter.getView(i, null, list))));
        }
        return out;
    }

    /** Waits until the list shows the number of rows and returns them. */
    static List<String> rows(ListView list, int count) {
        // Waits for an exact count, so a list that ends up longer or shorter never satisfies it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return rows(list);
    }

    static ListView list(Fragment fragment) {
        // Throws NullPointerException when the fragment has no view yet.
        return (ListView) fragment.getView().findViewById(R.id.list_dj_daiban);
    }

    static ListView detailList(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.detail_list);
    }

    /** The tab page of that class the activity holds. */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment in manager order that is an instance of type, subclasses
        // included.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Intent waitStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent it saw, since captured locals must
        // be effectively final.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    /** The view under root that shows the text. */
    static View withText(View root, String text) {
        // Searches depth-first in child order and needs the whole text to match; it returns null
        // when nothing matches, so callers that use the result fail with NullPointerException.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the worker threads' answers arrive when nothing on screen tells that they have. */
    static void settle() {
        // Waits 1.5 seconds of wall time through waitFor rather than sleeping, so the pause runs
        // through the same loop as the other waits.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void click(ListView list, int position) {
        // Passes the position as the item id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
