// Stands in for the video renderer: frame-rate bookkeeping of releases.
package videosink;

public final class FrameReleaseHelper {
    public int frameRateStrategy;
    public long frameCount;
    public long lastIndex;
    public long lastTimeNs;
    // The strategy that the last update put in force.
    public int appliedStrategy;

    public void update(boolean force) {
        appliedStrategy = frameRateStrategy;
    }
}
