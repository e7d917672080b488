// Stands in for the video renderer: an unmodifiable list, equal to any list with the same items.
package collect;

import java.util.AbstractList;

public final class FixedList extends AbstractList {
    private final Object[] items;

    public FixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
