// Stands in for the video renderer: when frames are released.
package videosink;

public final class FrameReleaseControl {
    public FrameReleaseHelper releaseHelper = new FrameReleaseHelper();
    public float playbackSpeed = 1f;
    public boolean flag;
    public long firstTimeUs;
    public long lastTimeUs;
    public long deadlineMs;
    public int firstFrameState = 3;

    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void lowerFirstFrameState(int state) {
        firstFrameState = Math.min(firstFrameState, state);
    }
}
