// Stands in for the video renderer: a listener told of each frame; the caller hands it in.
package videosink;

public interface FrameMetadataListener {
}
