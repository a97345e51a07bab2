/*
 * Robolectric tests of the japa screen, NewsActivity, which plays a clip over and over, counts
 * each play, and turns 108 plays into one round. Finished sessions are saved to the records
 * database, listed through DisplayRecords, and exported and cleared on Sunday. Each test moves the
 * default time zone so the device date falls on a chosen weekday, and registers a 1000 ms clip for
 * the japa sound. Time is advanced with TestHost.idle, so the expected counts follow from the clip
 * timings folded into ROUND.
 */
package eltebex.studio.oceanofdevotion2;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.DisplayRecords;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static eltebex.studio.oceanofdevotion2.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JapaTest {

    // On the host's MediaPlayer a 1000 ms clip ends after 1015 ms, each replay from 150 ms after 865 ms.
    private static final int ROUND = 1015 + 107 * 865;

    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * The weekly export file. One test creates a directory at this path to make the write fail.
     */
    private final File xls = new File(Environment.getExternalStorageDirectory(), "MyWeekendRecords.xls");

    @Before
    public void setUp() {
        // Registers the japa raw resource as a 1000 ms clip. Every test starts on a Wednesday so
        // no Sunday export runs at launch.
        TestHost.media(app, "android.resource://eltebex.studio.oceanofdevotion2/" + R.raw.japa, 1000);
        day(Calendar.WEDNESDAY);
    }

    @After
    public void restoreZone() {
        // day() changes the JVM-wide default zone, so it is put back after each test.
        TimeZone.setDefault(zone);
    }

    private void day(int dayOfWeek) {
        // Epoch day 0 was a Thursday, which is Calendar weekday 5, so (today + 4) mod 7 + 1 is
        // today's weekday.
        long now = System.currentTimeMillis(), dayMs = 86400000L, today = Math.floorDiv(now, dayMs);
        // The floorMod gives the 0 to 6 days forward to the wanted weekday. For example, today a
        // Thursday and dayOfWeek Wednesday (4) give floorMod(4 - 1 - 4, 7) = 6 days ahead.
        long target = today + Math.floorMod(dayOfWeek - 1 - (today + 4), 7);
        // The offset makes local time noon of the target day, because now + offset = target *
        // dayMs + dayMs / 2. It lies between minus half a day and six and a half days, so it fits
        // in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (target * dayMs + dayMs / 2 - now), "T"));
        assertEquals(dayOfWeek, Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    private static NewsActivity launch() {
        // setup() takes the activity through create, start and resume, so onCreate work such as
        // the Sunday export has run when this returns.
        return Robolectric.buildActivity(NewsActivity.class).setup().get();
    }

    private static void click(NewsActivity a, int id) {
        a.findViewById(id).performClick();
        // A click may post work, so the main looper is idled to run it before the test reads any
        // view.
        shadowOf(getMainLooper()).idle();
    }

    // The host draws no frames, so the frames that move a picked wheel are run here.
    private static void pick(NewsActivity a, int id, int value) {
        NumberPicker picker = a.findViewById(id);
        picker.smoothScrollToPosition(value);
        // The wheel gets 25 frames of 16 ms, 400 ms in all, to settle on the value so the change
        // reaches the activity.
        for (int i = 0; i < 25; i++) {
            idle(16);
            picker.computeScroll();
        }
    }

    private static String shown(NewsActivity a) {
        return ((TextView) a.findViewById(R.id.currchant)).getText() + ", "
                + ((TextView) a.findViewById(R.id.currrounds)).getText();
    }

    private static String toast() {
        // The toast uses a custom view whose second child holds the message text.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString();
    }

    private static List<String> records(NewsActivity a) {
        // Opens the list through the screen's own button and builds DisplayRecords from the intent
        // it started, so the rows come from the database as the app stored them.
        click(a, R.id.records);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(DisplayRecords.class.getName(), intent.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(DisplayRecords.class, intent).setup().get()
                .findViewById(R.id.recordslist);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }

    private static void assertRecord(String row, int rounds, String time) {
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        // A row saved today starts with today's date, a space and two two-digit fields, followed
        // by the rounds line and the time.
        assertTrue(row, row.matches(Pattern.quote(today) + " \\d\\d:\\d\\d\nRounds: " + rounds + "   Time: " + time));
    }

    @Test
    public void oneRoundPlays108TimesThenSavesVibratesAndLists() {
        NewsActivity a = launch();
        assertEquals("Count: 0, Rounds: 0", shown(a));
        pick(a, R.id.speedpicker, 3);
        assertEquals("Playback speed: Fast", toast());

        click(a, R.id.startbutton);
        // 2280 ms into playback the count has reached 3.
        idle(1015 + 865 + 400);
        assertEquals("Count: 3, Rounds: 0", shown(a));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Japa with Srila Prabhupada", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The count stays at 3 through a 10 s pause. After resuming, the chronometer shows
        // 00:00:02 for the 2280 ms played, so paused time is not counted.
        click(a, R.id.pausebutton);
        idle(10000);
        assertEquals("Count: 3, Rounds: 0", shown(a));
        click(a, R.id.pausebutton);
        assertEquals("Time: 00:00:02", ((TextView) a.findViewById(R.id.chronometer)).getText().toString());

        // Brings played time to 800 ms short of ROUND = 1015 + 107 × 865 = 93570 ms, which is just
        // before the 108th play ends. No record is saved yet.
        idle(ROUND - 1015 - 865 - 400 - 800);
        assertEquals("Count: 108, Rounds: 0", shown(a));
        assertTrue(records(a).isEmpty());
        // Going 1600 ms past that point closes the round: the count drops to 0, rounds becomes 1,
        // and the phone vibrates for 500 ms.
        idle(1600);
        assertEquals("Count: 0, Rounds: 1", shown(a));
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        idle(5000);
        List<String> rows = records(a);
        assertEquals(1, rows.size());
        // The 93570 ms of playback is saved as 00:01:33, with the 10 s pause left out.
        assertRecord(rows.get(0), 1, "00:01:33");

        click(a, R.id.clear);
        assertEquals(HarinamMahima.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picksLockWhileRunningStopClearsAndTwoRoundsSaveTwo() {
        ActivityController<NewsActivity> c = Robolectric.buildActivity(NewsActivity.class).setup();
        NewsActivity a = c.get();
        // With 2 picked here, two rounds end in a single row holding 2 rounds, not one row per
        // round.
        pick(a, R.id.numberpicker, 2);
        click(a, R.id.startbutton);
        idle(3000);
        // Changing the picker while playing is refused with a toast, and the picker stays disabled
        // until stop.
        pick(a, R.id.numberpicker, 9);
        assertEquals("Please stop the player first", toast());
        assertFalse(a.findViewById(R.id.numberpicker).isEnabled());

        // Stop resets both counters and re-enables the picker. Nothing advances after stop, and
        // stop also works from pause.
        click(a, R.id.stopbutton);
        assertEquals("Count: 0, Rounds: 0", shown(a));
        assertTrue(a.findViewById(R.id.numberpicker).isEnabled());
        idle(5000);
        assertEquals("Count: 0, Rounds: 0", shown(a));
        click(a, R.id.startbutton);
        idle(3000);
        click(a, R.id.pausebutton);
        click(a, R.id.stopbutton);
        assertEquals("Count: 0, Rounds: 0", shown(a));

        click(a, R.id.startbutton);
        // 400 ms before the first round ends the count is 108. 800 ms later the next round has
        // begun at count 1.
        idle(ROUND - 400);
        assertEquals("Count: 108, Rounds: 0", shown(a));
        idle(800);
        assertEquals("Count: 1, Rounds: 1", shown(a));
        idle(ROUND);
        assertEquals("Count: 0, Rounds: 2", shown(a));
        List<String> rows = records(a);
        assertEquals(1, rows.size());
        assertRecord(rows.get(0), 2, "00:03:06");

        click(a, R.id.startbutton);
        idle(3000);
        click(a, R.id.pausebutton);
        // Destroying the activity while paused removes the notification and stops StopMP3.
        c.destroy();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(StopMP3.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void sundayExportsAndClearsRecordsOncePerSunday() throws Exception {
        NewsActivity a = launch();
        click(a, R.id.startbutton);
        // One full round plus a second of margin saves one row on the Wednesday, with no dialog
        // and no file.
        idle(ROUND + 1000);
        assertEquals(1, records(launch()).size());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(xls.exists());

        day(Calendar.SUNDAY);
        // A directory in the file's place makes the Sunday export fail: the dialog stays hidden, a
        // toast reports the failure, and the row is kept.
        assertTrue(xls.mkdirs());
        NewsActivity failed = launch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Could not save 'MyWeekendRecords.xls', your records are kept", toast());
        assertEquals(1, records(failed).size());
        assertTrue(xls.delete());
        // With the path free, the export shows a dialog naming the file and writes the "records"
        // sheet. The data is in row 1, with time in cell 1 and rounds in cell 2, and there is no
        // row after it. The database is then emptied.
        NewsActivity sunday = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("'MyWeekendRecords.xls'"));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            Row row = book.getSheet("records").getRow(1);
            assertEquals("00:01:33", row.getCell(1).getStringCellValue());
            assertEquals("1", row.getCell(2).getStringCellValue());
            assertNull(book.getSheet("records").getRow(2));
        }
        assertTrue(records(sunday).isEmpty());

        // A second session on the same Sunday neither reopens the dialog nor writes the file
        // again, and its row is kept, so the export runs once per Sunday.
        click(sunday, R.id.startbutton);
        idle(ROUND + 1000);
        assertTrue(xls.delete());
        NewsActivity again = launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(xls.exists());
        assertEquals(1, records(again).size());
    }
}
