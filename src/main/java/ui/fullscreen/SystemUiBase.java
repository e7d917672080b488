/*
 * Base for window controllers that set and read a light status bar, keeping the window and a
 * ModeCallback. clearSystemUiFlags turns off only the given bits of the decor view's visibility
 * and keeps the rest.
 */
package ui.fullscreen;

import android.view.View;
import android.view.Window;

import callback.ModeCallback;

public abstract class SystemUiBase {
    public final Window window;
    public final ModeCallback callback;

    public SystemUiBase(Window window, ModeCallback callback) {
        this.window = window;
        this.callback = callback;
    }

    public abstract void setLightStatusBar(boolean set);

    public abstract boolean isLightStatusBar();

    public final void clearSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        // For example, current bits 0b0110 with flags 0b0010 leave 0b0100.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }
}
