// Stand-in for Firebase Realtime Database (not served by any registry reachable here): one
// in-memory tree per process, filled from the data file firebase/database.json on the class path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /**
     * Keys sort as plain strings here, so "10" comes before "2"; the library orders keys that
     * parse as integers numerically, ahead of other keys.
     */
    private final Map<String, Object> root = new TreeMap<>();
    /**
     * Keyed by listener, so one listener watches only the last location it was added at and one
     * removal drops it everywhere; the library lets one listener be attached at several locations,
     * each removed through its own reference.
     */
    private final Map<ValueEventListener, List<String>> watched = new LinkedHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    private FirebaseDatabase() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("/firebase/database.json")) {
            root.putAll(toTree(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("database")));
        } catch (Exception e) {
            throw new IllegalStateException("firebase/database.json is missing or unreadable", e);
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    private static Map<String, Object> toTree(JSONObject json) throws JSONException {
        Map<String, Object> node = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            node.put(key, value instanceof JSONObject ? toTree((JSONObject) value) : value);
        }
        return node;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Map<ValueEventListener, Object> before = new HashMap<>();
        for (Map.Entry<ValueEventListener, List<String>> watch : watched.entrySet()) {
            before.put(watch.getKey(), read(watch.getValue()));
        }
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) copy(value));
            }
        } else {
            // Parents are created on the way down; a node left with no children is removed.
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return;
                    }
                    next = new TreeMap<String, Object>();
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, copy(value));
            }
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        }
        for (Map.Entry<ValueEventListener, List<String>> watch : watched.entrySet()) {
            Object now = read(watch.getValue());
            if (!Objects.equals(before.get(watch.getKey()), now)) {
                deliver(watch.getKey(), now);
            }
        }
    }

    synchronized void watch(List<String> path, ValueEventListener listener) {
        watched.put(listener, path);
        deliver(listener, read(path));
    }

    synchronized void unwatch(ValueEventListener listener) {
        watched.remove(listener);
    }

    void deliver(final ValueEventListener listener, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(value);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new TreeMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                copy.put(entry.getKey(), copy(entry.getValue()));
            }
            return copy.isEmpty() ? null : copy;
        }
        return value;
    }
}
