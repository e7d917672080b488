// Stands in for the video renderer: a failure of frame processing.
package mediaformat;

public final class FrameProcessingException extends Exception {
    public FrameProcessingException(String message) {
        super(message);
    }
}
