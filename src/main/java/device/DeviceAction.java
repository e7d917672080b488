/*
 * Packs one of three device actions into a Kotlin one-argument function that casts its argument to
 * Event and dispatches on kind.
 */
package device;

import com.fongmi.android.tv.bean.Device;

import common.Done;
import event.Event;

import kotlin.jvm.functions.Function1;

public final class DeviceAction implements Function1 {
    // Selects which of the owner's actions runs on invoke.
    public final int kind;
    /**
     * Supplies the handler, callback and static device routine that invoke dispatches to.
     */
    public final DeviceController owner;
    public final Device device;

    public DeviceAction(DeviceController owner, Device device, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 returns Done.INSTANCE and kind 1 returns null. Any other value falls through to
        // the owner's handler, whose result is returned.
        switch (this.kind) {
            case 0: {
                Event event = (Event) obj;
                DeviceController.handleDevice(this.owner, this.device);
                return Done.INSTANCE;
            }
            case 1: {
                Event event = (Event) obj;
                this.owner.callback.onDeviceEvent(event, this.device);
                return null;
            }
        }
        Event event = (Event) obj;
        return this.owner.handler.handle(event, this.device);
    }
}
