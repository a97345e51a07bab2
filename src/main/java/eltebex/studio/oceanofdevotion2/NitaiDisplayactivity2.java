/*
 * Displays a passage given in the launching intent and streams an audio track from its URL, with
 * sharing of the text and a media notification. onCreate starts the StopMP3 service immediately,
 * reads the extras, builds the share message, then assembles and prepares a paused ExoPlayer bound
 * to play/pause buttons and a control view. A PlayerNotificationManager with the adapter below
 * mirrors playback, restarting StopMP3 whenever the notification is posted and stopping it when
 * the user dismisses it. onDestroy detaches the notification and releases the player; the back key
 * stops and releases it and finishes.
 */
package eltebex.studio.oceanofdevotion2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class NitaiDisplayactivity2 extends AppCompatActivity {

    private ImageButton startButton, stopButton;
    private SimpleExoPlayer player;
    private TrackSelector trackSelector;
    private DataSource.Factory dataSourceFactory;
    private BandwidthMeter bandwidthMeter;
    private ExtractorsFactory extractorsFactory;
    private TrackSelection.Factory trackSelectionFactory;
    private MediaSource mediaSource;
    private PlayerNotificationManager playerNotificationManager;
    private DefaultBandwidthMeter defaultBandwidthMeter;
    ImageButton sharex2;
    /**
     * Notification title: the capitalised passage text, not the action-bar title; null if no
     * extras were passed.
     */
    String titlex;
    /**
     * One Intent shared by every start and stop call so they all address the same StopMP3
     * component.
     */
    Intent intents;
    ImageButton exonext, exoprev;
    PlayerControlView playerControlView;
    /**
     * Id under which the manager posts its single notification.
     */
    private int notificationId = 1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displayactivity2);

        TextView textView = findViewById(R.id.textdisplay);
        playerControlView = findViewById(R.id.player_control_view);
        exonext = findViewById(R.id.exo_next2);
        exoprev = findViewById(R.id.exo_prev2);
        // A single media source is loaded, so these two buttons are hidden and get no listeners.
        exonext.setVisibility(View.INVISIBLE);
        exoprev.setVisibility(View.INVISIBLE);
        intents = new Intent(this, StopMP3.class);
        // The service is started before any playback or notification, so it already runs while the
        // player is still paused.
        startService(intents);

        Intent launchIntent = getIntent();
        Bundle extras = launchIntent.getExtras();
        ActionBar actionBar = getSupportActionBar();


        // Missing extras leave the layout's text in place and titlex null.
        if(extras != null) {
            String text = extras.getString("text1");
            textView.setText(text);
            // Only the first character is upper-cased, e.g. "hare krishna" gives "Hare krishna";
            // this whole text becomes the notification title.
            String title1 = text.substring(0, 1).toUpperCase() +
                    text.substring(1);
            String act = extras.getString("actiontitle");
            // The action bar shows the separate "actiontitle" extra.
            actionBar.setTitle(act);
            titlex = title1;
        }

        final String urlString = getIntent().getExtras().getString("urlString");
        // Newlines in the shown text become the platform line separator, followed by two
        // separators and a fixed trailer; the message is fixed at this point in onCreate.
        final String link = ((textView.getText().toString()).replace("\n", System.getProperty("line.separator"))).replace("\n", System.getProperty("line.separator"))
                + System.getProperty("line.separator")+ System.getProperty("line.separator")
                + " Shared using 'Ocean of Devotion 2' android app - https://play.google.com/store/apps/details?id=eltebex.studio.oceanofdevotion2";

        sharex2 = findViewById(R.id.sharearticle2);

        sharex2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The Handler belongs to the UI thread, so the chooser is launched on the main
                // thread 270 ms after the tap.
                Handler handlersc = new Handler();
                Runnable runnablesc = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                            startActivity(Intent.createChooser(sendIntent, "Share Using"));

                        }catch (Exception e){
                            // Any exception from building or starting the chooser is reduced to
                            // this toast.
                            Toast.makeText(NitaiDisplayactivity2.this, "One Kshana please, loading the page!",Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                handlersc.postDelayed(runnablesc, 270);

            }
        });

        startButton = findViewById(R.id.play);
        stopButton = findViewById(R.id.pause);

        bandwidthMeter = new DefaultBandwidthMeter();
        extractorsFactory = new DefaultExtractorsFactory();
        // The adaptive factory uses bandwidthMeter, while the data source reports to
        // defaultBandwidthMeter.
        trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        defaultBandwidthMeter = new DefaultBandwidthMeter();
        // HTTP requests carry a user agent derived from the package name.
        dataSourceFactory = new
                DefaultDataSourceFactory(this, Util.getUserAgent(this,
                getPackageName()), defaultBandwidthMeter);


        // Null handler and listener: load events are not delivered to this activity.
        mediaSource = new ExtractorMediaSource(Uri.parse(urlString),
                dataSourceFactory, extractorsFactory, null, null);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build();
        // With the true flag the player requests audio focus itself and pauses when focus is lost.
        player.setAudioAttributes(audioAttributes, true);
        // Loading starts here; playWhenReady is set false below so nothing plays until the play
        // button is tapped.
        player.prepare(mediaSource);
        playerControlView.setPlayer(player);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling playWhenReady resumes from the current position rather than restarting
                // the track.
                player.setPlayWhenReady(true);
                Toast.makeText(NitaiDisplayactivity2.this, "Playing Audio",
                        Toast.LENGTH_SHORT).show();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setPlayWhenReady(false);
                Toast.makeText(NitaiDisplayactivity2.this, "Stopping Audio",
                        Toast.LENGTH_SHORT).show();
            }
        });
        player.setPlayWhenReady(false);

        // Creates channel "My_channel_id", named by the app name string, and posts under
        // notificationId.
        playerNotificationManager =
                PlayerNotificationManager.createWithNotificationChannel(this, "My_channel_id", R.string.app_name, notificationId, mediaDescriptionAdapter,

                        new PlayerNotificationManager.NotificationListener() {
                            @Override
                            public void onNotificationPosted(
                                    int notificationId,
                                    Notification notification,
                                    boolean ongoing)
                            {
                                // Runs on every post or update, so startService may be called
                                // repeatedly during playback.
                                startService(intents);
                            }
                            @Override
                            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                                // Only a user dismissal stops the service; other cancellations
                                // leave it to onDestroy.
                                if(dismissedByUser){
                                    stopService(intents);
                                }

                            }

                        });

        playerNotificationManager.setPlayer(player);
        // Stop action on, skip actions off, and zero increments remove fast-forward and rewind,
        // leaving play/pause and stop.
        playerNotificationManager.setUseStopAction(true);
        playerNotificationManager.setUseNavigationActions(false);
        playerNotificationManager.setFastForwardIncrementMs(0);
        playerNotificationManager.setRewindIncrementMs(0);
        playerNotificationManager.setColorized(true);
        playerNotificationManager.setColor(ContextCompat.getColor(this, R.color.colorAccent2));
    }

    /**
     * Created with the instance, before onCreate; since titlex is read on each call, the
     * notification shows the title set in onCreate.
     */
    private PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter() {
        @Override
        public String getCurrentContentTitle(Player player) {
            return titlex;
        }

        @Nullable
        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            // Tapping the notification returns to this activity, reusing the running instance when
            // it is on top of the task.
            Intent intent = new Intent(getApplicationContext(), NitaiDisplayactivity2.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 plus FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its
            // extras each time.
            return PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        @Nullable
        @Override
        public String getCurrentContentText(Player player) {
            // No body text and no large icon, so the bitmap callback is never invoked.
            return "";
        }

        @Nullable
        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            return null;
        }
    };

    @Override
    protected void onDestroy() {
        // The manager lets go of the player first so the notification no longer follows it once it
        // is released.
        playerNotificationManager.setPlayer(null);
        player.stop();
        player.release();
        player = null;
        playerNotificationManager = null;
        // Stops StopMP3 on every destroy, matching the unconditional start in onCreate.
        stopService(intents);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back stops and releases the player, finishes the activity, and still forwards the
            // key to the superclass.
            case KeyEvent.KEYCODE_BACK:
                player.stop();
                player.release();
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
