package eltebex.studio.oceanofdevotion2;

import android.content.Context;
import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: a test's own database file for the Firebase stand-in, media that
 * Robolectric's MediaPlayer can play, and the main looper's clock.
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

    /** Runs the main looper's tasks due within the next milliseconds. */
    public static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
