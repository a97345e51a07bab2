// Stand-in for ExoPlayer 2's ExoPlaybackException: why a source could not be played.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
