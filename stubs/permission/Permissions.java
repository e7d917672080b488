// Stands in for a runtime-permission library: asks only for what is not yet granted.
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class Permissions {
    public interface Callback {
        void onGranted();
    }

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private Permissions(Activity activity) {
        this.activity = activity;
    }

    public static Permissions with(Activity activity) {
        return new Permissions(activity);
    }

    public Permissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(Callback callback) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions.toArray(new String[0]), 0);
                return;
            }
        }
        callback.onGranted();
    }
}
