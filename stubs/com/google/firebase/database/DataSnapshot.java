// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value of one
// node, a JSONObject for a node with children, null where the node is missing.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
