/*
 * Runs a chanting counter: one raw audio clip is played over and over, each play counting as one
 * bead and every 108 as a round, until rounds × 108 plays are done, and the finished session is
 * stored as a row through DBHelper. Start builds the media source, starts the chronometer and
 * posts a media notification tied to the StopMP3 service. The player's end-of-playback listener
 * then advances the shared counters, while Pause and Stop toggle or clear them. On a Sunday
 * launch, all record tables are first exported to an .xls file and cleared, once per Sunday, using
 * flags kept in SharedX.
 */
package eltebex.studio.oceanofdevotion2;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ajts.androidmads.library.SQLiteToExcel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.pranavpandey.android.dynamic.toasts.DynamicToast;
import com.shawnlin.numberpicker.NumberPicker;

import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.DBHelper;
import eltebex.studio.oceanofdevotion2.vaishnavasampradaya.DisplayRecords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NewsActivity extends AppCompatActivity {

    private Chronometer chronometer;
    Button pause,cleardata;
    /**
     * True while the chronometer is counting; startChronometer and pauseChronometer check it so
     * that neither acts twice in a row.
     */
    private boolean running;
    /**
     * Milliseconds already shown when the chronometer was last paused; startChronometer subtracts
     * it from the new base so the time resumes where it stopped, and resetChronometer sets it back
     * to 0.
     */
    private long pauseOffset;
    Button stopchanting, startchanting;
    TextView rounds, currentcount;
    /**
     * selectedrounds is the picked round count (1 until the picker moves); netcount is the total
     * plays wanted, selectedrounds × 108; counterxx is the number of the next play, checked
     * against netcount; placebocount is the count shown within the current round, restarting at 1
     * each round; elapsedrounds counts rounds finished in this session.
     */
    int selectedrounds = 1, elapsedrounds=0, counterxx=1,netcount,placebocount;
    SimpleExoPlayer player;
    NumberPicker selectcount, selectspeed;
    /**
     * Raw audio resource that is replayed once per count.
     */
    int soundRes= R.raw.japa;
    /**
     * Intent for the StopMP3 service, started when the player notification is posted and stopped
     * when the user dismisses it or the screen is destroyed.
     */
    Intent intents;
    ProgressDialog progressDialog;
    /**
     * canslide is false from Start until Stop and blocks the rounds picker; pauseclikable lets the
     * pause button act only between Start and Stop; notfirstrun becomes true once the rounds
     * picker is moved.
     */
    Boolean notfirstrun = false, canslide=true,pauseclikable=false;
    private PlayerNotificationManager playerNotificationManager;
    /**
     * Notification ID passed to each notification manager created on Start.
     */
    private int notificationId=1234;
    private DBHelper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        intents = new Intent(this,StopMP3.class);
        mydb=new DBHelper(this);
        // Computed in the device's default time zone; it is written to SharedX and read straight
        // back below, so the checks that follow use today's value.
        boolean isSunday = Calendar.getInstance ().get (Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        SharedX.init(NewsActivity.this);
        SharedX.write("sunday", isSunday);
         progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("One Kshana Please");
        // On any other day, alreadydeleted=true blocks the export and oncecheck=true arms it for
        // the next Sunday.
        if(SharedX.read("sunday",false)==false){
            SharedX.write("alreadydeleted",true);
            SharedX.write("oncecheck",true);
        }
        else if((SharedX.read("sunday",false)==true)&&(SharedX.read("oncecheck",true)==true)){
            SharedX.write("alreadydeleted",false);
        }
        if((SharedX.read("sunday",false)==true)&&(SharedX.read("alreadydeleted",false)==false)) {
            // Exports every table of MyDBName.db to an .xls file. The tables are wiped only once the
            // export has completed; a failed export keeps them for the next launch.
            SQLiteToExcel sqLiteToExcel = new SQLiteToExcel(NewsActivity.this, "MyDBName.db");
            sqLiteToExcel.exportAllTables("MyWeekendRecords.xls", new SQLiteToExcel.ExportListener() {
                @Override
                public void onStart() {
                  // The dialog stays up for the length of the export and is cancelled in both
                  // outcomes.
                  progressDialog.show();

                }
                @Override
                public void onCompleted(String filePath) {
                    progressDialog.cancel();
                    DBHelper.removeAll(getApplicationContext());
                    // These flags make both conditions above fail for the rest of this Sunday:
                    // with oncecheck false, alreadydeleted is no longer reset to false on later
                    // launches.
                    SharedX.write("alreadydeleted",true);
                    SharedX.write("oncecheck",false);
                    new AlertDialog.Builder(NewsActivity.this)
                            .setIcon(R.drawable.finalicon)
                            .setTitle("All Records are cleared !")
                            .setCancelable(false)
                            .setMessage("As today is Sunday, but don't worry, we have saved all your chanting data before clearing it in the file 'MyWeekendRecords.xls' in root of your internal storage.")
                            .setPositiveButton("Thanks Prabhuji !", new DialogInterface.OnClickListener() {
                                // Only closes the dialog; nothing else happens on this button.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
                @Override
                public void onError(Exception e) {
                    progressDialog.cancel();
                    DynamicToast.Config.getInstance()
                            .setDefaultBackgroundColor(Color.parseColor("#ffffff"))
                            .apply();
                    DynamicToast.make(NewsActivity.this, "Could not save 'MyWeekendRecords.xls', your records are kept", getResources().getDrawable(R.drawable.finalicon)).show();
                }
            });
        }


        // hook chronometer and giving a format
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        // The tick listener below writes the elapsed time as hours, minutes and seconds, as this
        // format shows it within the first hour.
        chronometer.setFormat("Time: 00:%s");
        // Base set to now so the display starts at zero before any session.
        chronometer.setBase(SystemClock.elapsedRealtime());
        cleardata=(Button)  findViewById(R.id.clear);
        Button records = (Button) findViewById(R.id.records);
        cleardata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the HarinamMahima screen; no records are touched here.
                Intent in=new Intent(getApplicationContext(), HarinamMahima.class);
                startActivity(in);

            }
        });
        records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getApplicationContext(), DisplayRecords.class);
                startActivity(in);

            }
        });

        //setting on chronometer tick listener
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed ms since the base; e.g. t = 3,725,000 gives 3725000/3600000 = 1 hour,
                // 3725000/60000 % 60 = 2 minutes and 3725000/1000 % 60 = 5 seconds, shown as Time:
                // 01:02:05.
                long t = SystemClock.elapsedRealtime() - chronometer.getBase();
                chronometer.setText(String.format("Time: %02d:%02d:%02d", t / 3600000, t / 60000 % 60, t / 1000 % 60));


            }
        });

        //setting the action bar
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setTitle("Chant with Senapati Bhakta");
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);


        //Adding the values on rounds
        selectcount = (NumberPicker) findViewById(R.id.numberpicker);
        selectspeed=(NumberPicker) findViewById(R.id.speedpicker);
        // Labels for picker values 1 to 9; the change listener maps each index to its round count,
        // e.g. index 5 gives 16 rounds and index 9 gives 96.
        String[] mListdc = new String[] {"1\n\n(Entered)", "2", "4\n\n(starter)", "8", "16\n\n(Back 2 Godhead)", "25\n\n(Ekadashi)", "32\n\n(Determined)", "64\n\n(Pure Bliss)", "96\n\n(I'm Spirit Soul)"};
        selectcount.setMinValue(1);
        selectcount.setMaxValue(mListdc.length);
        selectcount.setDisplayedValues(mListdc);
        selectcount.setWrapSelectorWheel(true);
        selectcount.setFadingEdgeEnabled(true);
        // One player is created for the activity and reused for every session; Start prepares it
        // again each time.
        player=ExoPlayerFactory.newSimpleInstance(getApplicationContext());
        //setting listener on selectcount
        selectcount.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    // While a session runs, the picker is disabled and selectedrounds keeps its
                    // value; Stop enables the picker again.
                    if (canslide== false) {
                        selectcount.setEnabled(false);
                        DynamicToast.Config.getInstance()
                                .setDefaultBackgroundColor(Color.parseColor("#ffffff"))
                                .apply();
                        DynamicToast.make(NewsActivity.this, "Please stop the player first", getResources().getDrawable(R.drawable.finalicon)).show();
                    } else {
                        //Setting rounds accordingly
                        if(i1==1){
                            selectedrounds =1;
                            notfirstrun=true;
                        }
                        else if(i1==2){
                            selectedrounds=2;
                            notfirstrun=true;
                        }
                        else if (i1==3){
                            notfirstrun=true;

                            selectedrounds=4;
                        }
                        else if(i1==4){
                            notfirstrun=true;

                            selectedrounds=8;
                        }
                        else if(i1==5){
                           selectedrounds=16;
                            notfirstrun=true;

                        }
                        else if(i1==6){
                            selectedrounds=25;
                            notfirstrun=true;

                        }
                        else if(i1==7){
                            selectedrounds=32;
                            notfirstrun=true;

                        }
                        else if(i1==8){
                            notfirstrun=true;

                            selectedrounds=64;
                        }
                        else if(i1==9){
                            notfirstrun=true;
                            selectedrounds=96;
                        }
                    }
                }

        });

        //adding value to speedpicker
        selectspeed.setMinValue(1);
        selectspeed.setMaxValue(3);
        String []x={"Slow","Normal","Fast"};
        selectspeed.setDisplayedValues(x);
        // The picker shows Normal at first, but the player keeps its default speed until this
        // picker's listener runs.
        selectspeed.setValue(2);
        selectspeed.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // Each choice sets a speed factor on the shared player: 0.99 for Slow, 1.2 for
                // Normal and 1.48 for Fast. It applies at once, even mid-session.
                if(i1==1){
                    PlaybackParameters playbackParameters
                            = new PlaybackParameters(.99f);
                    player.setPlaybackParameters(playbackParameters);
                    DynamicToast.Config.getInstance()
                            .setDefaultBackgroundColor(Color.parseColor("#ffffff"))
                            .apply();
                    DynamicToast.make(NewsActivity.this, "Playback speed: Slow", getResources().getDrawable(R.drawable.finalicon)).show();
                }
                else if(i1==2){
                    PlaybackParameters playbackParameters
                            = new PlaybackParameters(1.2f);
                    player.setPlaybackParameters(playbackParameters);
                    DynamicToast.Config.getInstance()
                            .setDefaultBackgroundColor(Color.parseColor("#ffffff"))
                            .apply();
                    DynamicToast.make(NewsActivity.this, "Playback speed: Normal", getResources().getDrawable(R.drawable.finalicon)).show();
                }
                else if(i1==3){
                    PlaybackParameters playbackParameters
                            = new PlaybackParameters(1.48f);
                    player.setPlaybackParameters(playbackParameters);
                    DynamicToast.Config.getInstance()
                            .setDefaultBackgroundColor(Color.parseColor("#ffffff"))
                            .apply();
                    DynamicToast.make(NewsActivity.this, "Playback speed: Fast", getResources().getDrawable(R.drawable.finalicon)).show();
                }
            }
        });


        rounds = (TextView) findViewById(R.id.currrounds);
        // Shows 0 until a round completes or a session ends.
        rounds.setText("Rounds: "+String.valueOf(elapsedrounds));
        currentcount = (TextView) findViewById(R.id.currchant);


        startchanting = (Button) findViewById(R.id.startbutton);
        stopchanting = (Button) findViewById(R.id.stopbutton);
        pause=(Button)findViewById(R.id.pausebutton);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause acts only after Start and before Stop. It toggles playback and the
                // chronometer together and leaves Start unclickable either way, so a paused
                // session can only be resumed or stopped.
                if(pauseclikable) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                        pauseChronometer(chronometer);
                        startchanting.setClickable(false);

                    } else {
                        player.setPlayWhenReady(true);
                        startChronometer(chronometer);
                        startchanting.setClickable(false);

                    }
                }
            }
        });
        startchanting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Locks the rounds picker and enables Pause for the length of the session.
                    canslide = false;
                    pauseclikable=true;
                    startchanting.setClickable(false);
                    pause.setClickable(true);
                    // Start is unclickable while a session runs, so this normally finds the
                    // chronometer stopped and restarts the time from zero.
                    if (!running) {
                        resetChronometer(chronometer);
                        startChronometer(chronometer);
                    }
                    elapsedrounds=0;
                    rounds.setText("Rounds: "+String.valueOf(elapsedrounds));
                    // Total plays for the session, e.g. 4 rounds gives 432.
                    netcount=selectedrounds*108;
                    // Either way counterxx rises by one, so after a reset to 1 it becomes 2. The
                    // play starting now is count 1, and the first end of playback shows Count: 2.
                    if(notfirstrun==false){counterxx=counterxx+1;}
                    if(notfirstrun==true){counterxx=counterxx+1;}
                    placebocount=counterxx;


                     // The source is opened so that getUri() below has the resource URI to return;
                     // an open failure is only printed.
                     DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(soundRes));
                    final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getApplicationContext());
                    try {
                        rawResourceDataSource.open(dataSpec);
                    } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                        e.printStackTrace();
                    }

                    // The factory hands out this one data source instance every time it is asked
                    // for one.
                    DataSource.Factory factory = () -> rawResourceDataSource;
                    new ProgressiveMediaSource.Factory(factory)
                            .createMediaSource(rawResourceDataSource.getUri());
                    // The player opens this source again itself, so the opening above is closed here.
                    rawResourceDataSource.close();

                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                    // This is the source that is played: it reads the raw resource through the
                    // factory above with the default extractors, and has no event handler or
                    // listener.
                    ExtractorMediaSource videoSource = new ExtractorMediaSource(RawResourceDataSource.buildRawResourceUri(soundRes),
                            factory, extractorsFactory, null, null);

                    // Wrapped as a one-item playlist.
                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(videoSource);


                    // Preparing again on each Start replaces whatever the player held from an
                    // earlier session.
                    player.prepare(concatenatingMediaSource);
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.CONTENT_TYPE_MUSIC)
                            .build();
                    // Passing true makes the player request and handle audio focus itself.
                    player.setAudioAttributes(audioAttributes, true);

                    player.setPlayWhenReady(true);
                    player.setVolume(2.0f);
                    // The notification is tied to the StopMP3 service. Posting starts the service;
                    // a dismissal by the user detaches the player and stops it. The manager of an
                    // earlier Start lets go of the player first.
                    if (playerNotificationManager != null) playerNotificationManager.setPlayer(null);
                    // A new manager on each Start posts a notification on channel My_channel_id;
                    // its texts and tap action come from mediaDescriptionAdapter.
                    playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
                            getApplicationContext(),
                            "My_channel_id",
                            R.string.app_name,
                            notificationId,
                            mediaDescriptionAdapter,
                            new PlayerNotificationManager.NotificationListener() {
                                @Override
                                public void onNotificationPosted(int notificationId, Notification n, boolean ongoing) {
                                    startService(intents);

                                }

                                @Override
                                public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {

                                    if(dismissedByUser){
                                        playerNotificationManager.setPlayer(null);
                                        stopService(intents);
                                    }
                                }
                            }

                    );
                    // Attaching the player is what makes the notification appear.
                    playerNotificationManager.setPlayer(player);
                }
                catch(Exception e){}
            }
        });

        // Drives the count: each time the clip ends, it is either replayed and counted, or the
        // session is closed.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {

                    // Replay while plays remain. With 1 round (netcount 108), the ends show Count
                    // 2 through 108 as counterxx goes from 2 to 108. Once counterxx reaches 109,
                    // the next end closes the session, after 108 plays in all.
                    if (counterxx <= netcount) {
                        // Restarts the clip 150 ms in, not at zero, and plays on.
                        player.seekTo(150);
                        player.setPlayWhenReady(true);
                        currentcount.setText("Count: "+String.valueOf(placebocount));
                        // A counterxx of 109, 217 and so on starts a new round: the round count
                        // rises and the shown count goes back to 1. With 2 rounds, the end at
                        // counterxx 109 shows Count: 1 and Rounds: 1.
                        if(counterxx%108==1){
                            elapsedrounds=elapsedrounds+1;
                            placebocount=1;
                            currentcount.setText("Count: "+String.valueOf(placebocount));
                            rounds.setText("Rounds: "+ String.valueOf(elapsedrounds));
                        }
                        counterxx=counterxx+1;
                        placebocount=placebocount+1;
                    } else if ((player.isPlaying()) || playWhenReady==true) {
                        try {
                            player.stop();


                            // The % 108 step never counts the last round, so one is added; with 2
                            // rounds, elapsedrounds is 1 here and 2 is saved.
                            int x1=elapsedrounds + 1;
                            long elapsedMillis = SystemClock.elapsedRealtime()
                                    - chronometer.getBase();



                            // Same hours, minutes and seconds split as the tick listener; e.g.
                            // 3,725,000 ms gives 01:02:05.
                            String elapsedtime1= String.format("%02d:%02d:%02d",
                                    TimeUnit.MILLISECONDS.toHours(elapsedMillis),
                                    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsedMillis)),
                                    TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)));


                            Date currentTime = Calendar.getInstance().getTime();

                            System.out.println("Current time => " + currentTime);

                            // Date as dd-MMM-yyyy, then a space and HH:mm. Both formats take the
                            // month name and digits from the default locale.
                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                            String formattedDate = df.format(currentTime);
                            formattedDate+=" "+new SimpleDateFormat("HH:mm",Locale.getDefault()).format(new Date());
                            //Adding Values to DB
                            mydb.insertContact(elapsedtime1,String.valueOf(x1),formattedDate);
                            currentcount.setText("Count: "+String.valueOf(0));
                            rounds.setText("Rounds: "+String.valueOf(x1));
                            // Counters go back to their starting values so the next Start runs a
                            // new session. canslide stays false here, so the rounds picker remains
                            // locked until Stop.
                            counterxx=1;
                            placebocount=1;
                            elapsedrounds=0;
                            Vibrator b=(Vibrator)getSystemService(VIBRATOR_SERVICE);
                            b.vibrate(500);
                            startchanting.setClickable(true);
                            pause.setClickable(false);
                            pauseChronometer(chronometer);
                            DynamicToast.Config.getInstance()
                                    .setDefaultBackgroundColor(Color.parseColor("#ffffff"))
                                    .apply();
                            DynamicToast.make(NewsActivity.this, "Completed, values will reset on next Start!", getResources().getDrawable(R.drawable.finalicon)).show();
                            // Detaching the player from the manager takes the notification down.
                            playerNotificationManager.setPlayer(null);

                        } catch (Exception e) {

                        }
                    }
                    else{
                        //All Stopped all fine stop whatever be required
                        player.stop();
                        // Playback ended without play requested: counters and buttons are reset as
                        // above, but no row is stored and no toast is shown.
                        currentcount.setText("Count: "+String.valueOf(0));
                        rounds.setText("Rounds: "+String.valueOf(elapsedrounds+1));
                        counterxx=1;
                        placebocount=1;
                        elapsedrounds=0;
                        startchanting.setClickable(true);
                        pause.setClickable(false);
                        Vibrator b=(Vibrator)getSystemService(VIBRATOR_SERVICE);
                        playerNotificationManager.setPlayer(null);
                        b.vibrate(500);
                    }


                }
            }
        });
            stopchanting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stop always disables pause, re-enables the rounds picker and zeroes the
                    // chronometer. Counters are cleared if a session is playing or paused (Start
                    // is then not clickable).
                    pauseclikable=false;
                    selectcount.setEnabled(true);
                    resetChronometer(chronometer);
                    canslide = true;
                    if (player.isPlaying() || !startchanting.isClickable()) {
                        player.stop();
                        currentcount.setText("Count: "+String.valueOf(0));
                        rounds.setText("Rounds: "+String.valueOf(0));
                        counterxx=1;
                        placebocount=1;
                        elapsedrounds=0;
                        startchanting.setClickable(true);
                        pause.setClickable(false);
                        DynamicToast.Config.getInstance()
                                .setDefaultBackgroundColor(Color.parseColor("#ffffff"))
                                .apply();
                        DynamicToast.make(NewsActivity.this, "Stopped and cleared values", getResources().getDrawable(R.drawable.finalicon)).show();
                    } else {
                        try {

                            // Nothing was running, so only the button states are restored.
                            startchanting.setClickable(true);
                            pause.setClickable(false);
                        } catch (Exception e) {

                        }
                    }
                }

            });

    }
    /**
     * Gives the notification a fixed title and text and no large icon; tapping it returns to this
     * screen.
     */
    private PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter() {
        @Override
        public String getCurrentContentTitle(Player player) {

            return "Japa with Srila Prabhupada";
        }

        @Nullable
        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            Intent intent = new Intent(getApplicationContext(), NewsActivity.class);

            // CLEAR_TOP together with SINGLE_TOP reuses a running instance of this activity
            // instead of stacking a new one, and closes any screens opened above it.
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_UPDATE_CURRENT keeps one pending intent for request code 0 and updates it with
            // this intent's extras.
            return PendingIntent.getActivity(getApplicationContext(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        @Nullable
        @Override
        public String getCurrentContentText(Player player) {
            return ("Chant Hare Krsna & be happy!");
        }

        @Nullable
        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            return null;
        }
    };

    /**
     * Moves the base back by pauseOffset so the display continues from the paused time; e.g. if it
     * was paused at 90 s, the base becomes now minus 90,000 ms.
     */
    public void startChronometer(View v) {
        if (!running) {
            chronometer.setBase(SystemClock.elapsedRealtime() - pauseOffset);
            chronometer.start();
            running = true;
        }
    }

    /**
     * Freezes the display and keeps how far it had got, in ms, for startChronometer to resume
     * from.
     */
    public void pauseChronometer(View v) {
        if (running) {
            chronometer.stop();
            pauseOffset = SystemClock.elapsedRealtime() - chronometer.getBase();
            running = false;
        }
    }





    /**
     * Zeroes the display and stops counting; the next startChronometer then starts from 0.
     */
    public void resetChronometer(View v) {
        chronometer.setBase(SystemClock.elapsedRealtime());
        if(running){
            chronometer.stop();
        }

        running = false;
        pauseOffset = 0;

    }




    @Override
    public void onPause(){
        super.onPause();

    }
    @Override
    public void onResume(){
        super.onResume();

    }
    @Override
    protected void onDestroy()
    {
        // The player, its notification and the service are released here, playing or not.
        if(player != null){

            player.stop();

            player.release();
            player=null;
            if (playerNotificationManager != null) playerNotificationManager.setPlayer(null);
            playerNotificationManager=null;
            stopService(intents);
        }

        super.onDestroy();
    }

    /**
     * Back stops and releases the player only when it is playing, then finishes the screen; the
     * key event still goes on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK)    {
            if(player.isPlaying()){

                player.stop();
                player.release();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }


}
