// Stand-in for ExoPlayer 2's ExtractorsFactory (the MediaPlayer does the extracting).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
