// Stand-in for ExoPlayer 2's RawResourceDataSource: "rawresource:///<id>" uris for raw resources;
// open() checks that the resource can be read and returns its length; close() forgets the uri.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class RawResourceDataSource implements DataSource {

    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    public static final class RawResourceDataSourceException extends IOException {

        public RawResourceDataSourceException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    private final Context context;
    private Uri uri;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        uri = dataSpec.uri;
        if (!RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            throw new RawResourceDataSourceException("URI must use scheme " + RAW_RESOURCE_SCHEME, null);
        }
        // ExoPlayer keeps this stream open for read() and reports the resource's real length; this
        // stub closes it at once and returns available(), which is only an estimate.
        try (InputStream in = context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()))) {
            return in.available();
        } catch (IOException | RuntimeException e) {
            throw new RawResourceDataSourceException("Cannot read " + uri, e);
        }
    }

    public void close() {
        uri = null;
    }

    public Uri getUri() {
        return uri;
    }
}
