/*
 * Handles clicks on a backup settings screen, choosing behaviour by the action code fixed at
 * construction: code 0 advances the backup mode index and shows its name, and any other code
 * requests write access to external storage with an ExternalStorageCallback flagged 0 for code 1
 * and 1 otherwise.
 */
package app.backup;

import android.view.View;
import permission.Permissions;

public final class BackupModeClickListener implements View.OnClickListener {
    public final int action;
    public final BackupSettings owner;

    public BackupModeClickListener(BackupSettings backupSettings, int action) {
        this.action = action;
        this.owner = backupSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BackupSettings backupSettings = this.owner;
                // Cycle to the next backup mode, wrapping around to the first one.
                int mode = com.bumptech.glide.oOoOoOo0oOo0o0oO_2.OoOoOo0oO0oOoO0O("backup_mode", 1);
                // With three mode names, index 2 wraps to 0, while 0 becomes 1.
                if (mode == backupSettings.backupModeNames.length - 1) {
                    mode = 0;
                } else {
                    mode++;
                }
                // The new index is written back under the same key before the summary shows its
                // name.
                com.bumptech.glide.oOoOoOo0oOo0o0oO_2.OoOo0Oo0OoOoO0O0(mode, "backup_mode");
                backupSettings.binding.summary.setText(backupSettings.backupModeNames[mode]);
                return;
            case 1:
                Permissions.with(this.owner).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new ExternalStorageCallback(this.owner, 0));
                return;
            // Any action code other than 0 or 1 ends up here.
            default:
                Permissions.with(this.owner).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new ExternalStorageCallback(this.owner, 1));
                return;
        }
    }
}
