/*
 * Uses the same Fill class as a video sink over a SinkProvider and its FrameRenderer, checking
 * initialization, flushing and the setters that reach the renderer. setUp wires the provider in as
 * diskCache, an empty fixed list as keyFactory and UNSET as sequence.
 */
package disk.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import java.util.List;

import collect.FixedListBuilder;
import mediaformat.*;
import mediautil.SurfaceSize;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import videosink.*;

@RunWith(RobolectricTestRunner.class)
public class FillVideoSinkTest {
    /**
     * The value that flush is expected to put back into sequence.
     */
    private static final long UNSET = -9223372036854775807L;
    private final SinkProvider provider = new SinkProvider();
    private final FrameRenderer renderer = provider.renderer;
    private final Fill sink = new Fill();
    private final TrackFormat format = new TrackFormat(null);

    @Before
    public void setUp() {
        // A fixed graph factory and extra effects let the tests recognise what the sink passes on.
        provider.graphFactory = () -> "graph";
        provider.extraEffects = List.of("extra");
        sink.diskCache = provider;
        sink.keyFactory = new FixedListBuilder(0).build();
        sink.sequence = UNSET;
    }

    @Test
    public void initializesOnce() {
        // The first initialize succeeds and moves provider.state to 1; a second call throws
        // IllegalStateException.
        assertTrue(sink.initialize(format));
        assertEquals(1, provider.state);
        assertThrows(IllegalStateException.class, () -> sink.initialize(format));

        // Resetting state to 0 allows another initialize, this time with a graph factory that
        // fails.
        provider.state = 0;
        provider.graphFactory = () -> {
            throw new FrameProcessingException("broken");
        };
        // The processing failure is expected to come back as a SinkException carrying the format
        // being initialized.
        SinkException e = assertThrows(SinkException.class, () -> sink.initialize(format));
        assertSame(format, e.format);
    }

    @Test
    public void flushesQueuesAndPostsTask() {
        sink.sequence = 5;
        // A flush before initialize resets sequence to UNSET and sets the release control's
        // first-frame state to 3.
        sink.flush(true);
        assertEquals(UNSET, sink.sequence);
        assertEquals(3, renderer.releaseControl.firstFrameState);

        sink.initialize(format);
        FrameRenderControl control = renderer.renderControl;
        // Fills pending timestamps, two stream offsets, two frame sizes and one pending frame, to
        // see what a flush keeps.
        control.pendingTimestamps.size = 3;
        control.streamOffsets.add(10, 1L);
        control.streamOffsets.add(20, 2L);
        FrameSize newest = new FrameSize(2, 2);
        control.frameSizes.add(10, new FrameSize(1, 1));
        control.frameSizes.add(20, newest);
        renderer.pendingFrames.add("frame");
        // Two offset changes with sequence moved between them; the renderer is expected to end
        // with the later offset, 200.
        sink.setStreamOffsetAndAdjustment(100, 7);
        sink.sequence = 50;
        sink.setStreamOffsetAndAdjustment(200, 7);
        sink.flush(true);

        // After initialize, a flush sets the first-frame state to 1 instead of 3.
        assertEquals(1, renderer.releaseControl.firstFrameState);
        assertEquals(0, control.pendingTimestamps.size);
        // Of the queued offsets and sizes only the newest survive: offset 2 and the 2x2 size.
        assertEquals(1, control.streamOffsets.size());
        assertEquals(2L, control.streamOffsets.pollFirst());
        assertSame(newest, control.frameSizes.pollFirst());
        assertTrue(renderer.pendingFrames.isEmpty());
        assertEquals(200, renderer.streamOffsetUs);
        assertEquals(7, renderer.adjustmentUs);
        // The provider's flush callback is posted to the main looper, so it has not run until the
        // looper idles.
        assertNull(provider.flushedOn);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), provider.flushedOn);
    }

    @Test
    public void settersReachRenderer() {
        // setEffects appends the provider's extra effects. Passing the list that is already
        // combined keeps the same keyFactory object.
        sink.setEffects(List.of("blur"));
        Object effects = sink.keyFactory;
        assertEquals(List.of("blur", "extra"), effects);
        sink.setEffects(List.of("blur", "extra"));
        assertSame(effects, sink.keyFactory);
        // With directory set to the format, setEffects with sharpen is expected to give sharpen
        // followed by extra.
        sink.directory = format;
        sink.setEffects(List.of("sharpen"));
        assertEquals(List.of("sharpen", "extra"), sink.keyFactory);

        sink.sequence = 1000;
        sink.setStreamOffsetAndAdjustment(5, 9);
        provider.streamOffsets.add(1001, 6L);
        assertEquals(1, provider.streamOffsets.size());
        // The adjustment of 9 is expected to reach the renderer directly.
        assertEquals(9, renderer.adjustmentUs);

        Surface surface = new Surface(new SurfaceTexture(0));
        sink.setOutputSurface(surface, new SurfaceSize(1, 2));
        Pair pair = provider.outputSurface;
        // Setting the same surface and size again keeps the provider's stored Pair; a new size
        // replaces it.
        sink.setOutputSurface(surface, new SurfaceSize(1, 2));
        assertSame(pair, provider.outputSurface);
        sink.setOutputSurface(surface, new SurfaceSize(3, 4));
        assertNotSame(pair, provider.outputSurface);

        FrameMetadataListener listener = new FrameMetadataListener() {};
        sink.setFrameMetadataListener(listener);
        // The metadata listener is handed to the renderer as it is.
        assertSame(listener, renderer.metadataListener);
        FrameReleaseHelper helper = renderer.releaseControl.releaseHelper;
        // A strategy is expected to be applied only when it changes: after a manual reset to 0,
        // setting 2 again leaves it at 0.
        sink.setFrameRateStrategy(2);
        assertEquals(2, helper.appliedStrategy);
        helper.appliedStrategy = 0;
        sink.setFrameRateStrategy(2);
        assertEquals(0, helper.appliedStrategy);
        sink.setPlaybackSpeed(2f);
        sink.setReleaseFlag(true);
        // Playback speed and the release flag are expected to land on the renderer's release
        // control.
        assertEquals(2f, renderer.releaseControl.playbackSpeed, 0f);
        assertTrue(renderer.releaseControl.flag);
    }
}
