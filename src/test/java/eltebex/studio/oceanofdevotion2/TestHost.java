package eltebex.studio.oceanofdevotion2;

import android.content.Context;
import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The host's part in tests: a test's own database file for the Firebase stand-in, and media that
 * Robolectric's MediaPlayer can play.
 */
public class TestHost {

    /** Points the database stand-in at a new file holding this JSON (single quotes stand for double). */
    public static void database(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getAbsolutePath());
    }

    /** Lets MediaPlayer play this address for the given time in milliseconds. */
    public static void media(Context context, String uri, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(uri)),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }
}
