/*
 * Implements DiskCache on an LruStore, naming each CacheKey by a safe string, and also passes
 * video-sink settings (effects, stream offsets, output surface, frame rate, playback speed, flush)
 * to a SinkProvider held in the same untyped fields. get opens the store lazily through
 * getDiskLruCache and returns the first file of a found entry, or null. put takes a per-name lock
 * from KeyLocks, skips names already stored, writes through the writer's encoder into an editor,
 * commits or aborts it, then releases the lock. The sink methods cast diskCache to SinkProvider
 * and read or reset its renderer state. sequence holds the latest offset, with
 * -9223372036854775807L meaning unset.
 */
package disk.cache;

import timing.TimedQueue;

import mediaformat.ColorInfo;
import mediaformat.FrameProcessingException;
import mediaformat.FrameSize;
import mediaformat.TrackFormat;
import mediaformat.TrackFormatBuilder;

import collect.FixedList;
import collect.FixedListBuilder;

import mediautil.Checks;
import mediautil.Platform;
import mediautil.SurfaceSize;
import mediautil.TaskHandler;

import android.os.Looper;
import android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.List;

import cachekeys.KeyLocks;
import load.CacheKey;
import load.EncodeOptions;
import lrustore.LruStore;
import lrustore.StoreEditor;
import lrustore.StoreEntry;
import primitive.LongQueue;
import videosink.FrameMetadataListener;
import videosink.FrameReleaseControl;
import videosink.FrameReleaseHelper;
import videosink.FrameRenderControl;
import videosink.FrameRenderer;
import videosink.SinkException;
import videosink.SinkProvider;
import videotasks.FlushTask;

public final class Fill implements DiskCache {
    public Object keyFactory;
    public long sequence;
    public Object directory;
    public Object keyLocker;
    public Object diskCache;

    /**
     * Returns early when the list equals the current one; otherwise the given effects, followed by
     * the provider's extra effects, become the new fixed list.
     */
    public void setEffects(List list) {
        if (((FixedList) keyFactory).equals(list)) {
            return;
        }
        SinkProvider provider = (SinkProvider) this.diskCache;
        provider.graphFactory.getClass();
        FixedListBuilder builder = new FixedListBuilder(4);
        builder.addAll(list);
        builder.addAll(provider.extraEffects);
        keyFactory = builder.build();
        TrackFormat format = (TrackFormat) this.directory;
        if (format == null) {
            return;
        }
        TrackFormatBuilder formatBuilder = format.buildUpon();
        ColorInfo colorInfo = format.colorInfo;
        // A missing or invalid color info falls back to SDR_DEFAULT before the format is rebuilt.
        formatBuilder.colorInfo = colorInfo == null || !colorInfo.isValid()
                ? ColorInfo.SDR_DEFAULT : colorInfo;
        formatBuilder.build();
    }

    public void setStreamOffsetAndAdjustment(long offsetUs, long adjustmentUs) {
        SinkProvider provider = (SinkProvider) this.diskCache;
        TimedQueue streamOffsets = provider.streamOffsets;
        long offset = sequence;
        // -9223372036854775807L marks an unset time.
        streamOffsets.add(offset == -9223372036854775807L ? 0L : offset + 1L, offsetUs);
        provider.timestampAdjustmentUs = adjustmentUs;
        provider.renderer.applyStreamOffset(0L, adjustmentUs);
    }

    public void setOutputSurface(Surface surface, SurfaceSize size) {
        SinkProvider provider = (SinkProvider) this.diskCache;
        Pair current = provider.outputSurface;
        // The stored pair is replaced when there is none, or when either the surface or the size
        // differs from the new ones.
        if (current == null || !((Surface) current.first).equals(surface)
                || !((SurfaceSize) provider.outputSurface.second).equals(size)) {
            provider.outputSurface = Pair.create(surface, size);
            int width = size.width;
        }
    }

    public void setFrameMetadataListener(FrameMetadataListener listener) {
        ((SinkProvider) diskCache).renderer.metadataListener = listener;
    }

    /**
     * Synchronized so that concurrent first callers open the store only once; later calls return
     * the same instance.
     */
    public synchronized LruStore getDiskLruCache() throws IOException {
        if (diskCache == null) {
            diskCache = LruStore.open((File) directory, sequence);
        }
        return (LruStore) diskCache;
    }

