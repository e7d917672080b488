/*
 * Turns a CacheKey's id into a 64-character hex SHA-256 name and keeps a map from that name to a
 * WriteLock that counts its holders. release lowers the count, returns a lock nobody holds to the
 * pool, and then unlocks it. A caller must already have raised the count and locked the lock for
 * that name.
 */
package cachekeys;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import disk.cache.WriteLock;
import disk.cache.WriteLockPool;
import load.CacheKey;

/**
 * Names each key safely for the disk and holds one write lock per name while it is in use.
 */
public final class KeyLocks {
    /**
     * Raw map from safe key to WriteLock; release reads and changes it only while holding this
     * object's monitor.
     */
    public HashMap locks = new HashMap();
    public WriteLockPool pool = new WriteLockPool();

    public String safeKey(CacheKey key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.id.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the BigInteger positive, and %064x pads with leading zeros, so a
            // digest that starts with zero bytes still gives 64 characters.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    public void release(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = (WriteLock) locks.get(safeKey);
            // Throws NullPointerException if safeKey has no entry. When the last holder leaves,
            // the lock leaves the map and goes back to the pool.
            if (--writeLock.holders == 0) {
                locks.remove(safeKey);
                pool.offer(writeLock);
            }
        }
        // The unlock runs after the monitor is left. The current thread must own the lock, or
        // ReentrantLock throws IllegalMonitorStateException.
        writeLock.lock.unlock();
    }
}
