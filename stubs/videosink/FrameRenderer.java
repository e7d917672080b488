// Stands in for the video renderer: the renderer that the sink feeds.
package videosink;

import java.util.ArrayDeque;

public final class FrameRenderer {
    public FrameMetadataListener metadataListener;
    public FrameReleaseControl releaseControl = new FrameReleaseControl();
    public FrameRenderControl renderControl = new FrameRenderControl();
    public ArrayDeque pendingFrames = new ArrayDeque();
    public long streamOffsetUs;
    public long adjustmentUs;

    public void applyStreamOffset(long offsetUs, long adjustmentUs) {
        this.streamOffsetUs = offsetUs;
        this.adjustmentUs = adjustmentUs;
    }
}
