/*
 * Holds a Callback and a Handler, each taking an Event and a Device, plus the device last passed
 * to handleDevice. handleDevice only records that device and calls neither interface.
 */
package device;

import com.fongmi.android.tv.bean.Device;

import event.Event;

public final class DeviceController {
    public interface Callback {
        void onDeviceEvent(Event event, Device device);
    }

    public interface Handler {
        Object handle(Event event, Device device);
    }

    public final Callback callback;
    public final Handler handler;
    public Device current;

    public DeviceController(Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public static void handleDevice(DeviceController controller, Device device) {
        controller.current = device;
    }
}
