/*
 * Wraps a single int that the constructor sets once; the value is stored without any range check.
 */
package app.task;

public final class ByteValue {
    public final int value;

    public ByteValue(int value) {
        this.value = value;
    }
}
