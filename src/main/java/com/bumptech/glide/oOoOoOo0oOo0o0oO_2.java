/*
 * Reads and writes int settings in the default SharedPreferences of the App instance, so
 * App.onCreate must have run first. The setter takes the value before the key and uses apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.bumptech.glide;

import android.preference.PreferenceManager;

import app.App;

/**
 * The app's settings, kept in the default SharedPreferences.
 */
public final class oOoOoOo0oOo0o0oO_2 {
    public static int OoOoOo0oO0oOoO0O(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.get()).getInt(key, defValue);
    }

    public static void OoOo0Oo0OoOoO0O0(int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(App.get()).edit().putInt(key, value).apply();
    }
}
