// Stands in for Firebase Realtime Database's DatabaseReference: a node of the tree that FirebaseDatabase
// reads over HTTP. A value listener is called once with the node's value as it is when the listener is
// added; this stand-in does not poll for later changes.
package com.google.firebase.database;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    /** Slash-separated keys from the root; "" for the root. */
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = String.join("/", segments(path));
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    /** Calls the listener once with the node's value, then drops it. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    String getPath() {
        return path;
    }

    /** The node's address in the database. */
    @Override
    public String toString() {
        StringBuilder url = new StringBuilder(database.getUrl());
        for (String key : segments(path)) {
            url.append('/').append(Uri.encode(key));
        }
        return url.toString();
    }

    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        if (path == null) return keys;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }
}
