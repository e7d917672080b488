/*
 * Runs BackupSettings under Robolectric and checks its summary text. The first test clicks the
 * mode row three times, expecting Manual, Automatic, Off and Manual again, and expects a fresh
 * activity to show Manual too. The second checks that a backup asks for the storage permission
 * before writing anything, and that a restore brings back the mode saved by a backup.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackupSettingsTest {
    /**
     * The permission that the backup click is expected to request first.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private String summary(BackupSettings activity) {
        return activity.binding.summary.getText().toString();
    }

    @Test
    public void opensWithStoredModeAndStepsIt() {
        BackupSettings activity = Robolectric.setupActivity(BackupSettings.class);
        System.out.println("BackupSettings shows: " + summary(activity));
        // With nothing stored, the default index 1 is expected to show Manual.
        assertEquals("Manual", summary(activity));
        activity.binding.mode.performClick();
        // Each click moves to the next mode; index 1 is Manual and index 2 is Automatic, as the
        // last assertion of the next test confirms.
        assertEquals("Automatic", summary(activity));
        activity.binding.mode.performClick();
        assertEquals("Off", summary(activity));
        activity.binding.mode.performClick();
        assertEquals("Manual", summary(activity));
        // A new activity reads the stored mode again, so Manual here shows that three clicks came
        // back to the start.
        assertEquals("Manual", summary(Robolectric.setupActivity(BackupSettings.class)));
    }

    @Test
    public void backsUpAndRestoresOnceGranted() {
        BackupSettings activity = Robolectric.setupActivity(BackupSettings.class);
        File backup = new File(Environment.getExternalStorageDirectory(), "settings.backup");
        activity.binding.backup.performClick();
        // Without the permission nothing is written; the click is expected to request WRITE
        // instead.
        assertFalse(backup.exists());
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        // No backup file exists yet, so restore changes nothing and Manual stays.
        activity.binding.restore.performClick();
        assertEquals("Manual", summary(activity));
        // The mode goes to Automatic and is backed up, then moves on to Off so the restore has
        // something to undo.
        activity.binding.mode.performClick();
        activity.binding.backup.performClick();
        activity.binding.mode.performClick();
        assertEquals("Off", summary(activity));
        activity.binding.restore.performClick();
        assertEquals("Automatic", summary(activity));
        // The fallback here is 0, so a 2 can only come from the stored value.
        assertEquals(2, com.bumptech.glide.oOoOoOo0oOo0o0oO_2.OoOoOo0oO0oOoO0O("backup_mode", 0));
    }
}
