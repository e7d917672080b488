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

/**
 * Once storage access is granted, action 0 backs the settings up to external storage and action 1
 * restores them from there.
 */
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
        File file = new File(Environment.getExternalStorageDirectory(), "settings.backup");
        try {
            if (action == 0) {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                    out.writeObject(new HashMap<>(prefs.getAll()));
                }
                return;
            }
            if (!file.exists()) {
                return;
            }
            Map<String, ?> values;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values = (Map<String, ?>) in.readObject();
            }
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(entry.getKey(), (Float) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (Boolean) value);
                } else {
                    editor.putString(entry.getKey(), (String) value);
                }
            }
            editor.apply();
            owner.binding.summary.setText(owner.backupModeNames[com.bumptech.glide.oOoOoOo0oOo0o0oO_2.OoOoOo0oO0oOoO0O("backup_mode", 1)]);
        } catch (IOException | ClassNotFoundException e) {
            Log.w("ExternalStorageCallback", "Backup failed", e);
        }
    }
}
