/*
 * Robolectric tests of app start-up and the main screen. The launcher intent resolves to
 * SplashScreen, which opens AppBaseActivity after a delay unless it was paused first.
 * AppBaseActivity's pager shows eight fragment pages, and its options menu opens each screen. The
 * eighth menu item asks for a name that a later VideoTabView shows in its greeting.
 */
package eltebex.studio.oceanofdevotion2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.KirtanFeeds;
import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.VideoFeeds;
import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.VideoTabView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainScreenAfterSplashUnlessLeftAndDropsSplash() throws Exception {
        // setPackage limits resolution to this app, so resolveActivity returns its launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("eltebex.studio.oceanofdevotion2");
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        Activity splash = controller.get();
        assertEquals(SplashScreen.class.getName(), splash.getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);
        shadowOf(getMainLooper()).idle();
        // Right after start, nothing has been opened yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Real time passes, not only the looper clock, before the main looper runs what the delay
        // posted.
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        assertEquals(AppBaseActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Pausing after the hand-off finishes the splash.
        controller.pause();
        assertTrue(splash.isFinishing());

        // A splash paused before the delay ends opens nothing.
        ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class, launch).setup().pause();
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsEightPagesAndMenuOpensEachScreen() throws Exception {
        // Seeds one status3 video entry and one status4 image entry, so the pages reading those
        // nodes have something to show.
        TestHost.database("{'status3':{'title2':'V','video':'http://127.0.0.1:9/v.mp4','counterstring':'1'},"
                + "'status4':{'title':'I','desc':'D','image':'http://127.0.0.1:9/i.png','counterstring':'1'}}");
        // Registers Picasso's content provider, which initialises Picasso before any page loads an
        // image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppBaseActivity main = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        Class<?>[] pages = {FragmentQuiz.class, FragmentAbout.class, FragmentExplore.class,
                FragmentNimbark.class, FragmentOthers.class, Prayerstab2.class, Statusview3.class, Statusview4.class};
        assertEquals(pages.length, pager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            // Each page is selected and the looper idled so its fragment is created. The page
            // passes when a fragment of the expected class has a view.
            pager.setCurrentItem(i);
            shadowOf(getMainLooper()).idle();
            boolean shown = false;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                shown |= f.getClass() == pages[i] && f.getView() != null;
            }
            assertTrue(pages[i].getSimpleName(), shown);
        }

        // A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(main, pager).getMenu();
        main.onCreateOptionsMenu(menu);
        Class<?>[] screens = {NewsActivity.class, SpiritualScientist.class, NitaiFlowchart.class,
                VideoFeeds.class, KirtanFeeds.class, PoigaiAlvar.class, NitaiDisplayactivity2.class};
        Intent started = null;
        for (int i = 0; i < screens.length; i++) {
            main.onOptionsItemSelected(menu.getItem(i));
            started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The first three screens are opened to check that their up navigation leads back to
            // AppBaseActivity.
            if (i < 3) {
                AppCompatActivity screen = (AppCompatActivity) ListsTest.open(started).get();
                assertEquals(AppBaseActivity.class.getName(),
                        screen.getSupportParentActivityIntent().getComponent().getClassName());
            }
        }
        // The seventh item opens NitaiDisplayactivity2 with the mantra text, its title and an mp3
        // link as extras.
        assertEquals(main.getString(R.string.harekrsnamantra), started.getStringExtra("text1"));
        assertEquals("Hare Krishna Mahamantra", started.getStringExtra("actiontitle"));
        assertTrue(started.getStringExtra("urlString").endsWith(".mp3"));

        // The eighth item shows a dialog with a text field. The name entered there is kept and
        // later read by a new VideoTabView.
        main.onOptionsItemSelected(menu.getItem(7));
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Radha");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        VideoTabView greeting = Robolectric.buildActivity(VideoTabView.class).setup().get();
        assertEquals("Dear, Radha\n You Are Protected !\n ~ Lord Krishna",
                ((TextView) greeting.findViewById(R.id.settext)).getText().toString());
    }

    /**
     * Searches depth-first in child order, root included, and returns the first view of the type,
     * or null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
