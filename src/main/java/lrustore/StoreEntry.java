/*
 * Holds the file array built by LruStore.get, which has one file named by the key.
 */
package lrustore;

import java.io.File;

public final class StoreEntry {
    public final File[] files;

    public StoreEntry(File[] files) {
        this.files = files;
    }
}
