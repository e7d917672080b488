/*
 * Shows the backup settings screen. It inflates the binding, shows the stored backup mode's name
 * as the summary, and gives the mode, backup and restore rows one listener class each, told apart
 * by the numbers 0, 1 and 2.
 */
package app.backup;

import android.app.Activity;
import android.os.Bundle;

import app.R;

public class BackupSettings extends Activity {
    /**
     * ExternalStorageCallback reads both fields to refresh the summary after a restore.
     */
    public String[] backupModeNames;
    public BackupSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackupSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        backupModeNames = getResources().getStringArray(R.array.backup_mode);
        // The stored int indexes the backup_mode array and defaults to 1 when nothing is stored. A
        // stored value outside the array throws ArrayIndexOutOfBoundsException here.
        binding.summary.setText(backupModeNames[com.bumptech.glide.oOoOoOo0oOo0o0oO_2.OoOoOo0oO0oOoO0O("backup_mode", 1)]);
        binding.mode.setOnClickListener(new BackupModeClickListener(this, 0));
        binding.backup.setOnClickListener(new BackupModeClickListener(this, 1));
        binding.restore.setOnClickListener(new BackupModeClickListener(this, 2));
    }
}
