/*
 * Shows one looping video status whose title, video URL and counter text arrive live from the
 * Firebase database node "status3", and lets the user download and share that video. onCreateView
 * builds the player and attaches the listeners, which keep path, titleValue, videoSource and the
 * two text views current. Taps then read that shared state: play prepares whatever videoSource
 * holds 600 ms later, download hands path to the system DownloadManager under a name derived from
 * titleValue, and share looks for that file in the Downloads folders, starting a download first if
 * none was requested yet. The lifecycle methods tear the player down: onPause stops it, onStop
 * stops and releases it when playing, and onDestroyView releases it.
 */
package eltebex.studio.oceanofdevotion2;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;

public class Statusview3 extends Fragment
{


    /**
     * Root reference of the "status3" node; the three references below are its children and each
     * gets its own value listener.
     */
    private DatabaseReference mMessageReference;
    private DatabaseReference titleReference;
    private DatabaseReference videoReference;
    private DatabaseReference counterReference;
    SimpleExoPlayerView mPlayerView;
    SimpleExoPlayer mPlayer;
    TextView titletx;
    TextView counter;
    /**
     * Starts as a single space, not null, and holds the counter text last received from the
     * database.
     */
    String counterValue=" ";
    ImageButton shareit;
    TextView hide;
    ImageView close;
    ImageView playx;
    View view;
    MediaSource videoSource;
    /**
     * Captured in onAttach, so it is only usable between attach and detach; Toasts, the
     * connectivity check and the share chooser all go through it.
     */
    Context mContext;
    String path;
    ImageButton downloaditx;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreateView runs, which reads it for the connectivity check.
        mContext=context;
    }
    /**
     * Written only by the connectivity check in onCreateView; it stays false when that check
     * throws.
     */
    Boolean connected=false;
    /**
     * Becomes true as soon as a download request is being built, not when the file is complete, so
     * share() can still find no file right after it.
     */
    Boolean downloaded=false;
    /**
     * Null until downloadvideo() runs; share() builds every candidate path from it.
     */
    String fileName;
    String titleValue;

    /**
     * Only ever assigned true, in setUserVisibleHint.
     */
    Boolean visible=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.activity_statusview3,container,false);
        close=view.findViewById(R.id.closebutton);
        titletx=view.findViewById(R.id.titletext);
        counter=view.findViewById(R.id.increaseit);
        hide=view.findViewById(R.id.hideme);
        // The loading overlay stays hidden until play is tapped and is hidden again once the
        // player reports it is ready.
        hide.setVisibility(View.INVISIBLE);
        mPlayerView=view.findViewById(R.id.player_view);
        downloaditx=view.findViewById(R.id.downloadit);
        playx=view.findViewById(R.id.playbutton);

        try {
            ConnectivityManager cm=(ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo can return null for a network type the device lacks, and the
            // NullPointerException that follows is absorbed by the empty catch.
            if(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()== NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()== NetworkInfo.State.CONNECTED){
                //we are connected to a network
                connected=true;
            }
            else{
                connected=false;

            }



        }
        catch (Exception e)
        {

        }


        mMessageReference= FirebaseDatabase.getInstance().getReference("status3");

        // Title, video URL and counter live at the child keys "title2", "video" and
        // "counterstring".
        titleReference=mMessageReference.child("title2");
        videoReference=mMessageReference.child("video");
        counterReference=mMessageReference.child("counterstring");

        titleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // The raw value is cast to String, so a non-string value at "title2" throws inside
                // the listener.
                titleValue=(String) dataSnapshot.getValue();
                titletx.setText(titleValue);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



        DefaultBandwidthMeter bandwidthMeter=new DefaultBandwidthMeter();
        // The adaptive selection factory uses its own bandwidth meter, separate from the one
        // handed to the data source factory below.
        AdaptiveTrackSelection.Factory videoTrackselectionFactory = new AdaptiveTrackSelection.Factory(
                bandwidthMeter);
        // Create the player
        DefaultTrackSelector trackSelector=new DefaultTrackSelector(videoTrackselectionFactory);
        mPlayer= ExoPlayerFactory.newSimpleInstance(getContext(),trackSelector);
        // Controls are hidden, so the custom play button is the only way to start playback.
        mPlayerView.setUseController(false);
        // REPEAT_MODE_ONE loops the current clip without end.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        mPlayerView.requestFocus();


        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build();
        // The true argument lets the player manage audio focus for the media usage set above.
        mPlayer.setAudioAttributes(audioAttributes, true);

        // Bind the player to the view.
        mPlayerView.setPlayer(mPlayer);


        String userAgent = Util.getUserAgent(getContext(), "MyAppName");


        DataSource.Factory dataSourceFactory;

        DefaultBandwidthMeter bandwidthMeter1 = new DefaultBandwidthMeter();
        // This factory and the extractors factory are captured by the video listener and reused
        // for every MediaSource it builds.
        dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                userAgent, bandwidthMeter1);

        // Create MediaSource from uri
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        videoReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each change at "video" replaces path and videoSource; a player already prepared
                // keeps its old source until play is tapped again.
                path=dataSnapshot.getValue(String.class);
                // The trailing nulls are the event handler and listener, so load errors are
                // reported only through the player.
                videoSource =  new ExtractorMediaSource(Uri.parse(path),
                        dataSourceFactory, extractorsFactory, null, null);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        try{

        // The counter text is shown exactly as stored; nothing here increments it.
        counterReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                counterValue=dataSnapshot.getValue(String.class);
                counter.setText(counterValue);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
       catch (Exception e)
       {

       }
        // The share button is looked up here, after the listeners, unlike the other views found at
        // the top.
        shareit=view.findViewById(R.id.share);

        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        downloaditx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadvideo();
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });


        playx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created inside a click handler, so the Handler binds to the main thread and the
                // Runnable may touch views.
                Handler mHandler=new Handler();
                // After 600 ms the overlay is shown, the play button hidden and the player
                // prepared with the source available at that moment.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {

                                hide.setVisibility(View.VISIBLE);
                                playx.setVisibility(View.INVISIBLE);
                                // prepare() takes the current videoSource; if the video listener
                                // has not fired yet it is still null and the catch below runs.
                                mPlayer.prepare(videoSource);
                                mPlayer.setPlayWhenReady(true);

                                // The listener is added on each tap, after prepare has been
                                // called.
                                mPlayer.addListener(new Player.EventListener() {
                                    @Override
                                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                                        // READY means enough media is buffered to play, so the
                                        // overlay is dropped only then; other states leave it
                                        // showing.
                                        if(playbackState==Player.STATE_READY){
                                          hide.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onPlayerError(ExoPlaybackException error) {

                                    }

                                    @Override
                                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                                    }
                                });



                        } catch (Exception e) {
                            // No video yet (its path has not arrived): the play button comes back.
                            hide.setVisibility(View.INVISIBLE);
                            playx.setVisibility(View.VISIBLE);
                        }
                    }
                },600);

            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {


            // A false hint never resets the flag, so once true it stays true.
            visible=isVisibleToUser;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The player is released here, also when onPause has already stopped it.
        if (mPlayer != null){
            try{
                // Any exception from release is swallowed.
                mPlayer.release();
            }
            catch (Exception e)
            {

            }

        }

    }

    public void share()
    {

        try{


            // Without an earlier download request this starts one and tells the user to tap again;
            // the file checks below still run in the same call.
            if(!downloaded)
            {

                downloadvideo();
                Toast.makeText(mContext,"File will be downloaded. Click Share button again in a moment." ,Toast.LENGTH_LONG).show();
            }

        // Three fixed Downloads paths plus the public Downloads directory are tried in order, and
        // the first existing file is shared; when none exists nothing is sent.
        File file = new File("/storage/sdcard0/download/"+fileName);
        File file2 = new File("/storage/emulated/0/Download/"+fileName);
        File file3 = new File("/storage/emulated/0/download/"+fileName);


        File destination= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // This is the directory downloadvideo() writes into, so it is where a finished download is
        // expected to be.
        File creata=new File(destination,fileName);

if(file.exists())
{
    Intent share = new Intent(Intent.ACTION_SEND);

    share.setType("video/*");

    Uri uri = Uri.fromFile(file);



    share.putExtra(Intent.EXTRA_STREAM, uri);
    // The share text is the current title followed by a fixed app line; before any title arrives
    // titleValue is null and the text starts with "null".
    share.putExtra(Intent.EXTRA_TEXT,titleValue+" Shared using Ocean of Devotion android app");
    mContext.startActivity(Intent.createChooser(share, "Share"));}

else if(file2.exists()){

    Intent share = new Intent(Intent.ACTION_SEND);

    share.setType("video/*");

    Uri uri = Uri.fromFile(file2);



    share.putExtra(Intent.EXTRA_STREAM, uri);
    share.putExtra(Intent.EXTRA_TEXT,titleValue+" Shared using Ocean of Devotion android app");
    mContext.startActivity(Intent.createChooser(share, "Share"));
}

else if(file3.exists()){

    Intent share = new Intent(Intent.ACTION_SEND);

    share.setType("video/*");

    Uri uri = Uri.fromFile(file3);



    share.putExtra(Intent.EXTRA_STREAM, uri);
    share.putExtra(Intent.EXTRA_TEXT,titleValue+" Shared using Ocean of Devotion android app");
    mContext.startActivity(Intent.createChooser(share, "Share"));
}

else if(creata.exists()){

    Intent share = new Intent(Intent.ACTION_SEND);

    share.setType("video/*");

    Uri uri = Uri.fromFile(creata);



    share.putExtra(Intent.EXTRA_STREAM, uri);
    share.putExtra(Intent.EXTRA_TEXT,titleValue+" Shared using Ocean of Devotion android app");
    mContext.startActivity(Intent.createChooser(share, "Share"));
}



        }

        catch (Exception e)
        {
            // Any exception in the lookup or share steps ends up in this single message.
            Toast.makeText(mContext,"Please Download video first, then click share button",Toast.LENGTH_SHORT).show();
        }


    }

    public void downloadvideo()
    {

        // Without storage permission the method only asks for it (request code 100) and returns,
        // so the user has to tap again after granting.
        if(ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
        }

        else if(ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
        {

            try{

        Toast.makeText(mContext,"Download started, file will be saved in downloads folder",Toast.LENGTH_SHORT).show();
                // Set before the request is built and cleared again if it throws, so share() can
                // start the download again.
                downloaded=true;
        // Uri.parse throws on a null path, so tapping before the video URL arrives lands in the
        // catch and resets downloaded.
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(path));
         // The file name is the title plus ".mp4"; a title of "Evening Aarti" gives
         // Downloads/Evening Aarti.mp4, the name share() later looks for.
         fileName=titleValue+".mp4";
        request.setTitle(fileName);
        request.setDescription("Some descrition about file");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName);
        // The notification stays visible during the download and after it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Both mobile data and Wi-Fi are allowed, so the download is not held back waiting for
        // Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE|DownloadManager.Request.NETWORK_WIFI);

        DownloadManager downloadManager=(DownloadManager)getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once with an id, which is not kept; the transfer runs in the system
        // download service.
        downloadManager.enqueue(request);
        }
            catch (Exception e)
            {
                downloaded=false;
                Toast.makeText(mContext,"Download failed, please try again",Toast.LENGTH_SHORT).show();
            }
        }

    }
    @Override
    public void onStop() {
        super.onStop();

        // Only a playing player is stopped and released here, and any exception, such as a player
        // already released, is swallowed.
        try{ if (mPlayer.isPlaying())
        {
            mPlayer.setPlayWhenReady(false);
            mPlayer.stop();
            mPlayer.release();
        }}
        catch (Exception e)
        {

        }

    }


    @Override
    public void onPause() {
        super.onPause();
        try{
        // Pausing stops playback but keeps the player, so a later tap on play can prepare it
        // again.
        if (mPlayer.isPlaying())
        {
            mPlayer.setPlayWhenReady(false);
            mPlayer.stop();
        }}
        catch (Exception e)
        {

        }
    }
}
