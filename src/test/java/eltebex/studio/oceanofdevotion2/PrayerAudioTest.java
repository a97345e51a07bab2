/*
 * Checks the prayer page of the main screen and the two prayer player screens. It covers each
 * button's launch Intent, the player's text, title and notification, the StopMP3 service, the play
 * and pause toasts, delayed sharing, and release on back. Before building a player, each test
 * registers its URL with TestHost.media so Robolectric's MediaPlayer can prepare it. The main
 * looper clock is stepped with TestHost.idle so delayed work runs at known times. Notification
 * 1234 and the service start and stop records live on the shared Application, so they are cleared
 * or taken in order.
 */
package eltebex.studio.oceanofdevotion2;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static eltebex.studio.oceanofdevotion2.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrayerAudioTest {

    /**
     * Notifications and started or stopped services are all read from this Application, which the
     * player screens also use as their context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private AppBaseActivity main;

    private View prayers() {
        // Removes any firebase.database property an earlier test in the same JVM set through
        // TestHost.database, so the main screen starts without it.
        System.clearProperty("firebase.database");
        main = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(5);
        idle(0);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so this finds the fragment at position 5 once idle has attached it.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":5").getView();
    }

    private Notification notice() {
        // 1234 is the notification id the player screens post under; null means that notification
        // is not showing.
        return shadowOf(nm).getNotification(1234);
    }

    private static String service(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void eachPrayerButtonOpensItsPrayer() {
        // The page's first child is taken as the container of prayer buttons; a child that is not
        // a Button would fail the cast in the loop.
        ViewGroup list = (ViewGroup) ((ViewGroup) prayers()).getChildAt(0);
        Set<String> urls = new HashSet<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            Button b = (Button) list.getChildAt(k);
            String name = b.getText().toString();
            b.performClick();
            Intent i = shadowOf(main).getNextStartedActivity();
            assertEquals(NitaiDisplayactivity.class.getName(), i.getComponent().getClassName());
            assertEquals(name, i.getStringExtra("text1"));
            assertEquals(name, i.getStringExtra("actiontitle"));
            assertTrue(i.getStringExtra("urlString").endsWith(".mp3"));
            urls.add(i.getStringExtra("urlString"));
        }
        // Nineteen distinct URLs means no two buttons share a recording, because a duplicate would
        // shrink the set.
        assertEquals(19, urls.size());
    }

    @Test
    public void prayerScreensShowPlayShareAndReleaseOnBack() {
        prayers().findViewById(R.id.btn1).performClick();
        // The expected text begins with a space, so the displayed text must match exactly, leading
        // space included.
        play(NitaiDisplayactivity.class, shadowOf(main).getNextStartedActivity(), " Obaisances to Srila Prabhupada");
        shadowOf(main).clickMenuItem(R.id.menu_mahamantra);
        play(NitaiDisplayactivity2.class, shadowOf(main).getNextStartedActivity(), "Hare Krishna Mahamantra");
    }

    private void play(Class<? extends AppCompatActivity> screen, Intent launch, String text) {
        // Clears earlier service records so that getNextStartedService below sees only this
        // screen's start.
        shadowOf(app).clearStartedServices();
        // Registers a 60000 ms media entry for the launch URL, so the shadow MediaPlayer can
        // prepare that source.
        TestHost.media(app, launch.getStringExtra("urlString"), 60000);
        ActivityController<? extends AppCompatActivity> c = Robolectric.buildActivity(screen, launch).setup();
        AppCompatActivity a = c.get();
        // idle(0) runs tasks that are already due, such as work posted during setup, without
        // moving the clock.
        idle(0);
        assertEquals(text, ((TextView) a.findViewById(R.id.textdisplay)).getText().toString());
        assertEquals(launch.getStringExtra("actiontitle"), a.getSupportActionBar().getTitle());
        assertEquals(launch.getStringExtra("actiontitle"), shadowOf(notice()).getContentTitle());
        assertEquals(StopMP3.class.getName(), service(shadowOf(app).getNextStartedService()));

        a.findViewById(R.id.play).performClick();
        assertEquals("Playing Audio", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(notice()).isOngoing());
        a.findViewById(R.id.pause).performClick();
        assertEquals("Stopping Audio", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(notice()).isOngoing());

        a.findViewById(R.id.sharearticle2).performClick();
        // The share is posted with a delay: nothing has started after 269 ms, and one more
        // millisecond starts it, which pins the delay at 270 ms.
        idle(269);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(1);
        // The started activity is a chooser that wraps the send Intent in EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(text + "\n\n Shared using"));

        // Back is delivered straight to onKeyDown, so this tests the screen's own key handler.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        // Back must finish the screen and remove the notification at once. The StopMP3 stop is
        // checked only after the full pause, stop and destroy sequence.
        assertNull(notice());
        c.pause().stop().destroy();
        assertEquals(StopMP3.class.getName(), service(shadowOf(app).getNextStoppedService()));
    }

    @Test
    public void notificationTitleIsCapitalisedInAccentColourAndDismissalStopsService() throws Exception {
        dismiss(NitaiDisplayactivity.class, "Pranam");
        // The first screen shows the actiontitle extra "pranam" capitalised as "Pranam"; the
        // second shows the text1 extra "prayer text" as "Prayer text".
        dismiss(NitaiDisplayactivity2.class, "Prayer text");
    }

    private void dismiss(Class<? extends Activity> screen, String title) throws Exception {
        // The address only has to match the urlString extra below, so the registered media entry
        // applies.
        TestHost.media(app, "https://127.0.0.1/p.mp3", 60000);
        Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("text1", "prayer text")
                .putExtra("actiontitle", "pranam").putExtra("urlString", "https://127.0.0.1/p.mp3")).setup();
        idle(0);
        assertEquals(title, shadowOf(notice()).getContentTitle());
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent2), notice().color);
        // Sending the delete PendingIntent acts like the user dismissing the notification; the
        // idle that follows delivers it.
        notice().deleteIntent.send();
        idle(0);
        assertEquals(StopMP3.class.getName(), service(shadowOf(app).getNextStoppedService()));
    }
}
