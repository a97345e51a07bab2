/*
 * Covers several single screens and one service. The flowchart button opens a web page that the up
 * arrow closes, and forty article titles each open the PDF viewer. The three row holders bind text
 * and forward taps with their position, and StopMP3 clears the player notification when the task
 * is removed. Each started Intent becomes a running screen through ListsTest.open, so every target
 * is exercised with the extras its caller put in.
 */
package eltebex.studio.oceanofdevotion2;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.ViewHolder;
import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.ViewHolder2;
import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.ViewHolder3;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void flowchartButtonOpensWebPageThatUpArrowCloses() throws Exception {
        NitaiFlowchart chart = Robolectric.buildActivity(NitaiFlowchart.class).setup().get();
        chart.findViewById(R.id.xbutton).performClick();
        Intent started = shadowOf(chart).getNextStartedActivity();
        assertEquals(NitaiNewWebview.class.getName(), started.getComponent().getClassName());
        Activity web = ListsTest.open(started).get();
        WebView page = web.findViewById(R.id.webview);
        // The web page must load exactly the url extra that the flowchart passed.
        assertEquals(started.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        // android.R.id.home is the item id the action bar's up arrow sends.
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());
    }

    @Test
    public void eachOfFortyArticlesOpensInPdfViewer() throws Exception {
        SpiritualScientist articles = Robolectric.buildActivity(SpiritualScientist.class).setup().get();
        List<TextView> titles = new ArrayList<>();
        // The search starts at the content root, and the 40 clickable titles found there are the
        // ones tested.
        collect(articles.findViewById(android.R.id.content), titles);
        assertEquals(40, titles.size());
        Set<String> urls = new HashSet<>();
        for (TextView title : titles) {
            title.performClick();
            Intent started = shadowOf(articles).getNextStartedActivity();
            assertEquals(PDFviewer.class.getName(), started.getComponent().getClassName());
            String url = started.getStringExtra("url");
            urls.add(url);
            Activity viewer = ListsTest.open(started).get();
            WebView page = viewer.findViewById(R.id.webview);
            // The viewer wraps the article address in the Google Docs viewer URL. Uri.encode
            // escapes it, for example ':' becomes %3A and '/' becomes %2F, so the whole address
            // stays one query value.
            assertEquals("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url),
                    shadowOf(page).getLastLoadedUrl());
            assertTrue(page.getSettings().getJavaScriptEnabled());
        }
        // Forty distinct URLs shows that no two titles open the same article.
        assertEquals(40, urls.size());
    }

    /**
     * Collects clickable TextViews depth-first in layout order. A clickable TextView is added and
     * its subtree is not searched further, and since Button extends TextView, clickable buttons
     * count too. Views without listeners are skipped.
     */
    static void collect(View view, List<TextView> titles) {
        if (view instanceof TextView && view.hasOnClickListeners()) {
            titles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void rowHoldersBindRowsAndForwardTapsWithPosition() {
        // Picasso gets its Context from this provider, which Robolectric starts only on request;
        // ViewHolder3 is given an image address below.
        Robolectric.setupContentProvider(PicassoProvider.class);
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> taps = new ArrayList<>();
        final ViewHolder.ClickListener listener = new ViewHolder.ClickListener() {
            public void onItemClick(View view, int position) {
                taps.add("tap " + position);
            }

            public void onItemLongClick(View view, int position) {
                taps.add("long " + position);
            }
        };
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Inline adapter with three rows whose view type equals their position. Row 0 gets
        // ViewHolder with row_holder, row 1 gets ViewHolder2 with row_holder2, and row 2 gets
        // ViewHolder3 with row_holder3.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public int getItemCount() {
                return 3;
            }

            public int getItemViewType(int position) {
                return position;
            }

            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                int[] rows = {R.layout.row_holder, R.layout.row_holder2, R.layout.row_holder3};
                View row = LayoutInflater.from(host).inflate(rows[type], parent, false);
                return type == 0 ? new ViewHolder(row) : type == 1 ? new ViewHolder2(row) : new ViewHolder3(row);
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof ViewHolder) {
                    ((ViewHolder) holder).setDetails(host, "Title 0", "Link 0");
                    ((ViewHolder) holder).setOnClickListener(listener);
                } else if (holder instanceof ViewHolder2) {
                    ((ViewHolder2) holder).setDetails(host, "Title 1", "Link 1", "T");
                    ((ViewHolder2) holder).setOnClickListener(listener);
                } else {
                    ((ViewHolder3) holder).setDetails(host, "Title 2", "http://127.0.0.1:9/i.png", 1200);
                    ((ViewHolder3) holder).setOnClickListener(listener);
                }
            }
        });
        host.setContentView(list);
        // Idling lets the RecyclerView lay out and bind all three rows before they are read as
        // children.
        shadowOf(getMainLooper()).idle();

        for (int i = 0; i < 3; i++) {
            // getChildAt(i) matches adapter position i only because all three rows are laid out
            // with none scrolled away.
            View row = list.getChildAt(i);
            assertEquals("Title " + i, text(row, R.id.titlex));
            row.performClick();
            row.performLongClick();
        }
        // The exact order shows that each click and each long click reached the listener with its
        // own row's position.
        assertEquals(asList("tap 0", "long 0", "tap 1", "long 1", "tap 2", "long 2"), taps);
        assertEquals("Link 0", text(list.getChildAt(0), R.id.linkx));
        assertEquals("Link 1", text(list.getChildAt(1), R.id.linkx));
        assertEquals("T", text(list.getChildAt(1), R.id.alphabet));
        // ViewHolder2 is expected to give the letter badge a GradientDrawable background.
        assertTrue(list.getChildAt(1).findViewById(R.id.alphabet).getBackground() instanceof GradientDrawable);
        // The int 1200 must appear as plain "1200", with no digit grouping.
        assertEquals("1200", text(list.getChildAt(2), R.id.counterx));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void stopMp3CancelsPlayerNotificationAndStopsWhenTaskRemoved() {
        // startCommand(0, 1) passes flags 0 and start id 1, which puts the service in the started
        // state so a later stopSelf is recorded.
        StopMP3 service = Robolectric.buildService(StopMP3.class).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts a notification under id 1234 on channel "player", the one the service is expected
        // to cancel.
        manager.notify(1234, new Notification.Builder(service, "player")
                .setSmallIcon(R.drawable.finalicon).setContentTitle("Kirtan").build());
        // Called directly, as the system does when the app's task is removed from recents.
        service.onTaskRemoved(new Intent(service, AppBaseActivity.class));
        assertNull(shadowOf(manager).getNotification(1234));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
