/*
 * Checks the two status pages of the main screen: the video status at pager position 6 and the
 * image status at position 7. Each test supplies its data through TestHost.database. The page
 * helper builds the main screen once per test and reuses it, so later pages share one activity and
 * one started-activity queue, which shared reads from. The looper clock is stepped with
 * TestHost.idle to pin when the play button hides and when playback starts. The image test serves
 * its picture from a local HttpServer, which the After method stops.
 */
package eltebex.studio.oceanofdevotion2;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import static eltebex.studio.oceanofdevotion2.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /**
     * The video address written into the database, registered as media, and expected back in the
     * download request.
     */
    private static final String VIDEO = "https://127.0.0.1/s.mp4";
    private final Application app = RuntimeEnvironment.getApplication();
    private AppBaseActivity main;
    private HttpServer server;

    @Before
    public void picasso() {
        // Picasso gets its Context from this provider, which Robolectric starts only on request;
        // this runs before every test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // Only the image test creates a server, so in the other tests this stays null.
        if (server != null) {
            server.stop(0);
        }
    }

    private Fragment page(int index) {
        if (main == null) {
            main = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        }
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index);
        // 100 ms lets the newly selected page attach and lets its posted work run.
        idle(100);
        // Looks the page up by its FragmentPagerAdapter tag for this position; this is null if
        // that fragment was never created.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent shared() {
        // The started activity is a chooser, and the share Intent itself is its EXTRA_INTENT.
        return shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void videoStatusPlaysInALoopDownloadsSharesTheFileAndCloses() throws Exception {
        // Single quotes stand for double quotes here. The status3 node supplies title2, video and
        // counterstring, which the page must show as "Dawn" and "7".
        TestHost.database("{'status3':{'title2':'Dawn','video':'" + VIDEO + "','counterstring':'7'}}");
        TestHost.media(app, VIDEO, 1000);
        Statusview3 status = (Statusview3) page(6);
        View v = status.getView();
        assertEquals("Dawn", text(v, R.id.titletext));
        assertEquals("7", text(v, R.id.increaseit));

        View play = v.findViewById(R.id.playbutton);
        play.performClick();
        // The play button hides exactly 600 ms after the tap: it is still visible at 599 ms and
        // invisible one millisecond later.
        idle(599);
        assertEquals(View.VISIBLE, play.getVisibility());
        idle(1);
        assertEquals(View.INVISIBLE, play.getVisibility());
        idle(2500);
        // 2500 ms more is allowed before the player is expected to be playing.
        assertTrue(status.mPlayer.isPlaying());

        // The download is expected to reach DownloadManager with this permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        v.findViewById(R.id.downloadit).performClick();
        ShadowDownloadManager.ShadowRequest r = shadowOf(shadowOf((DownloadManager)
                app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0));
        assertEquals(VIDEO, r.getUri().toString());
        // The file name is the title plus ".mp4", so "Dawn" becomes "Dawn.mp4".
        assertEquals("Dawn.mp4", r.getTitle());

        // Creates an empty file where the download would land, because sharing is expected to
        // point at that file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Dawn.mp4");
        file.getParentFile().mkdirs();
        file.createNewFile();
        v.findViewById(R.id.share).performClick();
        assertEquals(Uri.fromFile(file), shared().getParcelableExtra(Intent.EXTRA_STREAM));

        // After leaving for page 0, preparing again must leave the player in STATE_IDLE, which
        // shows that leaving the page stopped it from playing.
        page(0);
        status.mPlayer.prepare(status.videoSource);
        assertEquals(Player.STATE_IDLE, status.mPlayer.getPlaybackState());

        v.findViewById(R.id.closebutton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void playTappedBeforeTheVideoArrivesBringsThePlayButtonBack() throws Exception {
        TestHost.database("");
        View v = page(6).getView();
        View play = v.findViewById(R.id.playbutton);
        play.performClick();
        // With no video data, the play button is visible again 600 ms after the tap and the hideme
        // view stays invisible.
        idle(600);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.hideme).getVisibility());
    }

    @Test
    public void imageStatusShowsThePictureAndSharesItsSnapshotWithTheDescription() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 30 by 20 pixel PNG; its width of 30 is checked once it has loaded.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 asks the system for any free port on loopback; the port is read back below to
        // build the image URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/s.png", e -> {
            e.sendResponseHeaders(200, png.size());
            e.getResponseBody().write(png.toByteArray());
            e.close();
        });
        server.start();
        // The image URL carries the server's actual port, so the page fetches this test's PNG.
        TestHost.database("{'status3':{'video':'" + VIDEO + "'},'status4':{'title':'Lotus','desc':'A lotus','counterstring':'3','image':'http://127.0.0.1:"
                + server.getAddress().getPort() + "/s.png'}}");
        View v = page(7).getView();
        assertEquals("Lotus", text(v, R.id.titletext));
        assertEquals("A lotus", text(v, R.id.desctextt));
        assertEquals("3", text(v, R.id.increaseit));
        ImageView image = v.findViewById(R.id.statusimageview);
        // Polls up to 100 times, each round 50 ms of real sleep plus 50 ms of looper time, giving
        // the background image load about 5 s of real time.
        for (int k = 0; k < 100 && image.getDrawable() == null; k++) {
            Thread.sleep(50);
            idle(50);
        }
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.hideme).getVisibility());

        v.findViewById(R.id.share).performClick();
        Intent send = shared();
        assertEquals("image/png", send.getType());
        assertEquals("A lotus", send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared stream is a file URI, and that file must be non-empty, meaning the snapshot
        // was written.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        v.findViewById(R.id.closebutton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void missingStatusNodesLeaveTheTextsEmpty() throws Exception {
        // Only status3's video is present and status4 is absent, so both pages must show empty
        // strings for their text fields.
        TestHost.database("{'status3':{'video':'" + VIDEO + "'}}");
        View video = page(6).getView();
        View image = page(7).getView();
        assertEquals("", text(video, R.id.titletext));
        assertEquals("", text(video, R.id.increaseit));
        assertEquals("", text(image, R.id.titletext));
        assertEquals("", text(image, R.id.desctextt));
    }
}
