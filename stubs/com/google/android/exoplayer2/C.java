// Stand-in for ExoPlayer 2's C: the audio usage and content type constants the app passes, with the
// values of android.media.AudioAttributes.
package com.google.android.exoplayer2;

public final class C {

    public static final int USAGE_MEDIA = android.media.AudioAttributes.USAGE_MEDIA;
    public static final int CONTENT_TYPE_MUSIC = android.media.AudioAttributes.CONTENT_TYPE_MUSIC;

    private C() {
    }
}
