/*
 * Callable that, under the store's lock, drains it unless pending is null, then releases it and
 * zeroes count once it reports ready; it always returns null.
 */
package app.task;

import java.io.IOException;
import java.util.concurrent.Callable;

import lrustore.LruStore;

public final class FlushTask implements Callable<Object> {
    public final LruStore buffer;

    public FlushTask(final LruStore buffer) {
        this.buffer = buffer;
    }

    @Override
    public final Object call() throws IOException {
        // Other threads synchronizing on this same store wait until the whole drain-and-release
        // sequence finishes.
        synchronized (this.buffer) {
            if (this.buffer.pending == null) {
                return null;
            }

            this.buffer.drain();
            if (this.buffer.isReady()) {
                this.buffer.release();
                this.buffer.count = 0;
            }
        }

        return null;
    }
}
