// Stands in for the video renderer: the sink's provider, holding the renderer and its state.
package videosink;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.List;

import mediaformat.FrameProcessingException;
import mediautil.TaskHandler;
import timing.TimedQueue;

public final class SinkProvider {
    public interface GraphFactory {
        Object create() throws FrameProcessingException;
    }

    public static final class Clock {
        public TaskHandler createHandler(Looper looper, Handler.Callback callback) {
            return new TaskHandler(new Handler(looper, callback));
        }
    }

    public GraphFactory graphFactory;
    public List extraEffects;
    public TimedQueue streamOffsets = new TimedQueue();
    public long timestampAdjustmentUs;
    public FrameRenderer renderer = new FrameRenderer();
    public Pair outputSurface;
    public long pendingPositionUs;
    // 0 new, 1 initialized.
    public int state;
    public TaskHandler handler;
    public Clock clock = new Clock();
    // The looper that the last flush's task ran on.
    public Looper flushedOn;
}
