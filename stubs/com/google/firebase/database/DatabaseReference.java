// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): one node of the
// document, read anew each time a listener is added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable delivery;
        String setting = System.getProperty("firebase.database.url");
        try (InputStream in = new URL(new File(".").toURI().toURL(), setting).openStream()) {
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            final DataSnapshot snapshot = new DataSnapshot(new JSONObject(text)).child(path);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError("Cannot read the database " + setting + ": " + e);
            delivery = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }
}
