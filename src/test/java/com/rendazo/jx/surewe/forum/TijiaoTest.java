/*
 * Tests the ways the submit screen refuses. open signs in and starts Tijiao with a title, the 维修
 * tab and a forum id, as its callers do. Blank content is refused with a toast and adds no forum
 * row. An answer to a forum id the server does not have fails with a toast, and the screen stays
 * open.
 */
package com.rendazo.jx.surewe.forum;

import android.content.Intent;
import android.widget.EditText;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit.Tijiao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 提交：空内容不提交，服务器拒绝时留在本页 */
public class TijiaoTest extends ForumTestBase {

    private static Tijiao open(String title, String forumId) {
        signIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Tijiao.class);
        i.putExtra("title", title);
        i.putExtra("str", "维修");
        i.putExtra("forum_id", forumId);
        return Robolectric.buildActivity(Tijiao.class, i).setup().get();
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        int before = server().table("forums").size();
        // Title "2" asks a new question, so no forum id is passed.
        Tijiao tijiao = open("2", null);
        ((EditText) tijiao.findViewById(R.id.et_content)).setText("   ");
        tijiao.findViewById(R.id.btn_tijiao).performClick();
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(tijiao.isFinishing());
        // The refusal happens before anything reaches the server.
        assertEquals(before, server().table("forums").size());
    }

    @Test
    public void anAnswerToAQuestionThatIsGoneFailsAndStays() {
        // The server has no forum 699.
        Tijiao tijiao = open("1", "699");
        ((EditText) tijiao.findViewById(R.id.et_content)).setText("已处理");
        tijiao.findViewById(R.id.btn_tijiao).performClick();
        // The failure toast comes after the server call, hence the wait.
        waitFor(() -> "提交失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tijiao.isFinishing());
    }
}
