/*
 * Runs once the storage permission is granted and moves the default SharedPreferences to or from
 * settings.backup in external storage. Backup writes a HashMap copy of every preference with Java
 * serialization. Restore reads that map, writes each value back through oOoOoOo0oOo0o0oO_2 and
 * refreshes the owner's summary. Any action other than 0 takes the restore path.
 */
package app.backup;

import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import permission.Permissions;

// Once storage access is granted: action 0 backs the settings up, action 1 restores them.
public final class ExternalStorageCallback implements Permissions.Callback {
    public final BackupSettings owner;
    public final int action;

    public ExternalStorageCallback(BackupSettings owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onGranted() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(owner);
        // Both actions use this one fixed file, and FileOutputStream truncates it, so each backup
        // replaces the last.
        File file = new File(Environment.getExternalStorageDirectory(), "settings.backup");
        try {
            if (action == 0) {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                    // HashMap is Serializable, so writeObject can store the copy, and restore
                    // reads it back as a Map.
                    out.writeObject(new HashMap<>(prefs.getAll()));
                }
                return;
            }
            // With no backup file a restore does nothing, leaving the settings and the summary as
            // they are.
            if (!file.exists()) {
                return;
            }
            Map<String, ?> values;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // readObject returns whatever object the file holds, and the cast to a map is
                // unchecked. A ClassNotFoundException from it is logged by the catch below.
                values = (Map<String, ?>) in.readObject();
            }
            // The app's settings are ints, so the settings helper puts them back.
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                // Each saved value goes back under its key, and keys absent from the file keep
                // their current values because nothing is cleared first. A value that is not an
                // Integer throws ClassCastException, which the catch does not cover.
                com.bumptech.glide.oOoOoOo0oOo0o0oO_2.OoOo0Oo0OoOoO0O0((Integer) entry.getValue(), entry.getKey());
            }
            // Only the restore path reaches this line, so a restored backup_mode shows at once;
            // backup returns earlier.
            owner.binding.summary.setText(owner.backupModeNames[com.bumptech.glide.oOoOoOo0oOo0o0oO_2.OoOoOo0oO0oOoO0O("backup_mode", 1)]);
        } catch (IOException | ClassNotFoundException e) {
            // A failed read or write is only logged, and the screen is left unchanged.
            Log.w("ExternalStorageCallback", "Backup failed", e);
        }
    }
}
