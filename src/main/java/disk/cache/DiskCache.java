/*
 * Declares a disk cache that returns the stored file for a CacheKey, or writes one through a
 * writer.
 */
package disk.cache;

import android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2;

import java.io.File;

import load.CacheKey;

public interface DiskCache {
    File get(CacheKey key);

    void put(CacheKey key, oOoOo0O0Oo0O0o0o_2 writer);
}
