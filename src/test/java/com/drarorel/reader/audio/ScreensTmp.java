package com.drarorel.reader.audio;

import android.app.Activity;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;
import com.drarorel.reader.core.audio.main.AudioBookListActivity;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.drarorel.reader.core.audio.main.CourseDetailsActivity;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.audio.turn.album.main.AudioAlbumActivity;
import com.drarorel.reader.core.audio.turn.down.main.DalteRioActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

/** Temporary: pictures of the audio screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTmp extends AudioJobsTest {

    static void shot(Activity a, String name) throws Exception {
        settle();
        layout(a);
        java.lang.reflect.Method sh = com.drarorel.reader.StartApp.class.getDeclaredMethod("show", Activity.class);
        sh.setAccessible(true);
        sh.invoke(null, a);
        java.lang.reflect.Method m = com.drarorel.reader.StartApp.class.getDeclaredMethod("save", Activity.class, File.class);
        m.setAccessible(true);
        m.invoke(null, a, new File("/tmp/audio-shots/" + name + ".png"));
    }

    @Test
    public void shots() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = start(HomeActivity.class);
        settle();
        shot(home, "0home");
        AudioBookListActivity list = list(R.id.him_0200_audio);
        waitFor(() -> shows(list, "古典文学选读"));
        shot(list, "1list");
        AudioBookDetailActivity detail = (AudioBookDetailActivity) clickRow(list, rows(list), "声学基础讲义");
        waitFor(() -> shows(detail, "第三讲 声场"));
        shot(detail, "2detail");
        AudioPlayerActivity screen = (AudioPlayerActivity) clickRow(detail, detail.programFragment.mRecycleView, "第一讲 振动");
        waitFor(() -> shows(screen, "第一讲 振动"));
        runServices();
        waitFor(() -> screen.mAudioSeekBar.getMax() == 600);
        shot(screen, "3player");
        shot(detail, "4detail-window");
        AudioBookListActivity courses = list(R.id.him_0200_course);
        waitFor(() -> shows(courses, "科研写作入门"));
        shot(courses, "5courses");
        CourseDetailsActivity course = (CourseDetailsActivity) clickRow(courses, rows(courses), "科研写作入门");
        waitFor(() -> shows(course, "第3课 投稿"));
        shot(course, "6course");
        signIn();
        AudioBookDetailActivity d2 = bookDetail("古典文学选读");
        DalteRioActivity down = downloadAll(d2, 2);
        shot(down, "7down");
        AudioAlbumActivity album = album(down, "古典文学选读");
        waitFor(() -> shows(album, "共2集"));
        shot(album, "8album");
    }
}
