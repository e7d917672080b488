// Stands in for the video renderer: values kept in time order.
package timing;

import java.util.TreeMap;

public final class TimedQueue {
    private final TreeMap<Long, Object> values = new TreeMap<>();

    public void add(long time, Object value) {
        values.put(time, value);
    }

    public int size() {
        return values.size();
    }

    public Object pollFirst() {
        return values.pollFirstEntry().getValue();
    }
}
