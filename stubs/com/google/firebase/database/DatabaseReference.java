// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): one node of the
// document, read anew each time a listener is added and handed to it unless it was removed first.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file once per call and posts a single answer. The Firebase client instead keeps
     * calling the listener whenever the node changes.
     */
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
        listeners.add(listener);
        final Runnable answer = delivery;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) answer.run();
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
