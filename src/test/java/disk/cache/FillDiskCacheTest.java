/*
 * Drives a Fill disk cache backed by LruStore and KeyLocks in a temporary folder, storing strings
 * through a text encoder. It checks that a put keeps an existing value, that failing or throwing
 * encoders leave nothing behind and release their locks, and that data survives a reopen. It also
 * checks that the least recently used entry is evicted past the limit and that a busy journal is
 * rewritten to one line per entry.
 */
package disk.cache;

import static org.junit.Assert.*;

import android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import cachekeys.KeyLocks;
import load.*;
import lrustore.LruStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillDiskCacheTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the string's bytes in the platform charset and returns true; IO errors are rethrown
     * unchecked.
     */
    private static final DataEncoder TEXT = (data, file, options) -> {
        try {
            Files.write(file.toPath(), ((String) data).getBytes());
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    };

    /**
     * One KeyLocks serves as both key factory and locker, and the size limit goes into sequence.
     * The cache lives in a fixed subfolder, so a second Fill on the same folder reopens the same
     * journal.
     */
    private Fill cache(long maxSize) {
        Fill fill = new Fill();
        KeyLocks locks = new KeyLocks();
        fill.keyFactory = locks;
        fill.keyLocker = locks;
        fill.directory = new File(folder.getRoot(), "cache");
        fill.sequence = maxSize;
        return fill;
    }

    private static void put(Fill fill, String key, DataEncoder encoder, String data) {
        fill.put(new CacheKey(key), new oOoOo0O0Oo0O0o0o_2(encoder, data, new EncodeOptions()));
    }

    private static String read(Fill fill, String key) throws IOException {
        File file = fill.get(new CacheKey(key));
        // A miss gives null instead of text.
        return file == null ? null : new String(Files.readAllBytes(file.toPath()));
    }

    private static void settle(LruStore store) throws Exception {
        // Queues an empty task and waits for it; the executor has one thread, so every FlushTask
        // queued earlier has finished by then.
        store.executor.submit(() -> null).get();
    }

    @Test
    public void putsGetsAndReopens() throws Exception {
        Fill fill = cache(1000);
        assertNull(read(fill, "a"));
        put(fill, "a", TEXT, "one");
        // A second put for an existing key is expected to keep the first value.
        put(fill, "a", TEXT, "two");
        assertEquals("one", read(fill, "a"));

        // An encoder that returns false leaves no entry.
        put(fill, "b", (data, file, options) -> false, "x");
        assertNull(read(fill, "b"));
        // A throwing encoder's exception reaches the caller, yet the key can still be written
        // afterwards.
        assertThrows(IllegalStateException.class, () -> put(fill, "c", (data, file, options) -> {
            throw new IllegalStateException();
        }, "x"));
        assertNull(read(fill, "c"));
        put(fill, "c", TEXT, "three");
        assertEquals("three", read(fill, "c"));
        // Every lock was released after each put, so the map is empty.
        assertTrue(((KeyLocks) fill.keyLocker).locks.isEmpty());

        // A new Fill replays the journal and finds the entry.
        assertEquals("one", read(cache(1000), "a"));
    }

    @Test
    public void evictsLeastRecentAndRewritesJournal() throws Exception {
        // With a limit of 10 and three 4-byte values, reading a makes b the least recent, so
        // adding c (12 bytes in all) evicts b.
        Fill fill = cache(10);
        put(fill, "a", TEXT, "aaaa");
        put(fill, "b", TEXT, "bbbb");
        read(fill, "a");
        put(fill, "c", TEXT, "cccc");
        LruStore store = fill.getDiskLruCache();
        settle(store);
        assertNull(read(fill, "b"));
        assertEquals("aaaa", read(fill, "a"));

        // Holding the store's monitor blocks its synchronized methods, such as drain and release,
        // on other threads until all 2000 reads are logged. By then count exceeds 2000 against two
        // live entries, so isReady holds.
        synchronized (store) {
            for (int i = 0; i < 2000; i++) {
                read(fill, "c");
            }
        }
        settle(store);
        // After the rewrite no line is redundant, and the journal holds one CLEAN line each for a
        // and c.
        assertEquals(0, store.count);
        assertEquals(2, Files.readAllLines(new File(folder.getRoot(), "cache/journal").toPath()).size());
        // A reopen from the rewritten journal still finds c.
        assertEquals("cccc", read(cache(10), "c"));
    }
}
