/*
 * Keeps files in one directory, each named by its key, and evicts the least recently used once
 * their total length passes maxSize. Every change is appended to the journal, which open replays
 * to rebuild the entries, the total size and the count of redundant lines. get, edit and
 * completeEdit run under the store's monitor. When size exceeds maxSize or isReady holds, a
 * FlushTask is submitted to a single-thread executor; drain evicts, and release rewrites the
 * journal.
 */
package lrustore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.FlushTask;

// Size-bounded LRU files in one folder; the journal (CLEAN, READ, REMOVE lines) lets it reopen.
public final class LruStore {
    /**
     * Appending writer on the journal; release closes it and opens a new one after the rewrite.
     */
    public Writer pending;
    // Journal lines that a rebuild would drop.
    public int count;
    /**
     * One thread, so queued FlushTasks run one after another and never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final File directory;
    private final File journal;
    private final long maxSize;
    private long size;
    /**
     * Access order (the third argument, true) moves a key to the end on get and put, so iteration
     * starts at the least recently used key, which drain removes first.
     */
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * Keys with an open editor; edit refuses a second editor for the same key until completeEdit
     * removes it.
     */
    private final HashSet<String> editing = new HashSet<>();

    private LruStore(File directory, long maxSize) {
        this.directory = directory;
        this.journal = new File(directory, "journal");
        this.maxSize = maxSize;
    }

    public static LruStore open(File directory, long maxSize) throws IOException {
        LruStore store = new LruStore(directory, maxSize);
        // The directory must exist before the journal FileWriter below can create its file.
        directory.mkdirs();
        int lines = 0;
        if (store.journal.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(store.journal))) {
                for (String line; (line = reader.readLine()) != null; lines++) {
                    // CLEAN lines carry the key and a length; READ and REMOVE lines carry only the
                    // key.
                    String[] parts = line.split(" ");
                    if (parts[0].equals("CLEAN")) {
                        // A later CLEAN for the same key replaces the length and moves the key to
                        // the end.
                        store.entries.put(parts[1], Long.parseLong(parts[2]));
                    } else if (parts[0].equals("REMOVE")) {
                        store.entries.remove(parts[1]);
                    } else {
                        // Any other line, such as READ, counts as an access. get moves the key to
                        // the end so that replay restores the recency order, and a key that is
                        // absent is ignored.
                        store.entries.get(parts[1]);
                    }
                }
            }
        }
        // Size is summed only after replay, so removed and replaced entries add nothing.
        for (long length : store.entries.values()) {
            store.size += length;
        }
        // Lines beyond one per live entry are redundant. For example, the five lines CLEAN a,
        // CLEAN b, READ a, REMOVE b, CLEAN c leave two entries, so count is 3.
        store.count = lines - store.entries.size();
        // true appends, so new lines follow the replayed ones; a missing journal is created here.
        store.pending = new FileWriter(store.journal, true);
        return store;
    }

    public synchronized StoreEntry get(String key) throws IOException {
        // The lookup also marks the key as most recently used.
        if (entries.get(key) == null) {
            return null;
        }
        // The READ line lets a reopen rebuild the same order; it counts as redundant because a
        // rewrite drops it.
        write("READ " + key);
        count++;
        cleanUpIfNeeded();
        // Returns a new StoreEntry on each call, pointing at the key's file in the directory.
        return new StoreEntry(new File[] {new File(directory, key)});
    }

    public synchronized StoreEditor edit(String key) {
        // Set.add returns false for a key that is already being edited, so the second caller gets
        // null. The editor writes to key.tmp, and the committed file at the key's path stays in
        // place until completeEdit renames over it.
        return editing.add(key) ? new StoreEditor(this, key, new File(directory, key + ".tmp")) : null;
    }

    /**
     * Locks the store object itself, so this static method excludes the synchronized instance
     * methods.
     */
    public static void completeEdit(LruStore store, StoreEditor editor, boolean success) throws IOException {
        synchronized (store) {
            // The key leaves editing on both outcomes, so a failed edit can be retried.
            store.editing.remove(editor.key);
            if (!success) {
                // A failed edit deletes its temp file and leaves the entries, the size and the
                // journal unchanged.
                editor.getFile().delete();
                return;
            }
            File file = new File(store.directory, editor.key);
            // renameTo's result is not checked, and length then reads whatever file is at the
            // key's path, or 0 if there is none.
            editor.getFile().renameTo(file);
            long length = file.length();
            Long old = store.entries.put(editor.key, length);
            // Size changes by the difference: replacing a 4-byte entry with a 6-byte one adds 2.
            store.size += length - (old == null ? 0 : old);
            // Replacing a key makes its earlier CLEAN line redundant.
            if (old != null) {
                store.count++;
            }
            store.write("CLEAN " + editor.key + " " + length);
            store.cleanUpIfNeeded();
        }
    }

    public synchronized void drain() throws IOException {
        // Evicts from the least recently used end until size is at most maxSize. With a limit of
        // 10 and keys a, b, c of 4 bytes each, where a was read after b, the total of 12 drops b
        // and ends at 8.
        while (size > maxSize) {
            String key = entries.keySet().iterator().next();
            size -= entries.remove(key);
            new File(directory, key).delete();
            write("REMOVE " + key);
            // Both the new REMOVE line and the removed entry's CLEAN line are redundant, hence 2.
            count += 2;
        }
    }

    public synchronized boolean isReady() {
        // A rewrite is due once at least 2000 lines are redundant and they outnumber or equal the
        // live entries. 2004 redundant lines with 2 entries qualify; 2004 with 3000 entries do
        // not.
        return count >= 2000 && count >= entries.size();
    }

    /**
     * Writes one CLEAN line per live entry, in recency order, to journal.tmp and then renames it
     * over the journal, so the old journal stays until the new one is complete. count is not
     * changed here.
     */
    public synchronized void release() throws IOException {
        // Closing first flushes the old journal and releases it before it is replaced.
        pending.close();
        File rebuilt = new File(directory, "journal.tmp");
        try (Writer writer = new FileWriter(rebuilt)) {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        rebuilt.renameTo(journal);
        // Appending then continues on the rewritten journal.
        pending = new FileWriter(journal, true);
    }

    private void write(String line) throws IOException {
        // Each line is flushed at once, so a reopen sees every change made so far.
        pending.write(line + "\n");
        pending.flush();
    }

    private void cleanUpIfNeeded() {
        // This only queues work. Eviction and rewriting happen later on the executor thread, so
        // size can stay above maxSize until then.
        if (size > maxSize || isReady()) {
            executor.submit(new FlushTask(this));
        }
    }
}
