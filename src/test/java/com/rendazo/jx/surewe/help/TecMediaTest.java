/*
 * Robolectric tests for the training-video screen Tec_media, which takes a menu name as an extra
 * and lists that menu's videos in a grid. When the menu has videos, tapping one shows a toast and
 * starts an ACTION_VIEW intent carrying the video address and an mp4 type. When it has none, the
 * grid is hidden and nothing is started.
 */
package com.rendazo.jx.surewe.help;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rendazo.jx.surewe.AppTestBase;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.technology.menu.Tec_media;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 技术培训视频：菜单名选出视频，点击请求播放 */
public class TecMediaTest extends AppTestBase {

    /**
     * Builds and sets up the screen with the menuName extra as its only input; the title shown and
     * the videos listed both follow from that name.
     */
    private static Tec_media open(String menuName) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Tec_media.class);
        i.putExtra("menuName", menuName);
        return Robolectric.buildActivity(Tec_media.class, i).setup().get();
    }

    @Test
    public void videosOfTheMenuListAndATapAsksToPlay() {
        Tec_media screen = open("工艺流程图");
        assertEquals("工艺流程图", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        GridView grid = screen.findViewById(R.id.jspx_media_item);
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(texts(grid).contains("气动系统"));

        // The tap passes the first laid-out child, so setup must already have laid out the grid.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("准备播放", ShadowToast.getTextOfLatestToast());
        Intent play = started(screen);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://media.example/gzysxt.mp4", play.getDataString());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void aMenuWithoutVideosHidesTheGrid() {
        Tec_media screen = open("点检规范");
        assertEquals(View.GONE, screen.findViewById(R.id.jspx_media_item).getVisibility());
        assertEquals("没有视频", ShadowToast.getTextOfLatestToast());
        // A menu with no videos must start nothing at all, not even an empty player intent.
        assertNull(started(screen));
    }
}
