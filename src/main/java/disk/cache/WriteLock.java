/*
 * Pairs a ReentrantLock with a count of holders; KeyLocks drops the lock and pools it when the
 * count reaches zero.
 */
package disk.cache;

import java.util.concurrent.locks.ReentrantLock;

public final class WriteLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int holders;
}
