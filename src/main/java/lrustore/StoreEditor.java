/*
 * Holds the key and the temp file of one open edit. abort passes the editor to
 * LruStore.completeEdit with success false, which deletes the temp file and frees the key for a
 * new edit.
 */
package lrustore;

import java.io.File;
import java.io.IOException;

/**
 * One open edit of a store's key: the encoder fills the file, completeEdit puts it in place.
 */
public final class StoreEditor {
    public final LruStore store;
    public final String key;
    public boolean committed;
    private final File file;

    public StoreEditor(LruStore store, String key, File file) {
        this.store = store;
        this.key = key;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void abort() throws IOException {
        LruStore.completeEdit(store, this, false);
    }
}
