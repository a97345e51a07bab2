/*
 * Streams one audio track in an ExoPlayer, lets the user step through or pick from a playlist, and
 * mirrors playback in a media notification. onCreate reads the title, link, list position and
 * database path from the launching intent, prepares the player paused on the link, and then
 * fetches the playlist once from Firebase under that path. The next, previous, playlist-dialog and
 * track-ended handlers all share positionx, links and titles: each loads links[positionx] into a
 * new media source and calls changeui with titles[positionx]. changeui writes finaltext, which the
 * notification adapter and the download button read, so the notification title and the saved file
 * name follow the current track.
 */
package eltebex.studio.oceanofdevotion2;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pranavpandey.android.dynamic.toasts.DynamicToast;

import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that owns the player, the notification manager and the playlist state for one listening
 * session.
 */
public class PlayerActivity extends AppCompatActivity {

    String titlex;
    private SimpleExoPlayer player;
    PlayerControlView playerControlView;
    String url;
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    private DefaultBandwidthMeter defaultBandwidthMeter;
    private BandwidthMeter bandwidthMeter;
    private TrackSelection.Factory trackSelectionFactory;
    private TrackSelector trackSelector;
    ImageButton bgplay;
    ImageButton download;
    String fileName;
    private PlayerNotificationManager playerNotificationManager;
    private MediaSource mediaSource;
    TextView actionx;
    String finaltext;
    ImageView change;
    /**
     * Index of the current track in links and titles; starts from the "pos" extra and is moved by
     * next, previous, the playlist dialog and auto-advance.
     */
    int positionx = 0;
    /**
     * Static, so it is shared by every instance of this activity and holds the index of the last
     * randomly chosen background image.
     */
    static int idx = 0;
    ImageButton plusit;
    ImageButton dlog;
    ImageButton exonext, exoprev;
    /**
     * Both lists stay null until the Firebase read completes, and each handler that reads them
     * checks for null first.
     */
    ArrayList<String> links;
    ArrayList<String> titles;
    String pathxc;
    Bitmap bitmap;
    private int notificationId=1234;
    /**
     * Intent for the StopMP3 service, started when the notification is posted and stopped when the
     * user dismisses it or the activity is destroyed.
     */
    Intent intents;
    DatabaseReference mRef;
    String callx = "false";



    /**
     * Supplies the notification's text and icon; the manager calls it whenever it rebuilds the
     * notification.
     */
    private PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter =
            new PlayerNotificationManager.MediaDescriptionAdapter() {

                @Override
                public String getCurrentContentTitle(Player player) {
                    // Reads finaltext on each call, so after changeui runs the notification shows
                    // the new track's title.
                    return finaltext;
                }

                @Override
                public PendingIntent createCurrentContentIntent(Player player) {

                    // CLEAR_TOP together with SINGLE_TOP brings an existing PlayerActivity to the
                    // front instead of stacking a new one on top.
                    Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // replaces its extras rather than creating a new one.
                    return PendingIntent.getActivity(
                            getApplicationContext(), 0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }

                @Override

                public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                    // Decodes the drawable on every call and returns it right away, so the
                    // asynchronous callback is never needed.
                    bitmap=BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.radharani);
                    return bitmap;
                }

