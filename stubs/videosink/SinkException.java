// Stands in for the video renderer: a sink failure, with the format it had.
package videosink;

import mediaformat.FrameProcessingException;
import mediaformat.TrackFormat;

public final class SinkException extends Exception {
    public final TrackFormat format;

    public SinkException(FrameProcessingException cause, TrackFormat format) {
        super(cause);
        this.format = format;
    }
}
