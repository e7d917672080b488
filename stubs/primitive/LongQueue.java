// Stands in for the video renderer: a queue of longs, by its head and size.
package primitive;

public final class LongQueue {
    public int head;
    public int size;
}
