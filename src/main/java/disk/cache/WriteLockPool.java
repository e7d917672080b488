/*
 * obtain hands out a pooled WriteLock or a new one, and offer drops a lock once ten are kept. Both
 * methods synchronize on the deque, so threads can share one pool.
 */
package disk.cache;

import java.util.ArrayDeque;

/**
 * Keeps up to ten released locks for reuse.
 */
public final class WriteLockPool {
    private final ArrayDeque<WriteLock> locks = new ArrayDeque<>();

    public WriteLock obtain() {
        synchronized (locks) {
            WriteLock lock = locks.poll();
            return lock == null ? new WriteLock() : lock;
        }
    }

    public void offer(WriteLock lock) {
        synchronized (locks) {
            if (locks.size() < 10) {
                locks.offer(lock);
            }
        }
    }
}
