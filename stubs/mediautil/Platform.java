// Stands in for the video renderer: the platform's version.
package mediautil;

import android.os.Build;

public final class Platform {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
}
