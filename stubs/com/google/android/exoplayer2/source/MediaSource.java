// Stand-in for ExoPlayer 2's MediaSource. getUri() is this stand-in's own: the uri the player plays.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    Uri getUri();
}
