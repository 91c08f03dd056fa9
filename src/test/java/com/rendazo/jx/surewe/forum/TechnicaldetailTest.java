/*
 * Tests the question detail screen, which is opened with a forum id and a tab label. It shows the
 * question's title, answer count and time, an image grid that is hidden when empty, and the
 * answers with their own images. Tapping an image opens BitImageView, and a reply goes through
 * Tijiao and reloads the answers. opened builds the screen and waits for the title to load;
 * answers reads each adapter item as a TechnicalItemBean. One test drives the lifecycle by hand to
 * check how the two reloads after a reply update the rows.
 */
package com.rendazo.jx.surewe.forum;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Technicaldetail;
import com.rendazo.jx.surewe.entity.TechnicalItemBean;
import com.rendazo.jx.surewe.other.BitImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 问题详情：问题、图片、回答；回复 */
public class TechnicaldetailTest extends ForumTestBase {

    @Before
    public void login() {
        signIn();
    }

    /**
     * Used by the tests that do not drive the lifecycle themselves.
     */
    private static Technicaldetail open(String forumId, String tab) {
        return opened(forumId, tab).get();
    }

    private static ActivityController<Technicaldetail> opened(String forumId, String tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Technicaldetail.class);
        i.putExtra("forumId", forumId);
        i.putExtra("str", tab);
        ActivityController<Technicaldetail> screen = Robolectric.buildActivity(Technicaldetail.class, i).setup();
        Technicaldetail detail = screen.get();
        // A non-empty title shows the question has loaded, but the answers may still be loading,
        // so tests wait for them separately.
        waitFor(() -> ((TextView) detail.findViewById(R.id.title_name)).getText().length() > 0);
        return screen;
    }

    private static String text(Technicaldetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Each answer row as "number|text|date". */
    private static List<String> answers(Technicaldetail detail) {
        List<String> out = new ArrayList<>();
        ListView list = detail.findViewById(R.id.listview);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TechnicalItemBean b = (TechnicalItemBean) list.getAdapter().getItem(i);
            // The tests expect getUsername to hold the answer's number, 1 or 2 here.
            out.add(b.getUsername() + "|" + b.getContent() + "|" + b.getTime());
        }
        return out;
    }

    @Test
    public void showsTheQuestionItsImagesAndAnswers() {
        Technicaldetail detail = open("601", "维修");
        assertEquals("ZJ17烟支空头怎么处理", text(detail, R.id.title_name));
        // num shows the answer count, 2 for question 601.
        assertEquals("2", text(detail, R.id.num));
        assertEquals("2017-03-01 09:30:00", text(detail, R.id.datetime));
        waitFor(() -> answers(detail).size() == 2);
        assertEquals("[1|检查供丝量和平准盘高度|2017-03-01 11:00:00, 2|清理吸丝带上的积尘|2017-03-01 15:30:00]",
                answers(detail).toString());

        ListView list = detail.findViewById(R.id.listview);
        // Builds the view for row 1 straight from the adapter, so the second answer's images can
        // be checked without layout.
        GridView answerImages = list.getAdapter().getView(1, null, list).findViewById(R.id.gv_images);
        assertEquals(1, answerImages.getAdapter().getCount());
        assertEquals("http://res.media-host.example/forum/IMG_3010.jpg", answerImages.getAdapter().getItem(0));

        GridView grid = detail.findViewById(R.id.item_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("http://res.media-host.example/forum/IMG_1000.jpg", grid.getAdapter().getItem(0));
        // Tapping the second image passes that image's URL as the "image" extra.
        grid.performItemClick(null, 1, 0);
        Intent image = started(detail);
        assertEquals(BitImageView.class.getName(), image.getComponent().getClassName());
        assertEquals("http://res.media-host.example/forum/IMG_2040.jpg", image.getStringExtra("image"));
        BitImageView big = Robolectric.buildActivity(BitImageView.class, image).setup().get();
        big.findViewById(R.id.img_big).performClick();
        // A tap on the big image closes it.
        assertTrue(big.isFinishing());
    }

    @Test
    public void oneAnswerIsListedAndNoImagesHideTheGrid() {
        Technicaldetail detail = open("602", "维修");
        waitFor(() -> answers(detail).size() == 1);
        assertEquals("[1|先校准温控表再看加热管|2017-03-02 13:00:00]", answers(detail).toString());
        // Question 602 has no images, so rl_grid is GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_grid).getVisibility());

        Technicaldetail none = open("603", "备件交流");
        // Question 603 has no answers, so the count reads "0" and the list is empty.
        assertEquals("0", text(none, R.id.num));
        assertEquals("[]", answers(none).toString());
    }

    @Test
    public void aReplyIsAddedAndShownAfterReturning() {
        Technicaldetail detail = open("602", "维修");
        waitFor(() -> answers(detail).size() == 1);
        detail.findViewById(R.id.btn_hui).performClick();
        Intent reply = started(detail);
        // A reply passes "1" as the "title" extra and the question's id as "forum_id".
        assertEquals("1", reply.getStringExtra("title"));
        assertEquals("602", reply.getStringExtra("forum_id"));
        submitAndReturn(detail, reply, "加热管已更换");

        waitFor(() -> answers(detail).size() == 2);
        // The new answer comes last and is numbered 2.
        assertEquals("2", answers(detail).get(1).split("\\|")[0]);
        assertEquals("加热管已更换", answers(detail).get(1).split("\\|")[1]);
        // The count updates after the list does, so the test waits for it separately.
        waitFor(() -> text(detail, R.id.num).equals("2"));
        // The server stores the answer under the signed-in user's createName.
        assertEquals("张工", server().rows("forumAnswers", "answerText", "加热管已更换").get(0).get("createName").getAsString());
    }

    /**
     * Back from a reply both onActivityResult and onRestart reload: the shown rows change only on
     * the UI thread, and each answer is listed once.
     */
    @Test
    public void bothReloadsAfterAReplyReplaceTheRowsOnTheUiThread() throws InterruptedException {
        ActivityController<Technicaldetail> screen = opened("602", "维修");
        Technicaldetail detail = screen.get();
        waitFor(() -> answers(detail).size() == 1);
        detail.findViewById(R.id.btn_hui).performClick();
        Intent reply = started(detail);
        // Pausing and stopping the screen means that returning from Tijiao goes through
        // onActivityResult and then onRestart, and both reload the answers.
        screen.pause().stop();
        submitAndReturn(detail, reply, "加热管已更换");
        screen.restart();
        Thread.sleep(500); // both answers parsed on their worker threads; the UI thread has not run
        ListView list = detail.findViewById(R.id.listview);
        // The ListView's recorded count must still equal its adapter's count, so the parsed
        // answers must not reach the adapter before the UI thread runs.
        assertEquals(list.getCount(), list.getAdapter().getCount());

        // Resuming lets the main looper run the posted updates. The list must end with exactly two
        // answers, so the two reloads replace the rows instead of adding to them.
        screen.resume();
        waitFor(() -> answers(detail).size() == 2);
        assertEquals("加热管已更换", answers(detail).get(1).split("\\|")[1]);
    }

    @Test
    public void askingFromMyPostsIsRefused() {
        Technicaldetail detail = open("603", "我的发布");
        // The detail screen's own ask action is also refused on 我的发布.
        askAction(detail).performClick();
        assertEquals("我的发布不能提问！", ShadowToast.getTextOfLatestToast());
        assertNull(started(detail));
    }
}
