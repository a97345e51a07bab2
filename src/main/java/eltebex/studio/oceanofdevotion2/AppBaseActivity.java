/*
 * Builds the main screen: a ViewPager of eight fragments with tab titles, plus an options menu
 * that opens the app's other screens. The adapter takes its page count from titles, so titles and
 * the switch in getItem must stay in the same order and length. Most menu items start an activity.
 * The name item instead opens a dialog and saves the typed text through SharedX, which needs init
 * before write.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.KirtanFeeds;
import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.VideoFeeds;

/**
 * Main screen: the lists, prayers and status pages in a ViewPager, and a menu for the other
 * screens.
 */
public class AppBaseActivity extends AppCompatActivity {

    /**
     * Index i is the tab title for the fragment that getItem builds at case i. A title added
     * without a new case would show another Statusview4 under that title.
     */
    final String[] titles = new String[]{"Brahma-Madhva", "Ramanandi", "Madhva", "Nimbarka",
            "Varkari", "Prayers", "Video Status", "Image Status"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status pages share their files by file:// address, which Android 7 and later
        // refuse to let leave the app under the default policy; this policy lacks that check.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Must run before findViewById below, or the pager lookup finds no view.
        setContentView(R.layout.activity_app_base);

        ViewPager pager = findViewById(R.id.pager);
        // This behavior keeps setUserVisibleHint calls coming, which Statusview3 relies on.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                // The adapter calls getItem only when it holds no fragment for that position, so
                // each case builds a new fragment rather than reusing one.
                switch (position) {
                    case 0: return new FragmentQuiz();
                    case 1: return new FragmentAbout();
                    case 2: return new FragmentExplore();
                    case 3: return new FragmentNimbark();
                    case 4: return new FragmentOthers();
                    case 5: return new Prayerstab2();
                    case 6: return new Statusview3();
                    // Covers position 7, "Image Status", the last of the eight titles.
                    default: return new Statusview4();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_japa:
                startActivity(new Intent(this, NewsActivity.class));
                return true;
            case R.id.menu_articles:
                startActivity(new Intent(this, SpiritualScientist.class));
                return true;
            case R.id.menu_flowchart:
                startActivity(new Intent(this, NitaiFlowchart.class));
                return true;
            case R.id.menu_videos:
                startActivity(new Intent(this, VideoFeeds.class));
                return true;
            case R.id.menu_kirtans:
                startActivity(new Intent(this, KirtanFeeds.class));
                return true;
            case R.id.menu_poigai:
                startActivity(new Intent(this, PoigaiAlvar.class));
                return true;
            case R.id.menu_mahamantra:
                // The same prayer, title and audio as the Hare Krishna button of Prayerstab2.
                Intent i = new Intent(this, NitaiDisplayactivity2.class);
                i.putExtra("text1", getString(R.string.harekrsnamantra));
                i.putExtra("actiontitle", "Hare Krishna Mahamantra");
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/01_-_ISKCON_Mayapur/2011/2011-01-29_Bhajans_-_Hare_Krishna_Kirtan-02_-_Unknown_ISKCON_Mayapur.mp3");
                startActivity(i);
                return true;
            case R.id.menu_name:
                // Declared final so the anonymous Save listener can read the typed text after the
                // dialog closes.
                final EditText input = new EditText(this);
                new AlertDialog.Builder(this)
                        .setTitle("Your name")
                        .setView(input)
                        .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // VideoTabView greets by this name.
                                SharedX.init(AppBaseActivity.this);
                                SharedX.write("setname", input.getText().toString());
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
                // show returns at once, so the name is saved later, only if Save is tapped; Cancel
                // writes nothing.
                return true;
        }
        // Item ids not matched above fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
