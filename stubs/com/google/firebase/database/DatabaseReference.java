// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the JSON tree held in
// the file that the system property "firebase.database" names. The file is read each time a
// listener is added, and the answer is posted once on the main looper (no live updates); removing
// the listener drops an answer not yet delivered.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());

    DatabaseReference(String path) {
        this.path = String.join("/", segments(path));
    }

    static List<String> segments(String path) {
        List<String> list = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return list;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(this.path + "/" + path);
    }

    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        read(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        read(listener);
    }

    private void read(final ValueEventListener listener) {
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        String file = System.getProperty("firebase.database");
        if (file == null) {
            error = new DatabaseError("System property firebase.database (the database file) is not set");
        } else {
            try {
                String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                snapshot = new DataSnapshot(new JSONObject(json)).child(path);
            } catch (Exception e) {
                error = new DatabaseError("Cannot read database file " + file + ": " + e);
            }
        }
        final DataSnapshot result = snapshot;
        final DatabaseError failure = error;
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(result);
                }
            }
        }, listener, SystemClock.uptimeMillis());
    }
}
