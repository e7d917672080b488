/*
 * Checks DeviceAction's three kinds against a DeviceController with a recording callback and a
 * handler that returns its device. It also checks ImmersiveWindow's light status bar switch on a
 * Robolectric activity window.
 */
package device;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.fongmi.android.tv.bean.Device;
import common.Done;
import event.Event;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.fullscreen.ImmersiveWindow;

@RunWith(RobolectricTestRunner.class)
public class DeviceActionTest {
    @Test
    public void invokesByKind() {
        List<Object> told = new ArrayList<>();
        // The callback records each event and the handler returns the device, so each result shows
        // which path ran.
        DeviceController controller = new DeviceController((e, d) -> told.add(e), (e, d) -> d);
        Device device = new Device();
        Event event = new Event();
        // Kind 0 is expected to record the device through handleDevice and return Done.INSTANCE.
        assertSame(Done.INSTANCE, new DeviceAction(controller, device, 0).invoke(event));
        assertSame(device, controller.current);
        // Kind 1 calls the callback and returns null; told then holds only this event, which shows
        // kind 0 did not call it.
        assertNull(new DeviceAction(controller, device, 1).invoke(event));
        assertEquals(List.of(event), told);
        // Kind 2 returns the handler's result, here the device.
        assertSame(device, new DeviceAction(controller, device, 2).invoke(event));
        // The argument is cast to Event, so a String fails.
        assertThrows(ClassCastException.class, () -> new DeviceAction(controller, device, 0).invoke("x"));
    }

    @Test
    public void switchesLightStatusBar() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View decor = activity.getWindow().getDecorView();
        // Starts fullscreen and translucent, so the test can see which flags the switch changes
        // and which it keeps.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImmersiveWindow window = new ImmersiveWindow(activity.getWindow(), null);
        // Turning it on is expected to clear FLAG_TRANSLUCENT_STATUS and add
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.setLightStatusBar(true);
        assertTrue(window.isLightStatusBar());
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setLightStatusBar(false);
        assertFalse(window.isLightStatusBar());
        // Turning it off leaves only the fullscreen flag: the light bit goes and the other bits
        // stay.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
    }
}