                @Override
                public String getCurrentContentText(Player player) {
                    return "Chant Hare Krsna & be happy!";
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Built once here because both notification callbacks and onDestroy start or stop the same
        // service.
        intents = new Intent(PlayerActivity.this, StopMP3.class);
        View decorView = getWindow().getDecorView();
        // Lets the layout draw behind the status bar, while LAYOUT_STABLE keeps the insets the
        // same as bars show and hide.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        exonext = findViewById(R.id.exo_next2);
        exoprev = findViewById(R.id.exo_prev2);
        dlog = findViewById(R.id.playlist);
        plusit = findViewById(R.id.plusspeed);
        download = findViewById(R.id.download);
        mRef = FirebaseDatabase.getInstance().getReference();
        plusit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper cw = new ContextThemeWrapper(PlayerActivity.this, R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                builder.setTitle("Change Playback Speed");
                // Dialog rows are in the same order as the which branches below: row 0 is 0.5x and
                // row 5 is 1.25x.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                        (PlayerActivity.this, R.layout.row_list, R.id.textView1);

                arrayAdapter.add("0.50x speed");
                arrayAdapter.add("0.70x speed");
                arrayAdapter.add("0.90x speed");
                arrayAdapter.add("1x Normal speed");
                arrayAdapter.add("1.15x speed");
                arrayAdapter.add("1.25x speed");

                builder.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.setAdapter(arrayAdapter,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Each branch sets the player speed and shows a toast; for
                                // example, tapping the fifth row gives which 4 and a speed of
                                // 1.15f.
                                if (which == 0) {
                                    PlaybackParameters param = new PlaybackParameters(0.5f);
                                    player.setPlaybackParameters(param);
                                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                                    DynamicToast.make(PlayerActivity.this, "Playback speed: 0.5x", getResources().getDrawable(R.drawable.finalicon)).show();
                                }
                                else if (which == 1) {
                                    PlaybackParameters param = new PlaybackParameters(0.7f);
                                    player.setPlaybackParameters(param);
                                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                                    DynamicToast.make(PlayerActivity.this, "Playback speed: 0.70x", getResources().getDrawable(R.drawable.finalicon)).show();
                                }
                                else if (which == 2) {
                                    PlaybackParameters param = new PlaybackParameters(0.9f);
                                    player.setPlaybackParameters(param);
                                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                                    DynamicToast.make(PlayerActivity.this, "Playback speed: 0.90x", getResources().getDrawable(R.drawable.finalicon)).show();
                                }
                                else if (which == 3) {
                                    PlaybackParameters param = new PlaybackParameters(1f);
                                    player.setPlaybackParameters(param);
                                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                                    DynamicToast.make(PlayerActivity.this, "Playback speed: 1x/Normal", getResources().getDrawable(R.drawable.finalicon)).show();
                                }
                                else if (which == 4) {
                                    PlaybackParameters param = new PlaybackParameters(1.15f);
                                    player.setPlaybackParameters(param);
                                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                                    DynamicToast.make(PlayerActivity.this, "Playback speed: 1.15x", getResources().getDrawable(R.drawable.finalicon)).show();
                                }
                                else if (which == 5) {
                                    PlaybackParameters param = new PlaybackParameters(1.25f);
                                    player.setPlaybackParameters(param);
                                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                                    DynamicToast.make(PlayerActivity.this, "Playback speed: 1.25x", getResources().getDrawable(R.drawable.finalicon)).show();
                                }
                            }
                        });
                builder.show();

            }
        });

        playerControlView = findViewById(R.id.player_control_view);
        actionx = findViewById(R.id.actionbarx);
        change = findViewById(R.id.changeimage);
        bgplay = findViewById(R.id.keepplaying);
        bgplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Haribol, background play enabled !", Toast.LENGTH_SHORT).show();
                // Sends the whole task to the background without finishing this activity, so the
                // player and its notification keep running.
                moveTaskToBack(true);
            }
        });


        Bundle xbundle = getIntent().getExtras();
        if (xbundle != null) {
            try {
                String textx = xbundle.getString("title");
                // Capitalises the first letter, for example "kirtan" becomes "Kirtan"; an empty or
                // null title throws here, which skips the pos and pathc reads below, so positionx
                // stays 0 and pathxc stays null.
                textx = textx.substring(0, 1).toUpperCase() + textx.substring(1);
                actionx.setText(textx);
                titlex = textx;
                finaltext = titlex;

                positionx = xbundle.getInt("pos");
                pathxc = xbundle.getString("pathc");


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Records the starting index for the next, previous and auto-advance handlers below, which
        // test it before moving.
        int firstposition = positionx;


        int images[] = new int[]{
                R.drawable.varanasi2,
                R.drawable.prabhupada2,
                R.drawable.leaf,
                R.drawable.bg1,
                R.drawable.bg3,
                R.drawable.bg5,
                R.drawable.bg6,
                R.drawable.bg7,
                R.drawable.bg8,
                R.drawable.bg10,
                R.drawable.bg12,
                R.drawable.jagannath,
                R.drawable.vrindavankrsna2,
                R.drawable.vrindavankrsna2,
                R.drawable.radharaman,
                R.drawable.narsimhadeva,
                R.drawable.radharani,
                R.drawable.krishna2,
                R.drawable.jbs,
                R.drawable.bhagavatam,
                R.drawable.three,
                R.drawable.four

        };

        Random rnd = new Random();

        // nextInt(n) returns 0 to n-1, so every one of the 22 entries can be chosen.
        idx = rnd.nextInt(images.length);

        // Picks a fresh random background each time the activity is created.
        change.setImageResource(images[idx]);

        try {
            // When the extras are absent the exception is swallowed and url keeps its previous
            // value.
            url = getIntent().getExtras().getString("link", "");

        } catch (Exception e) {
        }

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission the click only requests it, with request code 100, and
                // nothing is downloaded; the user has to tap again once it is granted.
                if (ContextCompat.checkSelfPermission(PlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PlayerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else if (ContextCompat.checkSelfPermission(PlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // The current track: the playlist's link at positionx once it has loaded.
                        DownloadManager.Request request = new DownloadManager.Request(
                                Uri.parse(links == null ? url : links.get(positionx)));
                        // Named after the current title, so a track picked from the playlist is
                        // saved under its own name in the public Downloads folder.
                        fileName = finaltext + ".mp3";
                        request.setTitle(fileName);
                        request.setDescription("Harer Namaiva Kevalam");

                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        // The system download notification stays visible while downloading and
                        // after it completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        DownloadManager manager = (DownloadManager)
                                getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                        // enqueue hands the transfer to the system DownloadManager, so it goes on
                        // even if this activity closes.
                        manager.enqueue(request);
                        DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                        DynamicToast.make(PlayerActivity.this, "Downloading! Will be saved to downloads folder", getResources().getDrawable(R.drawable.finalicon)).show();

                    } catch (Exception e) {
                        DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                        DynamicToast.make(PlayerActivity.this, "Download failed, please try again", getResources().getDrawable(R.drawable.finalicon)).show();
                    }
                }
            }
        });


        // This meter feeds the adaptive track selector; a separate one, created below, is passed
        // to the data source factory.
        bandwidthMeter = new DefaultBandwidthMeter();
        extractorsFactory = new DefaultExtractorsFactory();
        trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        defaultBandwidthMeter = new DefaultBandwidthMeter();
        // The user agent is built from the package name and is sent with every HTTP request for a
        // track.
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()), defaultBandwidthMeter);
        // A missing link extra leaves url empty, so the player reports an error instead of crashing.
        mediaSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, null, null);
        // The player is created after the factories because every media source, both here and in
        // the track handlers, reuses dataSourceFactory and extractorsFactory.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        player.prepare(mediaSource);
        // The track is buffered but does not start until the user presses play in the control
        // view.
        player.setPlayWhenReady(false);
        playerControlView.setPlayer(player);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build();
        // Passing true lets the player handle audio focus, pausing or ducking when another app
        // takes it.
        player.setAudioAttributes(audioAttributes, true);
        player.setPlayWhenReady(false);


        // Creates the notification channel and binds the notification under notificationId; the
        // listener ties the StopMP3 service lifetime to the notification.
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(this,
                "My_channel_id",
                R.string.app_name,
                notificationId,
                mediaDescriptionAdapter,
                new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification,boolean ongoing) {

                        // Runs each time the notification is posted or updated, and startService
                        // is called again on every update.
                        startService(intents);

                    }



                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // Only a swipe by the user detaches the player and stops the service;
                        // cancellations made by the code leave both alone.
                        if (dismissedByUser){
                            playerNotificationManager.setPlayer(null);
                            stopService(intents);
                        }
                    }
                });


        playerNotificationManager.setPlayer(player);
        playerNotificationManager.setUseStopAction(true);
        playerNotificationManager.setUseNavigationActions(true);
        // A zero increment removes the fast-forward action, leaving stop, previous, next and play
        // or pause.
        playerNotificationManager.setFastForwardIncrementMs(0);
        playerNotificationManager.setColorized(true);
        playerNotificationManager.setColor(ContextCompat.getColor(this, R.color.colorAccent2));


        // Load the playlist links and titles for the current category
        FirebaseDatabase.getInstance().getReference(pathxc).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Fresh lists are built on each callback, and each child adds one link and
                        // one title, so index i in links always matches index i in titles.
                        links = new ArrayList<>();
                        titles = new ArrayList<>();

                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            links.add(ds.child("link").getValue().toString());
                            titles.add(ds.child("title").getValue().toString());
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                        // On failure links stays null, so next, previous and the playlist button
                        // keep returning without doing anything.
                        DynamicToast.make(PlayerActivity.this, "The playlist could not be loaded", getResources().getDrawable(R.drawable.finalicon)).show();
                    }
                });
        exonext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text;
                // Does nothing until the playlist has loaded.
                if (links == null) return;
                // Advances only while a later track exists; with 5 tracks, position 3 moves to 4,
                // and position 4 shows the last-track toast instead.
                if (positionx < links.size() - 1) {
                    // Both branches advance by one and load the same way, whether or not the
                    // position is still the one the activity opened with.
                    if (positionx == firstposition) {
                        positionx = positionx + 1;
                        text = links.get(positionx);
                        String texts = titles.get(positionx);
                        // A new source is built for the new link, and prepare replaces the old one
                        // and starts from the beginning of the new track.
                        mediaSource = new ExtractorMediaSource(Uri.parse(text), dataSourceFactory, extractorsFactory, null, null);
                        player.prepare(mediaSource);
                        player.setPlayWhenReady(true);
                        changeui(texts);

                    } else {
                        positionx = positionx + 1;
                        text = links.get(positionx);
                        String texts = titles.get(positionx);
                        mediaSource = new ExtractorMediaSource(Uri.parse(text), dataSourceFactory, extractorsFactory, null, null);
                        player.prepare(mediaSource);
                        player.setPlayWhenReady(true);
                        changeui(texts);

                    }
                } else {
                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                    DynamicToast.make(PlayerActivity.this, "Hari bol, This is the last track !", getResources().getDrawable(R.drawable.finalicon)).show();
                }
            }
        });

        exoprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text;
                if (links == null) return;
                // Steps back only while positionx is above 0; at index 0 the first-track toast is
                // shown instead.
                if (positionx > 0) {
                    if (positionx == firstposition) {
                        positionx = positionx - 1;
                        text = links.get(positionx);
                        String texts = titles.get(positionx);
                        mediaSource = new ExtractorMediaSource(Uri.parse(text), dataSourceFactory, extractorsFactory, null, null);
                        player.prepare(mediaSource);
                        player.setPlayWhenReady(true);
                        changeui(texts);

                    } else {
                        positionx = positionx - 1;
                        text = links.get(positionx);
                        String texts = titles.get(positionx);
                        mediaSource = new ExtractorMediaSource(Uri.parse(text), dataSourceFactory, extractorsFactory, null, null);
                        player.prepare(mediaSource);
                        player.setPlayWhenReady(true);
                        changeui(texts);

                    }
                } else {
                    DynamicToast.Config.getInstance().setDefaultBackgroundColor(Color.WHITE).apply();
                    DynamicToast.make(PlayerActivity.this, "Hari bol, This is the first track !", getResources().getDrawable(R.drawable.finalicon)).show();
                }
            }
        });
        // Created once in onCreate so each playlist dialog reuses the same theme wrapper.
        final ContextThemeWrapper cw = new ContextThemeWrapper(this, R.style.AlertDialogTheme);

        dlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The playlist cannot be shown until the Firebase read has filled titles.
                if (titles == null) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(cw);
                builder.setTitle("Playlist");
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                        (PlayerActivity.this, R.layout.row_list, R.id.textView1, titles);

                builder.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.setAdapter(arrayAdapter,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int position) {

                                String Name = arrayAdapter.getItem(position);
                                // Uses the tapped row's index in links; positionx is updated
                                // afterwards so next and previous carry on from the chosen track.
                                String text = links.get(position);
                                mediaSource = new ExtractorMediaSource(Uri.parse(text), dataSourceFactory, extractorsFactory, null, null);
                                player.prepare(mediaSource);
                                player.setPlayWhenReady(true);
                                changeui(Name);
                                positionx = position;
                            }
                        });

                builder.show();
            }
        });

        // Drives auto-advance: when a track reaches its end, the next playlist entry is loaded and
        // started.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                String text;
                String texts;
                if (playbackState == Player.STATE_ENDED) {
                    // Before the playlist has loaded, the end of the track ends playback.
                    if (links != null && positionx < links.size() - 1) {
                        if (positionx == firstposition) {
                            positionx = positionx + 1;
                            text = links.get(positionx);
                            texts = titles.get(positionx);
                            mediaSource = new ExtractorMediaSource(Uri.parse(text), dataSourceFactory, extractorsFactory, null, null);
                            player.prepare(mediaSource);
                            player.setPlayWhenReady(true);
                            changeui(texts);

                        } else {
                            positionx = positionx + 1;
                            text = links.get(positionx);
                            texts = titles.get(positionx);
                            mediaSource = new ExtractorMediaSource(Uri.parse(text), dataSourceFactory, extractorsFactory, null, null);
                            player.prepare(mediaSource);
                            player.setPlayWhenReady(true);
                            changeui(texts);

                        }
                    } else {
                        // Detaching the player removes the media notification when the last track
                        // finishes.
                        playerNotificationManager.setPlayer(null);
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });

    }

    /**
     * Detaches the player from the notification; the catch absorbs the exception thrown if the
     * manager has already been cleared in onDestroy.
     */
    void stopnotificationx()
    {
        try {

            playerNotificationManager.setPlayer(null);
            Log.i("BroadCastService", "Notification stopped");
        } catch (Exception e) {
        }
    }
    /**
     * The single place where the current title changes, keeping the screen title, the notification
     * and the download name in step.
     */
    public void changeui(String callx) {
        finaltext = callx;
        // Looks the view up again before writing the new title to it.
        actionx = findViewById(R.id.actionbarx);
        actionx.setText(callx);
        actionx.invalidate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases the player before clearing the notification manager and stopping the StopMP3
     * service, so nothing keeps playing once the activity is gone.
     */
    @Override
    protected void onDestroy() {

        player.stop();
        player.release();
        player = null;
        playerNotificationManager.setPlayer(null);
        playerNotificationManager = null;
        stopService(intents);
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops and releases the player at once, then finish leads on to onDestroy for the
        // rest of the teardown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            player.stop();
            player.release();

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
