/*
 * Holds a shared ByteValue constant, built from byte value 13, for line endings.
 */
package protocol.reply;

import app.task.ByteValue;

public interface CarriageReturn {
    ByteValue LINE_END = new ByteValue(13);
}