    public void checkPosition() {
        long offset = sequence;
        SinkProvider provider = (SinkProvider) this.diskCache;
        if (provider.pendingPositionUs >= offset) {
            long latestInputTimeUs = provider.renderer.renderControl.latestInputTimeUs;
        }
    }

    public void setFrameRateStrategy(int strategy) {
        FrameReleaseHelper helper = ((SinkProvider) diskCache).renderer.releaseControl.releaseHelper;
        // The helper is updated only when the strategy changes, so repeating the same value does
        // no work.
        if (helper.frameRateStrategy != strategy) {
            helper.frameRateStrategy = strategy;
            helper.update(true);
        }
    }

    public void setPlaybackSpeed(float speed) {
        ((SinkProvider) diskCache).renderer.releaseControl.setPlaybackSpeed(speed);
    }

    @Override
    public File get(CacheKey key) {
        // get and put derive the safe name the same way, so an entry written by put is found by a
        // later get.
        String safeKey = ((KeyLocks) keyFactory).safeKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + safeKey + " for for Key: " + key);
        }
        File file = null;
        // An IOException from opening or reading the store is logged and gives a null result, the
        // same as a miss.
        try {
            StoreEntry entry = getDiskLruCache().get(safeKey);
            if (entry != null) {
                // Only the first file of the entry is returned.
                file = entry.files[0];
            }
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e);
            }
        }
        return file;
    }

    public void setReleaseFlag(boolean flag) {
        ((SinkProvider) diskCache).renderer.releaseControl.setFlag(flag);
    }

    @Override
    public void put(CacheKey key, oOoOo0O0Oo0O0o0o_2 writer) {
        String safeKey = ((KeyLocks) keyFactory).safeKey(key);
        KeyLocks locker = (KeyLocks) this.keyLocker;
        WriteLock writeLock;
        // Under the KeyLocks monitor, looks up the lock for this name or takes one from the pool
        // and maps it, then counts one more holder, so two callers for the same name share one
        // lock.
        synchronized (locker) {
            writeLock = (WriteLock) locker.locks.get(safeKey);
            if (writeLock == null) {
                writeLock = locker.pool.obtain();
                locker.locks.put(safeKey, writeLock);
            }
            writeLock.holders++;
        }
        // The per-name lock is taken outside the monitor, so puts for different names can run in
        // parallel while puts for the same name run one at a time.
        writeLock.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: " + safeKey + " for for Key: " + key);
            }
            try {
                LruStore store = getDiskLruCache();
                // An existing entry means this name was already written, so nothing is written;
                // the finally still releases the lock.
                if (store.get(safeKey) != null) {
                    return;
                }
                StoreEditor editor = store.edit(safeKey);
                // A null editor is treated as a second concurrent put and raised as
                // IllegalStateException.
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                }
                try {
                    File file = editor.getFile();
                    Object data = writer.oOo0oO0o0O0O0Oo0;
                    EncodeOptions options = writer.oOoO0OoO0oOo0oOo;
                    // The edit is committed only when encode returns true; a false return leaves
                    // it uncommitted for the abort below.
                    if (writer.OoOo0oO0o0o0oOo0.encode(data, file, options)) {
                        LruStore.completeEdit(editor.store, editor, true);
                        editor.committed = true;
                    }
                } catch (Throwable e) {
                    // On any throwable, an uncommitted editor is aborted, abort failures are
                    // ignored, and the throwable is rethrown.
                    if (!editor.committed) {
                        try {
                            editor.abort();
                        } catch (IOException ignored) {
                        }
                    }
                    throw e;
                }
                if (!editor.committed) {
                    try {
                        editor.abort();
                    } catch (IOException ignored) {
                    }
                }
            } catch (IOException e) {
                // An IOException from opening, looking up or editing is logged rather than thrown,
                // so put returns normally.
                if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e);
                }
            }
        } finally {
            ((KeyLocks) this.keyLocker).release(safeKey);
        }
    }

    /**
     * Requires provider state 0, creates a handler on the calling thread's looper and then the
     * frame graph, and moves the state to 1; checked exceptions pass out unchanged through
     * sneakyThrow.
     */
    public boolean initialize(TrackFormat format) {
        try {
            SinkProvider provider = (SinkProvider) this.diskCache;
            Checks.checkState(provider.state == 0);
            ColorInfo colorInfo = format.colorInfo;
            if ((colorInfo == null || !colorInfo.isValid() ? ColorInfo.SDR_DEFAULT : colorInfo).transfer
                    == 7 && Platform.sdkVersion < 34) {
                Object fallback = ColorInfo.SDR_DEFAULT;
            }
            Looper looper = Looper.myLooper();
            // The calling thread must have a Looper, or checkNotNull fails.
            Checks.checkNotNull(looper);
            provider.handler = provider.clock.createHandler(looper, null);
            try {
                provider.graphFactory.create();
            } catch (FrameProcessingException e) {
                // Graph creation failures are wrapped in a SinkException that carries the format.
                throw new SinkException(e, format);
            }
            provider.state = 1;
            return true;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Unsets sequence, and resets renderer state only when the provider is initialized (state 1).
     */
    public void flush(boolean resetRelease) {
        sequence = -9223372036854775807L;
        SinkProvider provider = (SinkProvider) this.diskCache;
        if (provider.state == 1) {
            FrameRenderer renderer = provider.renderer;
            // With resetRelease, release timing also restarts: helper counters are cleared,
            // release times are unset and the first-frame state is lowered to 1.
            if (resetRelease) {
                FrameReleaseControl releaseControl = renderer.releaseControl;
                FrameReleaseHelper helper = releaseControl.releaseHelper;
                helper.frameCount = 0L;
                helper.lastIndex = -1L;
                helper.lastTimeNs = -1L;
                releaseControl.firstTimeUs = -9223372036854775807L;
                releaseControl.lastTimeUs = -9223372036854775807L;
                releaseControl.lowerFirstFrameState(1);
                releaseControl.deadlineMs = -9223372036854775807L;
            }
            FrameRenderControl renderControl = renderer.renderControl;
            LongQueue timestamps = renderControl.pendingTimestamps;
            // Resetting head and size empties the timestamp queue.
            timestamps.head = 0;
            timestamps.size = 0;
            renderControl.latestInputTimeUs = -9223372036854775807L;
            TimedQueue renderOffsets = renderControl.streamOffsets;
            if (renderOffsets.size() > 0) {
                Checks.checkArgument(renderOffsets.size() > 0);
                // Keep only the most recent entry, re-keyed at time zero.
                while (renderOffsets.size() > 1) {
                    renderOffsets.pollFirst();
                }
                Object last = renderOffsets.pollFirst();
                last.getClass();
                renderOffsets.add(0L, (Long) last);
            }
            TimedQueue frameSizes = renderControl.frameSizes;
            // Frame sizes are trimmed the same way; for example, sizes queued at 0, 400 and 900
            // leave only the 900 one, now keyed at 0.
            if (frameSizes.size() > 0) {
                Checks.checkArgument(frameSizes.size() > 0);
                while (frameSizes.size() > 1) {
                    frameSizes.pollFirst();
                }
                Object last = frameSizes.pollFirst();
                last.getClass();
                frameSizes.add(0L, (FrameSize) last);
            }
            renderer.pendingFrames.clear();
            TimedQueue streamOffsets;
            // Drops all but the latest provider stream offset; for example, offsets queued for two
            // streams leave the second, which is then removed and applied to the renderer with the
            // current adjustment.
            while (true) {
                streamOffsets = provider.streamOffsets;
                if (streamOffsets.size() <= 1) {
                    break;
                }
                streamOffsets.pollFirst();
            }
            if (streamOffsets.size() == 1) {
                Long offset = (Long) streamOffsets.pollFirst();
                offset.getClass();
                renderer.applyStreamOffset(offset, provider.timestampAdjustmentUs);
            }
            provider.pendingPositionUs = -9223372036854775807L;
            TaskHandler handler = provider.handler;
            Checks.checkNotNull(handler);
            // The rest of the flush is posted to the handler created in initialize, which must
            // exist for checkNotNull to pass.
            handler.post(new FlushTask(provider));
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) to end a branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
