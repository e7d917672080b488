/*
 * Sets and reads the light status bar look of a Window through its decor view's system UI
 * visibility bits. The base class holds the window and callback.
 */
package ui.fullscreen;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import callback.ModeCallback;

public class ImmersiveWindow extends SystemUiBase {
    public ImmersiveWindow(Window window, ModeCallback callback) {
        super(window,callback);
    }

    @Override
    public final void setLightStatusBar(boolean set) {
        if (set) {
            Window window = this.window;
            // Clears translucency and asks the window to draw system bar backgrounds so the light
            // bit applies to the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        } else {
            // Only the light bit is removed, through the inherited helper, and the window flags
            // are left unchanged.
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public final boolean isLightStatusBar() {
        // This is true only while the light status bar bit is set in the decor view's current
        // flags.
        return (this.window.getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
