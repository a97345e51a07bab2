// Stand-in for ExoPlayer 2's TrackSelector (the MediaPlayer picks the tracks).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
