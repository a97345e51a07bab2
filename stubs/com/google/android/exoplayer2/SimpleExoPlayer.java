// Stand-in for ExoPlayer 2's SimpleExoPlayer: plays the uri of a MediaSource through
// android.media.MediaPlayer and reports its states to the listeners. Reports are queued, so a
// listener may call the player again (e.g. seekTo from its ENDED callback): every listener gets
// one report before the next one starts.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Unlike ExoPlayer, which renders on its own playback thread, each call here acts at once on one
 * MediaPlayer, made anew by every prepare().
 */
public class SimpleExoPlayer implements Player {

    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Consumer<EventListener>> reports = new ArrayDeque<>();
    private boolean reporting;
    private MediaPlayer mediaPlayer;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private int repeatMode;
    private float speed = 1f;
    private float volume = 1f;
    private android.media.AudioAttributes audioAttributes;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        Uri uri = mediaSource.getUri();
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            uri = Uri.parse("android.resource://" + context.getPackageName() + uri.getPath());
        }
        releaseMediaPlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setLooping(repeatMode == REPEAT_MODE_ONE);
        mp.setVolume(volume, volume);
        if (audioAttributes != null) {
            mp.setAudioAttributes(audioAttributes);
        }
        mp.setOnPreparedListener(p -> {
            if (p == mediaPlayer) {
                if (playWhenReady) {
                    start();
                }
                setState(STATE_READY);
            }
        });
        mp.setOnCompletionListener(p -> {
            if (p == mediaPlayer) {
                setState(STATE_ENDED);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) {
                fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
            }
            return true;
        });
        setState(STATE_BUFFERING);
        try {
            mp.setDataSource(context, uri);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(new ExoPlaybackException("Cannot play " + uri, e));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            if (playWhenReady) {
                start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        reportState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public void seekTo(long positionMs) {
        // ExoPlayer accepts a seek in any state, keeping the position for the next prepare, and
        // passes through BUFFERING after a seek from ENDED. This stub drops seeks before READY and
        // goes from ENDED straight to READY.
        if (state != STATE_READY && state != STATE_ENDED) {
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (state == STATE_ENDED) {
            if (playWhenReady) {
                start();
            }
            setState(STATE_READY);
        }
    }

    public void stop() {
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    // Once released, prepare() and addListener() do nothing and no listener is left, so every other
    // call has no effect.
    public void release() {
        releaseMediaPlayer();
        state = STATE_IDLE;
        released = true;
        listeners.clear();
    }

    public void setRepeatMode(int repeatMode) {
        // Only REPEAT_MODE_ONE sets looping here. ExoPlayer's REPEAT_MODE_ALL also repeats a
        // single source, but in this stub that source plays once and ends.
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
        }
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        speed = playbackParameters.speed;
        if (isPlaying()) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        report(listener -> listener.onPlaybackParametersChanged(playbackParameters));
    }

    public void setVolume(float audioVolume) {
        volume = Math.max(0f, Math.min(1f, audioVolume));
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * handleAudioFocus is ignored: the stub never requests or gives up audio focus, while
     * ExoPlayer manages focus when the flag is true.
     */
    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
        audioAttributes = new android.media.AudioAttributes.Builder()
                .setUsage(attributes.usage)
                .setContentType(attributes.contentType)
                .build();
        if (mediaPlayer != null) {
            mediaPlayer.setAudioAttributes(audioAttributes);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    private void start() {
        mediaPlayer.start();
        if (speed != 1f) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        report(listener -> listener.onPlayerError(error));
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            reportState();
        }
    }

    private void reportState() {
        boolean reportedPlayWhenReady = playWhenReady;
        int reportedState = state;
        report(listener -> listener.onPlayerStateChanged(reportedPlayWhenReady, reportedState));
    }

    private void report(Consumer<EventListener> report) {
        reports.add(report);
        if (reporting) {
            return;
        }
        reporting = true;
        try {
            while (!reports.isEmpty()) {
                listeners.forEach(reports.poll());
            }
        } finally {
            reporting = false;
            reports.clear();
        }
    }
}
