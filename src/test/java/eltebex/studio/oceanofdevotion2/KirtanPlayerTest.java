/*
 * Robolectric tests of PlayerActivity opened from KirtanFeeds. A three-entry "kirtans" node is
 * seeded through TestHost, each link is registered as playable media, and a tap on the second row
 * supplies the player's intent. The tests check that the title bar and notification 1234 follow
 * the current entry. They also check that next, previous and the playlist dialog move through the
 * node and stop at its ends with a toast. Speed, download, background play and missing link or
 * playlist are covered as well.
 */
package eltebex.studio.oceanofdevotion2;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.KirtanFeeds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;


import static eltebex.studio.oceanofdevotion2.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KirtanPlayerTest {

    private static final String LINK = "https://127.0.0.1/k";
    private final Application app = RuntimeEnvironment.getApplication();
    private PlayerActivity p;
    /**
     * Index of the next DownloadManager request to check. Each downloads() call consumes one.
     */
    private int downloads;

    private void open() throws Exception {
        // The three children are in key order k1 to k3, so adapter position 1 is "second" with
        // link LINK + 2.
        TestHost.database("{'kirtans':{'k1':{'title':'first','link':'" + LINK + "1'},'k2':{'title':'second','link':'"
                + LINK + "2'},'k3':{'title':'third','link':'" + LINK + "3'}}}");
        for (int k = 1; k <= 3; k++) {
            // Each link plays as a 60 s track, long enough not to end during a test.
            TestHost.media(app, LINK + k, 60000);
        }
        KirtanFeeds list = Robolectric.buildActivity(KirtanFeeds.class).setup().get();
        // Lets the adapter receive the seeded children before any row is looked up.
        idle(100);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals(LINK + 2, i.getStringExtra("link"));
        assertEquals("second", i.getStringExtra("title"));
        // The player gets adapter position 1 and the node path, from which it finds the
        // neighbours.
        assertEquals(1, i.getIntExtra("pos", -1));
        assertEquals("kirtans", i.getStringExtra("pathc"));
        p = Robolectric.buildActivity(PlayerActivity.class, i).setup().get();
        idle(0);
    }

    private void tap(int id) {
        p.findViewById(id).performClick();
        idle(0);
    }

    private void pick(int id, int entry) {
        tap(id);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks dialog list entry number entry, as a user tap on that row would.
        d.getListView().performItemClick(null, entry, entry);
        idle(0);
    }

    private String toast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString();
    }

    private void playing(String title) {
        assertEquals(title, ((TextView) p.findViewById(R.id.actionbarx)).getText().toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The playback notification uses id 1234, the same id StopMP3 cancels.
        assertEquals(title, shadowOf(shadowOf(nm).getNotification(1234)).getContentTitle().toString());
    }

    private void downloads(int track, String title) {
        tap(R.id.download);
        ShadowDownloadManager.ShadowRequest r = shadowOf(shadowOf((DownloadManager)
                app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(downloads++));
        assertEquals(LINK + track, r.getUri().toString());
        assertEquals(title + ".mp3", r.getTitle());
    }

    @Test
    public void kirtanFromTheListPlaysWithItsPlaylistSpeedDownloadAndBackgroundPlay() throws Exception {
        open();
        // The title from the intent shows capitalised as "Second", while titles loaded from the
        // node show as stored, such as "third".
        playing("Second");
        ((ViewGroup) p.findViewById(R.id.player_control_view)).getChildAt(0).performClick();
        idle(0);
        assertTrue(shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1234)).isOngoing());
        assertEquals(StopMP3.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(((ImageView) p.findViewById(R.id.changeimage)).getDrawable());
        tap(R.id.exo_next2);
        playing("third");
        // Speed entry 5 is 1.25x.
        pick(R.id.plusspeed, 5);
        assertEquals("Playback speed: 1.25x", toast());
        // Without the storage permission, download asks for it instead of starting a request.
        tap(R.id.download);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(p).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        downloads(3, "third");
        assertEquals("Downloading! Will be saved to downloads folder", toast());
        // keepplaying moves the task to the back, so playback goes on behind other apps.
        tap(R.id.keepplaying);
        assertTrue(shadowOf(p).isTaskMovedToBack());
    }

    @Test
    public void endsOfThePlaylistAndItsChoiceSteerNextPreviousAndDownload() throws Exception {
        open();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // From position 1 the first next reaches the last entry, and the second only shows a
        // toast, so the download still fetches track 3.
        tap(R.id.exo_next2);
        tap(R.id.exo_next2);
        assertEquals("Hari bol, This is the last track !", toast());
        downloads(3, "third");
        // Two steps back reach the first entry, and the third step only shows a toast.
        tap(R.id.exo_prev2);
        tap(R.id.exo_prev2);
        tap(R.id.exo_prev2);
        assertEquals("Hari bol, This is the first track !", toast());
        playing("first");
        downloads(1, "first");
        // Playlist entry 1 jumps to "second", and the following download and next start from that
        // choice.
        pick(R.id.playlist, 1);
        playing("second");
        downloads(2, "second");
        tap(R.id.exo_next2);
        playing("third");
    }

    @Test
    public void withoutLinkAndPlaylistTheButtonsWaitAndTheTrackEndsPlayback() throws Exception {
        // With an empty database and no link, next, previous and playlist do not move, and the
        // title stays.
        TestHost.database("");
        p = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra("title", "second").putExtra("pos", 1).putExtra("pathc", "kirtans")).setup().get();
        for (int id : new int[]{R.id.exo_next2, R.id.exo_prev2, R.id.playlist}) {
            tap(id);
        }
        assertEquals("Second", ((TextView) p.findViewById(R.id.actionbarx)).getText().toString());

        TestHost.media(app, LINK + 1, 1000);
        p = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra("title", "first").putExtra("link", LINK + 1).putExtra("pathc", "kirtans")).setup().get();
        ((ViewGroup) p.findViewById(R.id.player_control_view)).getChildAt(0).performClick();
        // A 1000 ms track played for 2000 ms ends, and its notification goes with it.
        idle(2000);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void backgroundCanBeTheLastPicture() {
        Intent i = new Intent(app, PlayerActivity.class).putExtra("title", "t").putExtra("pathc", "kirtans")
                .putExtra("link", LINK);
        int shown = 0;
        // The background can differ from one creation to the next, so up to 300 fresh activities
        // are built until R.drawable.four appears.
        for (int k = 0; k < 300 && shown != R.drawable.four; k++) {
            ImageView change = Robolectric.buildActivity(PlayerActivity.class, i).create().get().findViewById(R.id.changeimage);
            shown = shadowOf(change.getDrawable()).getCreatedFromResId();
        }
        assertEquals(R.drawable.four, shown);
    }
}
