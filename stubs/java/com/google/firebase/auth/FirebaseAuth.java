// Stand-in for Firebase Authentication (sign-in is not rebuilt here): the device's signed-in
// account is the uid that firebase/database.json names under "signed_in", or nobody.
package com.google.firebase.auth;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    private FirebaseAuth() {
        try (InputStream in = FirebaseAuth.class.getResourceAsStream("/firebase/database.json")) {
            String uid = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optString("signed_in");
            currentUser = uid.isEmpty() ? null : new FirebaseUser(uid);
        } catch (Exception e) {
            throw new IllegalStateException("firebase/database.json is missing or unreadable", e);
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
