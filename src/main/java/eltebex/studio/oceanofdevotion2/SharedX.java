package eltebex.studio.oceanofdevotion2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings (booleans and strings) in one SharedPreferences file.
 * init must be called before read or write.
 */
public class SharedX {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean read(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void write(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String read(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void write(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
