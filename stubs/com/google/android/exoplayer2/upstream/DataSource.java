// Stand-in for ExoPlayer 2's DataSource and its Factory. The player's MediaPlayer reads the media
// itself, so a data source here has no reading methods of its own.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
