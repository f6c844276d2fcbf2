// Stand-in for the Firebase Realtime Database client, which no registry here serves.
// The database is one JSON document shaped like a Realtime Database export, named by the
// system property firebase.database.url: a URL, or a file path relative to the working folder.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
