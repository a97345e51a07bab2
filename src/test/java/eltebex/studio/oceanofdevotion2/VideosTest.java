/*
 * Fills the videosx node with thirty entries and drives the video feed opened from the main
 * screen's menu. It checks a row's title and description, the Intent a tap starts, the scroll
 * position surviving a stop and restart, and the image VideoTabView shows. The private idle helper
 * advances the main looper by 100 ms after each step that posts work.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.VideoFeeds;
import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.VideoTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void videoRowsShowTitleAndDescriptionOpenTheVideoAndKeepTheScroll() throws Exception {
        StringBuilder db = new StringBuilder("{'videosx':{");
        // Keys v10 to v39 give thirty entries, and two-digit numbers keep the same order whether
        // sorted as text or as numbers, so position 1 is expected to hold T11, D11 and L11. The
        // comma goes in only before the second and later entries.
        for (int k = 10; k < 40; k++) {
            db.append(k > 10 ? "," : "").append("'v" + k + "':{'title':'T" + k + "','desc':'D" + k + "','link':'L" + k + "'}");
        }
        TestHost.database(db + "}}");
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppBaseActivity main = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_videos);
        ActivityController<VideoFeeds> c = Robolectric.buildActivity(VideoFeeds.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle();
        RecyclerView list = c.get().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("T11", ((TextView) row.itemView.findViewById(R.id.rTitleTv)).getText().toString());
        assertEquals("D11", ((TextView) row.itemView.findViewById(R.id.rDescriptionTv)).getText().toString());
        row.itemView.performClick();
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(VideoTabView.class.getName(), open.getComponent().getClassName());
        assertEquals("L11", open.getStringExtra("videourl"));

        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // Puts item 20 at the top; with 30 rows, position 20 is inside the list.
        manager.scrollToPositionWithOffset(20, 0);
        idle();
        // Runs pause, stop, restart and resume without recreating the screen, after which the
        // first visible row must still be 20.
        c.pause().stop().restart().resume();
        idle();
        assertEquals(20, manager.findFirstVisibleItemPosition());

        int shown = 0;
        // Builds a new VideoTabView up to 200 times until its changeme image comes from
        // R.drawable.jbs, which assumes the image can differ between builds. The test fails only
        // if jbs never appears.
        for (int k = 0; k < 200 && shown != R.drawable.jbs; k++) {
            ImageView change = Robolectric.buildActivity(VideoTabView.class, open).create().get().findViewById(R.id.changeme);
            shown = shadowOf(change.getDrawable()).getCreatedFromResId();
        }
        assertEquals(R.drawable.jbs, shown);
    }
}
