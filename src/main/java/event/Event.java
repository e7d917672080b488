/*
 * An empty class that is passed, with a Device, to DeviceController's Callback and Handler.
 */
package event;

public class Event {
}
