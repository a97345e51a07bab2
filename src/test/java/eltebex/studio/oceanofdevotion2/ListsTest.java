/*
 * Drives the main screen's list pages and the single-person screens under Robolectric. The first
 * test walks five pager pages and checks each list's row count. It clicks every row, opens the
 * screen that row starts, and compares that screen's heading with the row label. The second test
 * opens person screens and checks that their speak and stop buttons, and the pause and destroy
 * lifecycle, act on the latest TextToSpeech instance. The static open helper turns a started
 * Intent into a set-up screen, and ScreensTest reuses it.
 */
package eltebex.studio.oceanofdevotion2;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void everyListRowOpensThatPersonsScreen() throws Exception {
        AppBaseActivity main = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // lists and rows are parallel arrays indexed by pager position: page 0 must show listview1
        // with 32 rows and page 4 listview6 with 9 rows, so adding a page means extending both
        // arrays.
        int[] lists = {R.id.listview1, R.id.listview8, R.id.listview3, R.id.listview4, R.id.listview6};
        int[] rows = {32, 15, 13, 9, 9};
        for (int page = 0; page < lists.length; page++) {
            pager.setCurrentItem(page);
            // Running the main looper lets the pager attach the newly selected page, so
            // findViewById can reach its list.
            shadowOf(getMainLooper()).idle();
            ListView list = main.findViewById(lists[page]);
            assertEquals(rows[page], list.getAdapter().getCount());
            for (int row = 0; row < rows[page]; row++) {
                // getView with a null convertView builds a fresh row, and its text is the label a
                // user would see and tap.
                TextView item = (TextView) list.getAdapter().getView(row, null, list);
                list.performItemClick(item, row, row);
                Intent started = shadowOf(main).getNextStartedActivity();
                // getActivityInfo throws if the target activity is not declared in the manifest,
                // so an undeclared screen fails here even though Robolectric could still build it.
                main.getPackageManager().getActivityInfo(started.getComponent(), 0);
                Activity person = open(started).get();
                String name = ((TextView) person.findViewById(R.id.text1)).getText().toString();
                // Row labels may carry a numeric prefix: for "12. Name" the regex strips "12. ",
                // and the heading must end with "Name". The heading itself is the failure message.
                assertTrue(name, name.endsWith(item.getText().toString().replaceFirst("^\\d+\\. ", "")));
            }
        }
    }

    @Test
    public void personScreensSpeakTheirTextAndStop() throws Exception {
        NewsActivity japa = Robolectric.buildActivity(NewsActivity.class).setup().get();
        japa.findViewById(R.id.clear).performClick();
        Intent mahima = shadowOf(japa).getNextStartedActivity();
        assertEquals(HarinamMahima.class.getName(), mahima.getComponent().getClassName());

        // The last Intent comes from the button click above, so that screen is checked the same
        // way as the four built directly.
        Intent[] screens = {new Intent(japa, Nimbarkacharya.class), new Intent(japa, PrajnaTirtha.class),
                new Intent(japa, PoigaiAlvar.class), new Intent(japa, LordKrsna.class), mahima};
        for (Intent screen : screens) {
            ActivityController<? extends Activity> controller = open(screen);
            Activity person = controller.get();
            String text = ((TextView) person.findViewById(R.id.text1)).getText().toString();
            assertEquals(person.getTitle().toString(), text);
            // Read after setup, so this is the TextToSpeech created most recently, which the test
            // takes as the current screen's engine.
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            person.findViewById(R.id.button23).performClick();
            assertEquals(text, shadowOf(tts).getLastSpokenText());
            assertFalse(shadowOf(tts).isStopped());
            person.findViewById(R.id.button22).performClick();
            assertTrue(shadowOf(tts).isStopped());
            // Speech is restarted before pausing, so the next assertion shows that pause itself
            // stops it, not the earlier stop button.
            person.findViewById(R.id.button23).performClick();
            controller.pause();
            assertTrue(shadowOf(tts).isStopped());
            controller.stop().destroy();
            assertTrue(shadowOf(tts).isShutdown());
        }
    }

    /**
     * Loads the class named by the Intent's component and builds it with that Intent, so the
     * screen gets the caller's extras. setup runs create through resume. asSubclass throws
     * ClassCastException if the class is not an Activity.
     */
    static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }
}
