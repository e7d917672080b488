// Stands in for the video renderer: a builder of fixed lists.
package collect;

import java.util.ArrayList;
import java.util.Collection;

public final class FixedListBuilder {
    private final ArrayList items;

    public FixedListBuilder(int expectedSize) {
        items = new ArrayList(expectedSize);
    }

    public FixedListBuilder addAll(Collection values) {
        items.addAll(values);
        return this;
    }

    public FixedList build() {
        return new FixedList(items.toArray());
    }
}
