/*
 * Inflates the backup_settings layout and looks up its mode, backup, restore and summary views
 * once, so BackupSettings reaches them through final fields.
 */
package app.backup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.R;

/**
 * The views of the backup settings layout, as a generated view binding holds them.
 */
public final class BackupSettingsBinding {
    public final View root;
    public final View mode;
    public final View backup;
    public final View restore;
    public final TextView summary;

    /**
     * findViewById returns null for an id the layout lacks, so any of these fields can be null.
     */
    private BackupSettingsBinding(View root) {
        this.root = root;
        this.mode = root.findViewById(R.id.mode);
        this.backup = root.findViewById(R.id.backup);
        this.restore = root.findViewById(R.id.restore);
        this.summary = root.findViewById(R.id.summary);
    }

    public static BackupSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is not attached here; BackupSettings attaches it with
        // setContentView.
        return new BackupSettingsBinding(inflater.inflate(R.layout.backup_settings, null));
    }
}
