// Stands in for the video renderer: the queues of frames waiting to render.
package videosink;

import primitive.LongQueue;
import timing.TimedQueue;

public final class FrameRenderControl {
    public long latestInputTimeUs;
    public LongQueue pendingTimestamps = new LongQueue();
    public TimedQueue streamOffsets = new TimedQueue();
    public TimedQueue frameSizes = new TimedQueue();
}
