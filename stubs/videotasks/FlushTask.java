// Stands in for the video renderer: the task that a flush posts to the sink's thread.
package videotasks;

import android.os.Looper;

import videosink.SinkProvider;

public final class FlushTask implements Runnable {
    public final SinkProvider provider;

    public FlushTask(SinkProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.flushedOn = Looper.myLooper();
    }
}
